/*
 * Formats messages with "{}" placeholders and writes them to android.util.Log under one shared tag
 * and one shared LogConfig. Every level method funnels into write, which filters by priority,
 * formats the text, adds thread and caller details, then prints. init and configure replace both
 * the tag and the configuration.
 */
package com.ixvirio.app.utils.log;

import android.util.Log;

import com.ixvirio.app.utils.log.config.LogConfig;

/**
 * Writes to android.util.Log. Each "{}" in a message takes the next argument in turn; arguments left
 * over are appended. A leading true names the calling thread in that line.
 */
public final class Logger {
    private static String tag = "Logger";
    private static LogConfig config = new LogConfig.Builder().build();

    private Logger() {
    }

    /**
     * Sets up Logger once at start: the tag given here wins over the configuration's own tag.
     */
    public static void init(String tag, LogConfig config) {
        // A null or empty tag falls back to the configuration's own tag.
        configure(tag == null || tag.isEmpty() ? config.getTag() : tag, config);
    }

    static synchronized void configure(String newTag, LogConfig newConfig) {
        tag = newTag;
        config = newConfig;
    }

    public static void log(String message, Object... args) {
        write(Log.VERBOSE, false, message, args);
    }

    public static void log(boolean thread, String message, Object... args) {
        write(Log.VERBOSE, thread, message, args);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, false, message, args);
    }

    public static void debug(boolean thread, String message, Object... args) {
        write(Log.DEBUG, thread, message, args);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, false, message, args);
    }

    public static void info(boolean thread, String message, Object... args) {
        write(Log.INFO, thread, message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, false, message, args);
    }

    public static void warn(boolean thread, String message, Object... args) {
        write(Log.WARN, thread, message, args);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, false, message, args);
    }

    public static void error(boolean thread, String message, Object... args) {
        write(Log.ERROR, thread, message, args);
    }

    static String format(String message, Object... args) {
        StringBuilder sb = new StringBuilder();
        int next = 0;
        int from = 0;
        String text = String.valueOf(message);
        // For example, format("a {} b {}", 1) gives "a 1 b {}", because a placeholder with no
        // argument left stays as written.
        for (int at = text.indexOf("{}"); at >= 0; at = text.indexOf("{}", from)) {
            sb.append(text, from, at);
            sb.append(args != null && next < args.length ? String.valueOf(args[next++]) : "{}");
            from = at + 2;
        }
        sb.append(text.substring(from));
        // Arguments left over follow, each after a space: format("x", 1, 2) gives "x 1 2".
        while (args != null && next < args.length) {
            sb.append(' ').append(args[next++]);
        }
        return sb.toString();
    }

    private static void write(int priority, boolean thread, String message, Object... args) {
        // The configuration is read once into a local, so every check below uses the same settings
        // even if configure runs meanwhile.
        LogConfig current = config;
        // Log priorities rise from VERBOSE (2) to ERROR (6). With a level of INFO, debug lines are
        // dropped before any formatting.
        if (priority < current.getLogLevel()) {
            return;
        }
        String line = format(message, args);
        if (thread || current.isShowThreadInfo()) {
            line = "[" + Thread.currentThread().getName() + "] " + line;
        }
        if (current.isShowStackTrace()) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            // stack[0] is write and stack[1] is the public level method, so stack[2] is the code
            // that called Logger. This holds only while every level method calls write directly.
            if (stack.length > 2) {
                line = line + " (" + stack[2] + ")";
            }
        }
        Log.println(priority, tag, line);
    }
}
