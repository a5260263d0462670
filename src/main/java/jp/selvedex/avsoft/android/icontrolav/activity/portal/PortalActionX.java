/*
 * An action whose invoke asks the controller, fetched statically from Fy14PortalActivity, for
 * status without a mode code.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

final class PortalActionX implements PortalAction {

    final Fy14PortalActivity activity;

    PortalActionX(Fy14PortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke() {
        Fy14PortalActivity.getController().requestStatus();
    }
}
