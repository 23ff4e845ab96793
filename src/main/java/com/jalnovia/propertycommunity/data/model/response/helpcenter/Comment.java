/*
 * One help-center comment: author name, content, a numeric created_at and a list of Attachment
 * entries that may be null.
 */
package com.jalnovia.propertycommunity.data.model.response.helpcenter;

import java.util.List;

public class Comment {
    public String author_name;
    public String content;
    public long created_at;
    public List<Attachment> attachments;
}
