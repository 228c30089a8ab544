/*
 * Mutable holder of share fields filled through setters; title, URL and image can be read back,
 * while content and info are only stored.
 */
package com.ixvirio.app.common.navigation;

/**
 * 分享参数
 */
public class ShareParams {
    private String title;
    private String content;
    private String url;
    private String image;
    /**
     * Keeps its own title and URL, separate from this object's fields; setting one does not update
     * the other.
     */
    private ContentInfo info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfo(ContentInfo info) {
        this.info = info;
    }
}
