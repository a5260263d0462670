/*
 * Selects the tapped network service on the NetTopPage session and locks the list;
 * ShowIndicatorTask shows the indicator after 1.5 seconds and HideIndicatorTask unlocks after 15
 * seconds.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    final NetTopPage owner;

    ServiceItemClickListener(NetTopPage owner) {
        super();
        this.owner = owner;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position is used directly as an index into the service list, so this list must have
        // no header views.
        owner.getSession().setNetworkServiceInfo(CommandManager.getInstance().getAvrState().info.getNetworkServiceList().get(position));
        owner.listView.setEnabled(false);
        owner.timer.schedule(0, 1500, new ShowIndicatorTask(this));
        owner.timer.schedule(1, 15000, new HideIndicatorTask(this));
    }
}
