package com.ixvirio.app.net.http.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The transformer a request uses when none is set: the parameters go out as they are, and a
 * request without any gets an empty map.
 */
public class DefaultRequestInterceptor implements ParamsTransformer {
    @Override
    public Map<String, String> transform(Map<String, String> param) {
        return param != null ? param : new LinkedHashMap<String, String>();
    }
}
