/*
 * Holds a flat set of string parameters, each starting as an empty string so an unset field reads
 * as "" rather than null; Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package plus.hiver.module.statistics.httpmodel;

import lombok.Data;

@Data
public class StatisticsParms {

    private String ar = "";
    private String at = "";
    private String ip = "";
    private String vi = "";
    private String su = "";
    private String si = "";
    private String sb = "";
    private String rnd = "";
    private String ln = "";
    private String ja = "";
    private String fl = "";
    private String ds = "";
    private String cl = "";
    private String ck = "";
    private String ep = "";
    private String stag = "";
    private String tt = "";
    private String nu = "";
    private String lt = "";
    private String bid = "";
    private String sid = "";
    private String ua = "";
}
