/*
 * Carries a request failure to ResponseParser.onFailure. ErrorRunnable fills a Builder with the
 * exception and its message, and build() copies the builder's fields into a new HttpError.
 */
package com.ixvirio.app.net.http.base;

/**
 * 异常信息封装类
 */
public class HttpError {
    private Exception exception;
    private String message;
    private int code;

    public HttpError(Builder builder) {
        exception = builder.exception;
        message = builder.message;
        code = builder.code;
    }

    public static final class Builder{
        Exception exception;
        String message;
        /**
         * code has no setter here, so it stays 0 unless set directly within this package.
         */
        int code;

        public Builder setException(Exception exception) {
            this.exception = exception;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public HttpError build(){
            return new HttpError(this);
        }
    }
}
