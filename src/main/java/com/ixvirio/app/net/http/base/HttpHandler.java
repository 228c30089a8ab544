/*
 * Abstract entry point that sends an HttpRequest under RequestOptions and reports the outcome to a
 * ResponseParser. OkHttpHandler implements it.
 */
package com.ixvirio.app.net.http.base;

import com.ixvirio.app.net.http.base.parser.ResponseParser;
import com.ixvirio.app.net.http.base.request.HttpRequest;

public abstract class HttpHandler {

    public abstract void execute(HttpRequest req,ResponseParser callback,RequestOptions options);
}
