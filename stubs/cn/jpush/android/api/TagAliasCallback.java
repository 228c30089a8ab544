package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK: the answer to setAliasAndTags.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
