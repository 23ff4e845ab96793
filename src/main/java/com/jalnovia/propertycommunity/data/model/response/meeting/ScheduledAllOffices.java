/*
 * Offices grouped by city: a city name and the CityOffice entries in that city, both read through
 * getters.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

import java.util.List;

import java.io.Serializable;

public class ScheduledAllOffices {

    /**
     * Static, so it can be built without an outer instance; it is Serializable on its own, so a
     * single office can be passed in an Intent even though the outer type is not.
     */
    public static class CityOffice implements Serializable {
        private String buildingId;
        private String buildingName;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }
    }

    private String cityName;

    public String getCityName() {
        return cityName;
    }

    private List<CityOffice> officeList;

    public List<CityOffice> getOfficeList() {
        return officeList;
    }
}
