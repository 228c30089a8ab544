/*
 * Sends HttpRequests with OkHttp and delivers their outcomes on the main thread. execute first
 * applies RequestOptions by rebuilding the shared client. It then builds a GET with query params
 * or a POST with a JSON or multipart body, and enqueues it with a ResponseCallback. That callback
 * either saves the body with saveFile or parses it, then calls onSuccess or onFailure, which post
 * SuccessRunnable or ErrorRunnable to the main-looper Handler. Upload and download progress reach
 * the parser through runnables posted to the same Handler.
 */
package com.ixvirio.app.net.http.okhttp;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

import com.ixvirio.app.net.http.base.HttpHandler;
import com.ixvirio.app.net.http.base.RequestOptions;
import com.ixvirio.app.net.http.base.parser.ResponseParser;
import com.ixvirio.app.net.http.base.request.FileInput;
import com.ixvirio.app.net.http.base.request.HttpRequest;
import com.ixvirio.app.net.http.base.request.ProgressListener;

import org.json.JSONObject;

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
     * Only enableDns(true) puts this on the client. Once installed it stays, because a false flag
     * leaves the client untouched.
     */
    Dns dns = new HttpDns(this);
    private OkHttpClient client;
    /**
     * Success, failure and progress callbacks are posted here, so they run on the main thread
     * rather than on OkHttp's worker thread.
     */
    Handler handler;

    public OkHttpHandler() {
        client = new OkHttpClient();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(HttpRequest httpRequest, ResponseParser parser, RequestOptions requestOptions) {
        // Options are applied before the call is built, because enqueue uses the client field as
        // it stands at that moment. Calls already enqueued keep the earlier client.
        HttpConfigurer.applyOptions(this, requestOptions);
        Request request = buildRequest(httpRequest,parser);
        client.newCall(request).enqueue(new ResponseCallback(this,parser,httpRequest));
    }

    private Request buildRequest(HttpRequest httpRequest,ResponseParser parser) {
        // Both branches derive from this base request. getUrl() must be a valid URL, or
        // Request.Builder.url throws.
        Request.Builder builder = new Request.Builder().url(httpRequest.getUrl());
        Request request = builder.build();
        // The method string is read from getMethod(). Anything other than "GET" or "POST", null
        // included, sends the request as first built, with no params or body.
        switch (String.valueOf(httpRequest.getMethod())){
            case "GET":
                // For GET, each getHeaders() entry is appended as a query parameter, so a base
                // path with {a=1} gains ?a=1.
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                HttpUrl url = addQueryParams(urlBuilder,httpRequest.getHeaders());
                request = request.newBuilder().get().url(url).build();
                break;
            case "POST":
                request = request.newBuilder().post(buildBody(httpRequest,parser)).build();
                break;
            default:
                break;
        }
        return request;
    }

    private RequestBody buildBody(HttpRequest httpRequest,ResponseParser parser){
        RequestBody requestBody = null;
        // The content type is read from getContentType(). An unmatched value yields a null body.
        switch (httpRequest.getContentType()){
            case "application/json; charset=utf-8":
                // The params go out as one JSON object.
                requestBody = RequestBody.create(MediaType.parse(httpRequest.getContentType()), new JSONObject(httpRequest.getHeaders()).toString());
                break;
            case "application/octet-stream":
                // The octet-stream type selects a multipart form carrying the params plus an
                // optional file, not a raw byte body.
                requestBody = buildMultipartBody(httpRequest.getHeaders(),httpRequest.getFileInput(),parser);
                break;
            default:
                break;
        }
        return requestBody;
    }

    private RequestBody buildFormBody(Map<String, String> params){
        FormBody.Builder requestBody = new FormBody.Builder();
        addFormParams(requestBody,params);
        return requestBody.build();
    }


    private RequestBody buildMultipartBody(Map<String, String> params,FileInput fileInput,ResponseParser parser){
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The params always go out; the file part only when a file is given.
        addMultipartParams(requestBodyBuilder,params);
        if (fileInput != null) {
            RequestBody fileBody =  RequestBody.create(MediaType.parse("application/octet-stream"), fileInput.file);
            // The file part is wrapped so that its bytes report upload progress to the parser as
            // they are written.
            requestBodyBuilder.addFormDataPart(fileInput.key, fileInput.filename, wrapWithProgress(fileBody,parser));
        }
        return requestBodyBuilder.build();
    }


    /**
     * With no parser there is nothing to notify, so the body goes out unwrapped.
     */
    private RequestBody wrapWithProgress(RequestBody requestBody, ResponseParser fileHandler){
        if (fileHandler != null) {
            ProgressListener listener = new ProgressListenerAdapter(this, fileHandler);
            return new ProgressRequestBody(requestBody, listener);
        }
        return requestBody;
    }


    private HttpUrl addQueryParams(HttpUrl.Builder urlBuilder,Map<String, String> params){
        if (params != null) {
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
        }
        return urlBuilder.build();
    }

    private void addMultipartParams(MultipartBody.Builder requestBodyBuilder,Map<String, String> params){
        // Each param becomes its own form-data part named by its key, with a body that has no
        // content type.
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                requestBodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, params.get(key)));
            }
        }
    }

    private void addFormParams(FormBody.Builder requestBodyBuilder,Map<String, String> params){
        if (params != null) {
            for (String key : params.keySet()) {
                requestBodyBuilder.add(key, params.get(key));
            }
        }
    }


    /**
     * call may be null, as when saveFile reports a close error. A null callback drops the failure.
     */
    public void onFailure( Call call, Exception exception, ResponseParser callback) {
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
     * Writes the body to directory getFolder() under file name getFileName(), creating the directory if
     * needed. An existing file of that name is overwritten.
     */
    public File saveFile(Response response,ResponseParser callback) throws IOException {
        InputStream is = null;
        // Copies in 2048-byte chunks and posts progress after each one: a 5000-byte body read in
        // full chunks posts 2048, 4096, then 5000 against a total of 5000.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // contentLength() is -1 when the response gives no length, and it is passed on
            // unchanged as total.
            long total = response.body().contentLength();
            long sum = 0;
            File dir = new File(callback.getFolder());
            if (!dir.exists()) {
                // If the directory still doesn't exist, the FileOutputStream below throws
                // FileNotFoundException, which reaches ResponseCallback's catch.
                dir.mkdirs();
            }
            File file = new File(dir, callback.getFileName());
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                handler.post(new ProgressUpdateRunnable(this,callback,sum,total));
            }
            fos.flush();
            return file;
        } finally {
            // Each stream closes in its own try, so a failure closing the input still lets the
            // output close. Close errors are posted to onFailure rather than thrown, so a finished
            // copy still returns the file.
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
        // Each setter rebuilds the client with newBuilder, which keeps the other settings and
        // shares the connection pool and dispatcher. The new client then replaces the field.
        client = client.newBuilder().connectTimeout(timeout, unit).build();
    }

    public void setReadTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().readTimeout(timeout, unit).build();
    }

    public void setWriteTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().writeTimeout(timeout, unit).build();
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        client = client.newBuilder().retryOnConnectionFailure(retryOnFailure).build();
    }

    public void enableDns(boolean enabled){
        if (enabled) {
            client = client.newBuilder().dns(dns).build();
        }
    }
}
