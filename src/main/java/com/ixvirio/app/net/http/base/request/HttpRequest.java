/*
 * Describes one HTTP call and starts it. A Builder collects the url, method, content type, headers
 * and response parser, and build copies those fields into the request. execute first passes the
 * headers through a ParamsTransformer, then hands the request, its parser and the caller's options
 * to the handler obtained from HttpManager's singleton. The getters are what other code can read
 * back; body and params have no getter here.
 */
package com.ixvirio.app.net.http.base.request;

import com.ixvirio.app.net.http.base.DefaultRequestInterceptor;
import com.ixvirio.app.net.http.base.HttpManager;
import com.ixvirio.app.net.http.base.ParamsTransformer;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.parser.ResponseParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    //请求url
    protected String url;
    //请求体
    protected Object body;
    //请求头
    protected Map<String, String> headers;
    //请求参数
    protected Map<String, String> params;
    //文件参数
    protected FileInput fileInput;
    //请求方法
    protected String method;
    //请求Content-Type
    protected String contentType;

    /**
     * A raw ResponseParser; execute passes it to the handler next to the request rather than
     * exposing it through a getter.
     */
    protected ResponseParser parser;

    /**
     * When this is null at execute time, applyInterceptor creates a DefaultRequestInterceptor and
     * keeps it here for later calls.
     */
    protected ParamsTransformer interceptor;

    /**
     * Copies references, not contents, so the headers map is the builder's own map until
     * applyInterceptor reassigns the field.
     */
    protected HttpRequest(Builder builder) {
        this.url = builder.url;
        this.body = builder.body;
        this.headers = builder.headers;
        this.params = builder.params;
        this.fileInput = builder.fileInput;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.parser = builder.parser;
        this.interceptor = builder.interceptor;
    }

    private void applyInterceptor () {
        if (interceptor == null) {
            interceptor = new DefaultRequestInterceptor();
        }
        // The transformer's return value becomes the header map. headers is still null here if
        // addHeader was never called. Each execute call transforms the current, already
        // transformed map again.
        headers = interceptor.transform(headers);
    }

    /**
     * Headers are transformed before the request is handed over, so the handler sees the
     * transformed map.
     */
    public void execute(RequestOptions options) {
        applyInterceptor();
        HttpManager.getInstance().getHandler().execute(this, parser, options);
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public FileInput getFileInput() {
        return fileInput;
    }

    public String getMethod () {
        return this.method;
    }

    public String getContentType () {
        return this.contentType;
    }

    /**
     * Only url, headers, method, contentType and parser can be set; body, params, fileInput and
     * interceptor stay null.
     */
    public static final class Builder {
        String url;
        Object body;
        Map<String, String> headers;
        Map<String, String> params;
        FileInput fileInput;
        String method;
        String contentType;
        ResponseParser parser;
        ParamsTransformer interceptor;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Lazily creates an insertion-ordered map. Repeating a key keeps its first position but
         * the last value: adding A=1 and then A=2 leaves one entry, A=2.
         */
        public Builder addHeader(String key, String value) {
            if (headers == null) {
                headers = new LinkedHashMap<String, String>();
            }
            headers.put(key, value);
            return this;
        }

        public Builder setMethod (String method) {
            this.method = method;
            return this;
        }

        public Builder setContentType (String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setParser(ResponseParser parser) {
            this.parser = parser;
            return this;
        }

        /**
         * Each build returns a new request that holds the same header map instance as the builder.
         * Later addHeader calls on this builder therefore also show up in requests already built,
         * until execute reassigns their headers.
         */
        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
