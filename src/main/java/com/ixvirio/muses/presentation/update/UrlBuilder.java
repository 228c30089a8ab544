/*
 * Appends timestamp, platform, version, network and channel query parameters to a URL.
 */
package com.ixvirio.muses.presentation.update;

import android.text.TextUtils;

import com.dorrotro.muses.Ixvirio;

/**
 * Desc  : Base url
 */
public class UrlBuilder {
    /**
     * 附加参数
     */
    public static String appendParams(String baseUrl){
        // ts is added first, so it starts with ? when the URL has no query yet and & otherwise;
        // later parameters always use &. ts is Unix time in seconds.
        if(baseUrl.contains("?")){
            baseUrl = baseUrl + "&ts=" + System.currentTimeMillis()/1000;
        }else{
            baseUrl = baseUrl + "?ts=" + System.currentTimeMillis()/1000;
        }
        baseUrl = baseUrl + "&os=android";
        baseUrl = baseUrl + "&app_ver=1.2.0";
        baseUrl = baseUrl + "&net="+ com.ixvirio.app.common.util.NetworkUtils.getNetworkType(Ixvirio.getInstance());
        if(!TextUtils.isEmpty("华为")){
            baseUrl = baseUrl + "&channel=华为";
        }
        return baseUrl;
    }
}
