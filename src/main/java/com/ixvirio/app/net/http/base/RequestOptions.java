/*
 * Holds per-request settings built through a nested Builder: timeouts in milliseconds, plus retry,
 * cache and DNS flags. HttpConfigurer reads the timeouts and retry flag through the getters and
 * copies them onto OkHttpHandler's client before each call.
 */
package com.ixvirio.app.net.http.base;

/**
 * 请求配置类
 */
public class RequestOptions {
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private boolean cacheEnabled;
    private boolean retryOnFailure;
    private CacheType cacheType;
    private long cacheTimeout;
    private boolean dnsEnabled;

    /**
     * Each builder field is copied here, so later changes to the Builder don't reach an already
     * built instance.
     */
    public RequestOptions(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        cacheEnabled = builder.cacheEnabled;
        retryOnFailure = builder.retryOnFailure;
        dnsEnabled = builder.dnsEnabled;
        cacheType = builder.cacheType;
        cacheTimeout = builder.cacheTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public static final class Builder{
        /**
         * The timeouts start at 0 and have no setters here. HttpConfigurer turns any value of 0 or
         * less into 10000 ms, so a plain build() gives 10 s connect, read and write timeouts.
         */
        private long connectTimeout;
        private long readTimeout;
        private long writeTimeout;
        private boolean cacheEnabled = true;
        /**
         * Retry starts as true, so build() without setRetryOnFailure(false) turns on OkHttp's
         * retry on connection failure.
         */
        private boolean retryOnFailure = true;
        private boolean dnsEnabled = true;
        private CacheType cacheType;
        private long cacheTimeout;

        public Builder setRetryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }


        public RequestOptions build(){
            return new RequestOptions(this);
        }

    }
}
