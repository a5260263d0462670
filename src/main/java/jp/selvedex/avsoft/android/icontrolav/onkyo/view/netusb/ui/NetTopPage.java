/*
 * Top page listing network services: createView inflates the layout, fills the list from the
 * network service list in the state held by CommandManager, wires item clicks and hides the
 * indicator. A two-slot TimerScheduler holds delayed work, and onHide cancels every slot and puts
 * the list back to enabled and the indicator back to gone, the state createView leaves them in.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.TimerScheduler;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class NetTopPage extends BasePage {

    View indicatorView;
    ListView listView;
    TimerScheduler timer;
    private AdapterView.OnItemClickListener itemClickListener;

    public NetTopPage(Context context) {
        super(context);
        // new Handler() binds to the calling thread's Looper, so the page must be built on a
        // thread that has one, and timer work then runs on that thread.
        timer = new TimerScheduler(new Handler(), 2);
        itemClickListener = new ServiceItemClickListener(this);
    }

    @Override
    public View createView() {
        View view = inflate(R.layout.layout_onk_netusb_net_top);
        listView = (ListView) view.findViewById(R.id.onk_content_list);
        listView.setAdapter(new ServiceListAdapter(this, getContext(), CommandManager.getInstance().getAvrState().info.getNetworkServiceList()));
        listView.setOnItemClickListener(itemClickListener);

        indicatorView = view.findViewById(R.id.onk_indicator_view);
        indicatorView.setVisibility(View.GONE);
        return setView(view);
    }

    @Override
    public void onHide() {
        timer.cancelAll();
        listView.setEnabled(true);
        indicatorView.setVisibility(View.GONE);
    }
}
