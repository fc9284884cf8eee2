/*
 * Holds a share message (title, description, logo URL and web URL) whose fields are fixed in the
 * constructor and cannot be reassigned afterwards.
 */
package com.pelralia.melmenex.bean;

public class ShareMsg {

    /**
     * Public final fields can be read directly or through the matching getters, which return the
     * same values.
     */
    public final String title;
    public final String description;
    public final String logoUrl;
    public final String webUrl;

    /**
     * Stores each argument exactly as passed, with no null or format check.
     */
    public ShareMsg(String title, String description, String logoUrl,
                    String webUrl) {
        this.title = title;
        this.description = description;
        this.logoUrl = logoUrl;
        this.webUrl = webUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
