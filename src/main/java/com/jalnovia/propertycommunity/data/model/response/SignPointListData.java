/*
 * One sign point in a list: id, name and a valid string, read-only through getters and
 * Serializable so it can be passed between screens.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class SignPointListData implements Serializable {
    private String id;
    private String name;
    private String valid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValid() {
        return valid;
    }
}
