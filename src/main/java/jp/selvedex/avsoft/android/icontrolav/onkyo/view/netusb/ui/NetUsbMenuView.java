package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * The row of list, player and settings buttons; each tap goes to the menu handed in.
 */
public final class NetUsbMenuView {

    /**
     * What the three buttons open.
     */
    public interface Menu {
        void openList();

        void openPlayer();

        void openSettings();
    }

    final Menu menu;

    public NetUsbMenuView(View view, Menu menu) {
        this.menu = menu;
        view.findViewById(R.id.list_button).setOnClickListener(new OpenListClickListener(this));
        view.findViewById(R.id.player_button).setOnClickListener(new OpenPlayerClickListener(this));
        view.findViewById(R.id.settings_button).setOnClickListener(new OpenSettingsClickListener(this));
    }
}
