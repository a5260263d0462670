/*
 * Implements OptionSource by forwarding every call to the PresetSource that current() picks at
 * call time, so one radio option can follow whichever receiver command set is active.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.res.Resources;

abstract class SelectorBase implements OptionSource {
    SelectorBase() {}

    abstract PresetSource current();

    @Override
    public final String getLabel(int i) {
        return this.current().getLabel(i);
    }

    @Override
    public final String getLabel(Resources resources) {
        return this.current().getLabel(resources);
    }

    @Override
    public final void addListener(StatusItemListener statusitemlistener) {
        this.current().addListener(statusitemlistener);
    }

    @Override
    public final int getSelected() {
        return this.current().getSelected();
    }

    @Override
    public final void setSelected(int i) {
        this.current().setSelected(i);
    }

    /**
     * Activity, refresh and visibility go to the preset's underlying source, through isAvailable,
     * applyDefault and isSelectable respectively.
     */
    @Override
    public final boolean isActive() {
        return this.current().source.isAvailable();
    }

    @Override
    public final int getIndex() {
        return this.current().getIndex();
    }

    @Override
    public final void refresh() {
        this.current().source.applyDefault();
    }

    @Override
    public final boolean isShown() {
        return this.current().source.isSelectable();
    }
}
