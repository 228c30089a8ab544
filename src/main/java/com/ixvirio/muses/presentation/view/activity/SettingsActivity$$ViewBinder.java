/*
 * Binds the settings screen for ButterKnife. bind looks up three required text views and stores
 * them on the target, then finds three clickable layouts and gives each its own listener built
 * with this binder and the target. It returns an unbinder that keeps the layout views, because the
 * target has no fields for them. Unbinding clears the target's text view fields and detaches the
 * three listeners, and it may run only once per bind. createUnbinder is the hook that decides
 * which unbinder class is used.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SettingsActivityUnbinder<T> settingsactivityunbinder = createUnbinder(target);
        target.tvTaobaoAccount = finder.castView(finder.findRequiredView(source, R.id.tv_taobao_account, "field 'tvTaobaoAccount'"), R.id.tv_taobao_account, "field 'tvTaobaoAccount'");
        target.tvJdAccount = finder.castView(finder.findRequiredView(source, R.id.tv_jd_account, "field 'tvJdAccount'"), R.id.tv_jd_account, "field 'tvJdAccount'");
        target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
        // The layouts are stored on the unbinder, not on the target, so unbindViews can reach them
        // later to remove their listeners; the quoted string names this binding in the error
        // ButterKnife raises when the id is absent.
        settingsactivityunbinder.taobaoLayout = finder.findRequiredView(source, R.id.layout_taobao, "method 'onAccountClick'");
        // The Taobao and JD layouts get separate listener classes, although both are declared for
        // the same onAccountClick method.
        settingsactivityunbinder.taobaoLayout.setOnClickListener(new SettingsTaobaoAccountClickListener(this, target));
        settingsactivityunbinder.jdLayout = finder.findRequiredView(source, R.id.layout_jd, "method 'onAccountClick'");
        settingsactivityunbinder.jdLayout.setOnClickListener(new SettingsJdAccountClickListener(this, target));
        settingsactivityunbinder.businessLayout = finder.findRequiredView(source, R.id.layout_business, "method 'business'");
        settingsactivityunbinder.businessLayout.setOnClickListener(new SettingsBusinessClickListener(this, target));
        return settingsactivityunbinder;
    }

    protected SettingsActivityUnbinder<T> createUnbinder(T settingsactivity) {
        return new SettingsActivityUnbinder<>(settingsactivity);
    }

    protected static class SettingsActivityUnbinder<T extends SettingsActivity> implements Unbinder {
        View taobaoLayout;
        View jdLayout;
        View businessLayout;
        private T target;

        protected SettingsActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this unbinder has already run, so a second unbind throws instead
            // of touching views again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            // Clearing the target only after unbindViews is what makes the next unbind call fail
            // fast.
            target = null;
        }

        protected void unbindViews(T target) {
            target.tvTaobaoAccount = null;
            target.tvJdAccount = null;
            target.tvVersion = null;
            taobaoLayout.setOnClickListener(null);
            jdLayout.setOnClickListener(null);
            businessLayout.setOnClickListener(null);
        }
    }
}
