/*
 * Holds a source state through ModeHolder, together with the activity and a PortalActionDelegate
 * whose invoke requests status for the mode code this holder has at call time.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class PortalActionHolder extends ModeHolder {

    final Fy14PortalActivity activity;

    final PortalAction delegate;

    PortalActionHolder(Fy14PortalActivity activity, SourceState mode) {
        super(mode);
        delegate = new PortalActionDelegate(this);
        this.activity = activity;
    }

}
