/*
 * Share settings built through Builder: title, content and URL are set with the chained with
 * methods, then build copies them into a ShareConfig that exposes only getters.
 */
package com.ixvirio.app.common.navigation;

/**
 * 分享配置
 */
public class ShareConfig {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 网页链接
     */
    private String url;
    /**
     * 是否无感模式
     */
    private boolean silent;

    /**
     * Fields are copied once at build time, so changing the builder later does not alter a built
     * config, and one builder can build several.
     */
    private ShareConfig(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.url = builder.url;
        this.silent = builder.silent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSilent() {
        return silent;
    }

    public static class Builder {
        private String title;
        private String content;
        private String url;
        /**
         * 默认是弹窗模式
         */
        private boolean silent = false;

        /**
         * Returns the same builder for chaining; fields that are never set stay null in the built
         * config.
         */
        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withContent(String content) {
            this.content = content;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public ShareConfig build() {
            return new ShareConfig(this);
        }
    }

}
