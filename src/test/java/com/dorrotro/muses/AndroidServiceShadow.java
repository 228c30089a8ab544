package com.dorrotro.muses;

import android.app.Notification;
import android.app.Service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

/**
 * As Android does, startForeground with id 0 only leaves the foreground state, whatever the
 * notification (Robolectric's own shadow reads the notification first).
 */
@Implements(Service.class)
public class AndroidServiceShadow extends ShadowService {
    @Implementation
    @Override
    protected void startForeground(int id, Notification notification) throws Exception {
        if (id == 0) {
            stopForeground(false);
        } else {
            super.startForeground(id, notification);
        }
    }
}
