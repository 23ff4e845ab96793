package com.jalnovia.propertycommunity.data.model.response.meeting;

import java.io.Serializable;

public class ScheduledAllOffices {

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
}
