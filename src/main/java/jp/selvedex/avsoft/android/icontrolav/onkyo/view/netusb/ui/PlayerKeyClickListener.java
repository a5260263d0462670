package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

/**
 * Sends one NET/USB operation key (NTC) of the playback page.
 */
final class PlayerKeyClickListener implements View.OnClickListener {
    final PlaybackPage owner;
    private final String key;

    PlayerKeyClickListener(PlaybackPage owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        owner.sendKey(key);
    }
}
