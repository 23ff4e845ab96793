package com.jalnovia.propertycommunity.data.model.response.meeting;

public class ScheduledAllOffices {

    public static class CityOffice {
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
