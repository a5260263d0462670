/*
 * TextListener that forwards getText and notify to the owning MainCommands' getListenerText and
 * notifyListener.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class MainTextListener implements TextListener {

    final MainCommands owner;

    MainTextListener(MainCommands maincommands) {
        owner = maincommands;
    }

    @Override
    public final String getText(int i) {
        return owner.getListenerText(i);
    }

    @Override
    public final void notify(int i) {
        owner.notifyListener(i);
    }
}
