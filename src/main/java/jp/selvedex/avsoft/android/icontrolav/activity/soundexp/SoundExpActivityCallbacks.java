/*
 * Routes control events to the sound activity. Touches update the name plate, the focus and the
 * current item. A release either opens the focused control's feature or returns to the list, and a
 * selection commits and stores the control's feature group.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

final class SoundExpActivityCallbacks implements SoundExpHost {
    final SoundExpActivity activity;

    SoundExpActivityCallbacks(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Resources getResources() {
        return this.activity.getResources();
    }

    @Override
    public final void onItemSelected(ControlBase control) {
        // Requires attachment to hold a FeatureGroup: null fails at commitStates, and any other
        // type fails at the cast.
        FeatureGroup feature = (FeatureGroup) control.attachment;

        feature.commitStates();

        this.activity.pendingFeature = feature;
    }

    @Override
    public final void onItemActivated(ControlBase control, SoundExpViewBase view) {
        view.onItemPressed();
        this.activity.showNamePlate(control, false, true);

        this.activity.setCurrentItem(control);
    }

    @Override
    public final BaseActivity getBaseActivity() {
        return this.activity;
    }

    @Override
    public final void onItemDeselected(ControlBase control) {
        this.activity.showNamePlate(control, false, true);

        SoundExpActivity.focusItem(this.activity, control);
    }

    @Override
    public final void onItemReleased(ControlBase control, SoundExpViewBase view) {
        view.onItemReleased();

        // Focus is tested before it is cleared, since both branches clear it; a release on the
        // focused control opens its feature.
        if (SoundExpActivity.isFocused(this.activity, control)) {
            SoundExpActivity.focusItem(this.activity, null);

            SoundExpActivity.selectFeature(this.activity, (FeatureGroup) control.attachment);
        }
        else {
            SoundExpActivity.focusItem(this.activity, null);

            this.activity.resetToList();
        }
    }

    @Override
    public final void refresh() {
        // Does nothing while no list adapter exists.
        if (this.activity.listAdapter != null) {
            this.activity.listAdapter.notifyDataSetInvalidated();
        }
    }
}
