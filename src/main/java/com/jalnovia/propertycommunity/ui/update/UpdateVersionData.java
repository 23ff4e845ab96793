/*
 * Holds one update description read by UpdateDialogActivity, which receives it as a serializable
 * intent extra: release notes, the target version name, the download URL and a tag that selects
 * forced upgrade. Every field is null until its setter runs.
 */
package com.jalnovia.propertycommunity.ui.update;

import com.jalnovia.propertycommunity.data.model.base.Data;

public final class UpdateVersionData extends Data{
    private String functions;  //更新详情
    private String hidden;
    private String newVersion;
    private String tag;			//为"2"时强制升级
    private String url;

    public String getFunctions() {
        return functions;
    }

    public String getHidden() {
        return hidden;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
