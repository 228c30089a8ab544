package com.alibaba.sdk.android.ui.bus.filter;

import java.util.Map;

/**
 * Stand-in for the Alibaba SDK: what a filter step is configured with.
 */
public final class FilterInfo {
    private FilterInfo() {
    }

    public static class ActionInfo {
        /** Parameter name to value expression. */
        public Map<String, String> parameters;
    }
}
