/*
 * Click button on the video parameter layout; its state is the selected face's slotF, which the
 * receiver face answers with VolumePowerAdjustState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoParameterButton extends ClickButton {
    final ActionKeyActivity host;

    VideoParameterButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.LayoutVideoPalameter);
        this.host = host;
    }

    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotF();
    }
}
