package jp.selvedex.avsoft.android.icontrolav.activity.portal;

final class PortalActionDelegate implements PortalAction {

    final PortalActionHolder owner;

    PortalActionDelegate(PortalActionHolder holder) {
        owner = holder;
    }

    @Override
    public void invoke() {
        // Reads owner.mode on every call, so it always asks for the status of whatever zone the
        // holder has at that moment.
        Fy14PortalActivity.getController().requestStatus(owner.mode.code);
    }

}
