/*
 * One problem recorded during a house check: id, room name, description, state name and date, all
 * strings.
 */
package com.jalnovia.propertycommunity.data.model.response.houseinspect;

public class CheckProblem {
    public String problemId;
    public String roomName;
    public String description;
    public String stateName;
    public String date;
}
