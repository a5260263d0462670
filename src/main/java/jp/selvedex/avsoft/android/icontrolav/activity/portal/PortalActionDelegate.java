package jp.selvedex.avsoft.android.icontrolav.activity.portal;

final class PortalActionDelegate implements PortalAction {

    final PortalActionHolder owner;

    PortalActionDelegate(PortalActionHolder holder) {
        owner = holder;
    }

    @Override
    public void invoke() {
        // Reads owner.mode on every call, so it always runs whatever mode the holder has at that
        // moment.
        owner.mode.invoke();
    }

}
