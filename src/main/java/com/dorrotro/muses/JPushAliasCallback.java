/*
 * Receives the outcome of the JPush alias and tag registration made by Ixvirio and writes the
 * response code, alias and tags to the Logger at info level.
 */
package com.dorrotro.muses;

import cn.jpush.android.api.TagAliasCallback;

import com.ixvirio.app.utils.log.Logger;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final Ixvirio app;

    JPushAliasCallback(Ixvirio app) {
        this.app = app;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        Logger.info("responseCode = {}", responseCode);
        Logger.info("alias = {}", alias);
        Logger.info("tags = {}", tags);
    }
}
