/*
 * One device with name, code, state, address and department, plus a list of pictures. Each
 * PictureUrl holds the full url and the smallurl of a smaller version.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class EquipmentInfo {
    private String name;
    private String code;
    private String state;
    private String address;
    private String deptName;
    private List<PictureUrl> picList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<PictureUrl> getPicList() {
        return picList;
    }

    /**
     * A read-only pair of address strings. picList is null if no pictures were filled.
     */
    public static class PictureUrl {
        private String url;
        private String smallurl;

        public String getUrl() {
            return url;
        }

        public String getSmallurl() {
            return smallurl;
        }
    }
}
