/*
 * The same type serves both the group and the option level, so list nests this class inside
 * itself.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/**
 * A filter condition: a group names the request key in code and holds its options in list; an
 * option's code is the value sent.
 */
public class ComplainConditionListData {
    public String code;
    public String name;
    public List<ComplainConditionListData> list;
}
