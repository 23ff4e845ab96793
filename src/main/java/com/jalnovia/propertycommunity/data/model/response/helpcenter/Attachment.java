/*
 * Help-center attachment: a token and a name, both public strings.
 */
package com.jalnovia.propertycommunity.data.model.response.helpcenter;

public class Attachment {
    public String token;
    public String name;
}
