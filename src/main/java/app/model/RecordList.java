/*
 * Plain data holder of a forecast, with the high and low kept as text; list is null until
 * assigned.
 */
package app.model;

import java.util.List;

/** The weather forecast of a place, one entry a day. */
public class RecordList {

    public List<Day> list;

    public static class Day {
        public String date;
        public String weatherType;
        public String high;
        public String low;
        public String windDirection;
        public String windPower;
    }
}
