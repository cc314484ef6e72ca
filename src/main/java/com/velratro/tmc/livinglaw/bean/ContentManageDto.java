package com.velratro.tmc.livinglaw.bean;

import java.io.Serializable;

/**
 * A published content item (a banner or notice): its tag, and where it opens: its own link when
 * skipContentUrl, else its detail page when sipContent.
 */
public class ContentManageDto implements Serializable {
    private String tag;
    private String contentUrl;
    private String detailUrl;
    private boolean skipContentUrl;
    private boolean sipContent;

    public String getTag() {
        return tag;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public boolean getSkipContentUrl() {
        return skipContentUrl;
    }

    public boolean getSipContent() {
        return sipContent;
    }
}
