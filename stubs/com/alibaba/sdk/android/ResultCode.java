package com.alibaba.sdk.android;

/**
 * Stand-in for the Alibaba SDK: a failure code with its message.
 */
public final class ResultCode {
    /** A call made before the SDK started. */
    public static final int NOT_INITIALIZED = 10001;
    /** The user closed the login prompt. */
    public static final int USER_CANCEL = 10003;
    /** The login prompt was confirmed with no account name. */
    public static final int EMPTY_ACCOUNT = 10004;
    /** A trade page was left without payment. */
    public static final int UNPAID = 10005;

    public final int code;
    public final String message;

    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode create(int code, String... args) {
        return new ResultCode(code, args.length == 0 ? "" : String.join(",", args));
    }
}
