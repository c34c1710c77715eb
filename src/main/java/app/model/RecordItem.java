/*
 * Plain data holder whose public fields are all text and stay null until something assigns them.
 */
package app.model;

/** The live weather of a place: province (key), city (value) and the weather there now. */
public class RecordItem {

    public String key;
    public String value;
    public Weather weather;

    public static class Weather {
        public String temperature;
        public String windDirection;
        public String windPower;
        public String weatherType;
        public String humidity;
    }
}
