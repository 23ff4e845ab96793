/*
 * A complaint row that keeps whatever ListData holds and adds name, content, date, state and score
 * as public strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

import com.jalnovia.propertycommunity.data.model.base.ListData;

public class ServiceControlComplaintResultListData extends ListData {
    public String complainName;
    public String content;
    public String ymd;
    public String state;
    public String score;
}
