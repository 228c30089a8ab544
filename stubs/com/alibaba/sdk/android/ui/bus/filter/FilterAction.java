package com.alibaba.sdk.android.ui.bus.filter;

/**
 * Stand-in for the Alibaba SDK: one step run on a page URL before the page opens.
 */
public interface FilterAction {
    boolean execute(FilterContext filterContext);
}
