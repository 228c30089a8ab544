package com.kepler.jd.sdk.check;

import com.kepler.jd.common.log.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the JD Kepler SDK: turns a page title read from HTML source into plain text.
 */
public final class Logger {
    private static final Pattern TAG = Pattern.compile("<[^>]*>");
    private static final Pattern ENTITY = Pattern.compile("&(#x?[0-9a-fA-F]+|[a-zA-Z]+);");

    private Logger() {
    }

    /** Drops markup. */
    public static String clean(String html) {
        return TAG.matcher(html).replaceAll("");
    }

    /** Replaces character references and the common named entities by their characters. */
    public static String decode(String text) {
        Matcher m = ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String value;
            if (name.startsWith("#x") || name.startsWith("#X")) {
                value = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            } else if (name.startsWith("#")) {
                value = new String(Character.toChars(Integer.parseInt(name.substring(1))));
            } else if (name.equals("amp")) {
                value = "&";
            } else if (name.equals("lt")) {
                value = "<";
            } else if (name.equals("gt")) {
                value = ">";
            } else if (name.equals("quot")) {
                value = "\"";
            } else if (name.equals("apos")) {
                value = "'";
            } else if (name.equals("nbsp")) {
                value = " ";
            } else {
                value = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Trims and folds runs of white space into one space. */
    public static String format(String text) {
        return text.replaceAll("\\s+", " ").trim();
    }

    public static void printStack(Throwable error) {
        LogUtil.log("error", String.valueOf(error));
    }
}
