package com.alibaba.sdk.android.globaltrade.a;

/**
 * Stand-in for the Alibaba SDK: URL formats of the item detail pages. Each takes the item, then
 * the encoded exParams; the taoke ones take the pid between them.
 */
public final class a_2 {
    /** By open item id. */
    public static final String a = "https://item.shop.example/item.htm?open_id=%s&exParams=%s";
    /** By item id. */
    public static final String b = "https://item.shop.example/item.htm?id=%d&exParams=%s";
    /** Taoke, by open item id. */
    public static final String c = "https://item.shop.example/item.htm?open_id=%s&pid=%s&exParams=%s";
    /** Taoke, by item id. */
    public static final String d = "https://item.shop.example/item.htm?id=%d&pid=%s&exParams=%s";

    private a_2() {
    }
}
