/*
 * Action name strings for the socket message-received and auth-failed events; the fields are
 * static but not final, so any code can reassign them.
 */
package com.ixvirio.muses.presentation.constants;

public class Actions {
    public static String socketMessageAction = "com.dorrotro.muses.net.SOCKET_ON_MESSAGE_RECIEVED";
    public static String socketAuthFailedAction = "com.dorrotro.muses.net.SOCKET_ON_AUTH_FAILED";
}
