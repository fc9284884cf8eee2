// Working replacement for the a1anwang RadarView (not served): one axis of the radar (name, value
// text, and its share from 0 to 1).
package com.a1anwang.lib_radarview;

public class RadarItem {
    public String name;
    public String value;
    public float percent;

    public RadarItem(String name, String value, float percent) {
        this.name = name;
        this.value = value;
        this.percent = percent;
    }
}
