/*
 * Copies a RequestOptions onto an OkHttpHandler before each call, through the handler's setters,
 * each of which rebuilds its client.
 */
package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.base.RequestOptions;

import java.util.concurrent.TimeUnit;

/**
 * HTTP配置工具
 */
final public class HttpConfigurer {

    public static void applyOptions(OkHttpHandler handler,RequestOptions options){
        // Null options change nothing, so the client keeps whatever an earlier call applied.
        if(options != null) {
            // A timeout of 0 or less becomes 10000 ms; for example the Builder's default of 0
            // yields a 10 s connect timeout.
            handler.setConnectTimeout(options.getConnectTimeout() > 0 ? options.getConnectTimeout() : 10000L,
                    TimeUnit.MILLISECONDS);
            handler.setReadTimeout(options.getReadTimeout() > 0 ? options.getReadTimeout() : 10000L,
                    TimeUnit.MILLISECONDS);
            handler.setWriteTimeout(options.getWriteTimeout() > 0 ? options.getWriteTimeout() : 10000L,
                    TimeUnit.MILLISECONDS);
            handler.setRetryOnFailure(options.isRetryOnFailure());
            handler.enableDns(options.isRetryOnFailure());
        }
    }


}
