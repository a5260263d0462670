/*
 * Click button on the tuner edit layout; its state is the selected face's slotG, which is a
 * disabled slot on the receiver face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TunerEditButton extends ClickButton {
    final ActionKeyActivity host;

    TunerEditButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.LayoutTunerEdit);
        this.host = host;
    }

    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotG();
    }
}
