package com.ixvirio.app.net.http.base;

/**
 * 缓存注解类
 */
public @interface CacheType {
}
