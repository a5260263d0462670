package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class StringFlagForwarder extends GlScene {
    StringFlagForwarder(StatusWorld world) {
        super();
        this.model = world;
    }

    final StatusWorld model;

    @Override
    protected final void onSelectionChanged(String s, boolean flag) {
        // Selection changes are dropped while no listener is set, for example before SetValueListenerTask
        // has run.
        if (!(model.listener == null)) {
            model.listener.setNamedFlag(s, flag);
        }
    }
}
