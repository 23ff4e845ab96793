/*
 * Holds two value lists for one series, current and previous. Their lengths are not checked
 * against each other or against the axis names.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

public class RadarValue implements Serializable {
    private List<Float> curRadaValue;
    private List<Float> preRadaValue;

    public List<Float> getCurRadaValue() {
        return curRadaValue;
    }

    public List<Float> getPreRadaValue() {
        return preRadaValue;
    }
}
