/*
 * Empty package-private class with no fields or methods.
 */
package com.ixvirio.app.common.navigation;

class NavigationHelper {

}
