package com.ixvirio.app.net.http.okhttp;

import a.ab;
import a.ae;
import a.af;
import a.ag;
import a.al;
import a.an;
import a.aq;
import a.g;
import a.u;
import a.w;
import a.z;

import android.os.Handler;
import android.os.Looper;

import com.ixvirio.app.net.http.base.HttpHandler;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.parser.ResponseParser;
import com.ixvirio.app.net.http.base.request.FileInput;
import com.ixvirio.app.net.http.base.request.HttpRequest;
import com.ixvirio.app.net.http.base.request.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * HTTP handler backed by OkHttp; callbacks are posted to the main thread.
 */
public class OkHttpHandler extends HttpHandler {
    /**
     * Created eagerly but only installed on the client when enableDns(true) is called.
     */
    u dns = new SystemDns(this);
    /**
     * Each setter below replaces this field, so a request uses whichever client is current when
     * execute() reaches it.
     */
    private ag client;
    /**
     * Bound to the main looper, so every callback posted through it runs on the main thread.
     */
    Handler handler;

    public OkHttpHandler() {
        client = new ag();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(HttpRequest httpRequest, ResponseParser parser, RequestOptions requestOptions) {
        // Options are applied before the request is built and change the shared client for this
        // and all later requests. Null options keep the previous settings.
        HttpConfigurer.applyOptions(this, requestOptions);
        al request = buildRequest(httpRequest,parser);
        client.a(request).a(new ResponseCallback(this,parser,httpRequest));
    }

    private al buildRequest(HttpRequest httpRequest,ResponseParser parser) {
        al.a_2 builder = new al.a_2().a(httpRequest.getUrl());
        al request = builder.b();
        // The method string is read from getBaseUrl(). Anything other than "GET" or "POST" sends
        // the request as first built, with no params or body.
        switch (httpRequest.getBaseUrl()){
            case "GET":
                ab.a_2 urlBuilder = request.a().m();
                // For GET, the map from getHeaders() is appended as query parameters.
                ab url = addQueryParams(urlBuilder,httpRequest.getHeaders());
                request = request.e().a().a(url).b();
                break;
            case "POST":
                request = request.e().a(buildBody(httpRequest,parser)).b();
                break;
            default:
                break;
        }
        return request;
    }

    private an buildBody(HttpRequest httpRequest,ResponseParser parser){
        an requestBody = null;
        // The content type is read from getPath(). An unmatched value yields a null body.
        switch (httpRequest.getPath()){
            case "application/json; charset=utf-8":
                requestBody = buildFormBody(httpRequest.getHeaders());
                break;
            case "application/octet-stream":
                requestBody = buildMultipartBody(httpRequest.getHeaders(),httpRequest.getFileInput(),parser);
                break;
            default:
                break;
        }
        return requestBody;
    }

    private an buildFormBody(Map<String, String> params){
        w.a_2 requestBody = new w.a_2();
        addFormParams(requestBody,params);
        return requestBody.a();
    }


    private an buildMultipartBody(Map<String, String> params,FileInput fileInput,ResponseParser parser){
        af.a_2 requestBodyBuilder = new af.a_2().a(af.e);
        // Without a file, the multipart body carries no parts at all, not even the params.
        if (fileInput != null) {
            addMultipartParams(requestBodyBuilder,params);
            an fileBody =  an.a(ae.a("application/octet-stream"), fileInput.file);
            // Upload progress is reported only when a parser is given.
            requestBodyBuilder.a(fileInput.key, fileInput.filename, wrapWithProgress(fileBody,parser));
        }
        return requestBodyBuilder.a();
    }


    private an wrapWithProgress(an requestBody, ResponseParser fileHandler){
        if (fileHandler != null) {
            ProgressListener listener = new ProgressListenerAdapter(this, fileHandler);
            return new ProgressRequestBody(requestBody, listener);
        }
        return requestBody;
    }


    private ab addQueryParams(ab.a_2 urlBuilder,Map<String, String> params){
        if (params != null) {
            for (String key : params.keySet()) {
                // Keys are appended in map iteration order. A null map leaves the URL unchanged.
                urlBuilder.a(key, params.get(key));
            }
        }
        return urlBuilder.c();
    }

    private void addMultipartParams(af.a_2 requestBodyBuilder,Map<String, String> params){
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                requestBodyBuilder.a(z.a("Content-Disposition", "form-data; name=\"" + key + "\""), an.a(null, params.get(key)));
            }
        }
    }

    private void addFormParams(w.a_2 requestBodyBuilder,Map<String, String> params){
        if (params != null) {
            for (String key : params.keySet()) {
                requestBodyBuilder.a(key, params.get(key));
            }
        }
    }


    /**
     * call is null when the failure comes from closing streams in saveFile(). Nothing is posted
     * for a null callback.
     */
    public void onFailure( g call, Exception exception, ResponseParser callback) {
        if (callback != null) {
            handler.post(new ErrorRunnable(this,callback,exception));
        }
    }


    public void onSuccess(Object data, HttpRequest httpRequest, ResponseParser callback) {
        if (callback != null) {
            handler.post(new SuccessRunnable(this,callback,httpRequest,data));
        }
    }


    /**
     * Writes the body to directory getName() under file name getKey(), creating the directory if
     * needed. An existing file of that name is overwritten.
     */
    public File saveFile(aq response,ResponseParser callback) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.e().b();
            long total = response.e().a();
            long sum = 0;
            File dir = new File(callback.getName());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, callback.getKey());
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Each read posts one update. A 10,240-byte body takes at least five reads of up
                // to 2,048 bytes, ending at 10240/10240.
                handler.post(new ProgressUpdateRunnable(this,callback,sum,total));
            }
            fos.flush();
            return file;
        } finally {
            // Each stream closes in its own try, so a failing close still lets the other close.
            // Close errors go to onFailure instead of propagating.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                onFailure( null,  e, callback);
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                onFailure( null,  e, callback);
            }
        }
    }

    public void setConnectTimeout(long timeout, TimeUnit unit) {
        client = client.x().a(timeout, unit).a();
    }

    public void setReadTimeout(long timeout, TimeUnit unit) {
        client = client.x().b(timeout, unit).a();
    }

    public void setWriteTimeout(long timeout, TimeUnit unit) {
        client = client.x().c(timeout, unit).a();
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        client = client.x().a(retryOnFailure).a();
    }

    /**
     * false leaves any resolver installed earlier in place.
     */
    public void enableDns(boolean enabled){
        if (enabled) {
            client = client.x().a(dns).a();
        }
    }
}
