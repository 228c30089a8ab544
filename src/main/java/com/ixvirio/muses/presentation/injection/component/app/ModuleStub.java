/*
 * Empty package-private class with no fields or methods.
 */
package com.ixvirio.muses.presentation.injection.component.app;

class ModuleStub {
}
