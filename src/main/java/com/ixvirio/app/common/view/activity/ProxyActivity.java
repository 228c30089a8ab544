/*
 * Concrete BaseActivity whose getLayoutId returns 0.
 */
package com.ixvirio.app.common.view.activity;

public class ProxyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
