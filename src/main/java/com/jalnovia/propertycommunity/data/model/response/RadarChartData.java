/*
 * Holds radar axis names and a map from a key to its current and previous values. Nothing here
 * ties the map's keys to the names.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RadarChartData implements Serializable {
    private List<String> radaNames;
    private Map<String, RadarValue> radaDataMaps;

    public List<String> getRadaNames() {
        return radaNames;
    }

    public Map<String, RadarValue> getRadaDataMaps() {
        return radaDataMaps;
    }
}
