/*
 * Write-only holder for a title and URL, attached to a ShareParams through setInfo.
 */
package com.ixvirio.app.common.navigation;

/**
 * 分享的图文信息
 */
public class ContentInfo {
    private String title;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
