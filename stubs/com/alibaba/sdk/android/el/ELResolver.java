package com.alibaba.sdk.android.el;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Alibaba SDK: fills each ${name} of an expression from the map; a name the map
 * lacks becomes empty.
 */
public final class ELResolver {
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)\\}");

    private ELResolver() {
    }

    public static String resolve(String expression, Map<String, String> values) {
        Matcher m = VARIABLE.matcher(expression);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = values.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
