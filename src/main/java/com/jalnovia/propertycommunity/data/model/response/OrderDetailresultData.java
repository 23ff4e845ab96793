/*
 * Describes one repair order's detail: who reported it and where, its state and type,
 * satisfaction, the assisting group, equipment, work hours and four picture lists. Three fields
 * are private with getters only; the rest are public and can be read or written directly. Each
 * picture kind has its own small class holding a full-size URL and a small URL. The exception is
 * repairUrlList, whose RepairPicture type comes from another package.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.RepairPicture;

import java.util.List;
import java.util.Map;

public class OrderDetailresultData {
    private String companyCode;
    private String hasCol;
    private String hasFee;
    public String repairperson;
    public String repairtel;
    public String repairreason;
    public String repairaddress;
    public String repairState;
    public String repairTypeName;
    public String satisfaction;
    public String satisfactionmsg;
    public String assistPersonGroup;
    public String equipmentName;
    public String equipmentAddress;
    public String workHourId;
    public String workHourTitle;
    public String workHour;
    /**
     * Each entry is a plain string map, and this class fixes none of its keys.
     */
    public List<Map<String, String>> assignUrlList;
    public List<EntirePicture> pictureUrlList;
    public List<PresentPicture> presentUrlList;
    public List<HangPicture> hangUrlList;
    public List<RepairPicture> repairUrlList;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getHasCol() {
        return hasCol;
    }

    public String getHasFee() {
        return hasFee;
    }

    public static class EntirePicture {
        public String entireUrl;
        public String entireSmallUrl;
    }

    public static class PresentPicture {
        public String presentPicture;
        public String presentPictureSmall;
    }

    public static class HangPicture {
        public String hangPicture;
        public String hangPictureSmall;
    }
}
