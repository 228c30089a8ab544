package com.alibaba.sdk.android.session.model;

/**
 * Stand-in for the Alibaba SDK: the signed-in user.
 */
public class User {
    public String nick;
}
