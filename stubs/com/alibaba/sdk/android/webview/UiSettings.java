package com.alibaba.sdk.android.webview;

/**
 * Stand-in for the Alibaba SDK: how a page's screen looks; the stand-in's pages take none.
 */
public class UiSettings {
}
