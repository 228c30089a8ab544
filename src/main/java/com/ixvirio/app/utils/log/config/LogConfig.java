/*
 * Holds Logger's settings in final fields that can be set only through Builder, so a built config
 * never changes. Builder starts at VERBOSE with the tag "Logger" and thread and caller details
 * off. Each setter returns the builder for chaining.
 */
package com.ixvirio.app.utils.log.config;

/**
 * Settings read by Logger: the lowest android.util.Log priority written, the tag, and whether each
 * line names its thread and its caller.
 */
public class LogConfig {
    private final int logLevel;
    private final String tag;
    private final boolean showThreadInfo;
    private final boolean showStackTrace;

    private LogConfig(Builder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
        showThreadInfo = builder.showThreadInfo;
        showStackTrace = builder.showStackTrace;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getTag() {
        return tag;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public boolean isShowStackTrace() {
        return showStackTrace;
    }

    public static final class Builder {
        /**
         * VERBOSE is the lowest priority, so by default every line is written.
         */
        private int logLevel = android.util.Log.VERBOSE;
        private String tag = "Logger";
        private boolean showThreadInfo;
        private boolean showStackTrace;

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder showStackTrace(boolean showStackTrace) {
            this.showStackTrace = showStackTrace;
            return this;
        }

        /**
         * build copies the builder's current values, so later setter calls don't alter configs
         * already built, and one builder can produce several different configs.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
