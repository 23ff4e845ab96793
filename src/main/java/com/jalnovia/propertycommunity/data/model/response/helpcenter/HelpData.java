/*
 * Payload of a help-center reply with one field per kind of answer; any of them may be null when a
 * reply does not carry it. Most entries stay as loose string maps rather than typed classes, and
 * next_page is an int that defaults to 0.
 */
package com.jalnovia.propertycommunity.data.model.response.helpcenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpData {
    public Map<String, String> user;
    public List<Map<String, String>> post;
    public List<Map<String, String>> posts;
    public List<HashMap<String, String>> requests;
    public int next_page;
    public Map<String, Object> request;
    public List<Comment> comments;
    public List<Attachment> attachments;
}
