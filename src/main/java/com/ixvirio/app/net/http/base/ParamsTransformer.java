/*
 * Turns one string-to-string parameter map into another.
 */
package com.ixvirio.app.net.http.base;

import java.util.Map;

public interface ParamsTransformer {
    Map<String, String> transform(Map<String, String> param);
}
