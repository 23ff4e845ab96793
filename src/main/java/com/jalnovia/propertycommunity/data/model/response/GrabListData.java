package com.jalnovia.propertycommunity.data.model.response;

public class GrabListData {
    public String repairid;
}
