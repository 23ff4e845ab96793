/*
 * One pending approval task. Field names use snake_case and are only readable through getters. The
 * class is Serializable, and every value, including create_time, is a plain string with no
 * parsing.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class ApprovalTaskList implements Serializable {
    private String proc_inst_id;
    private String task_id;
    private String type_code;
    private String content;
    private String create_time;
    private String user_name;
    private String company_name;

    public String getProc_inst_id() {
        return proc_inst_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getType_code() {
        return type_code;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCompany_name() {
        return company_name;
    }
}
