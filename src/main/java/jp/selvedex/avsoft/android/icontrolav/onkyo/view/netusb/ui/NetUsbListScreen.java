/*
 * Builds and runs the screen listing the contents of the current network or USB source, read from
 * the shared NetUsbList and its PagedContentList. createView sets up the headers, adapter,
 * listeners, indicator, progress bar and empty label, and the small listener classes in this
 * package work through its package-level fields. While attached it listens to both lists; each
 * onProgress call clears the loading lock, refreshes the empty label and USB state, rebinds
 * visible rows and drives the progress bar. The loading lock (refreshPending, a disabled view, the
 * indicator and timer id 0) is set by ContentClickListener and undone by resetLoading.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbController;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList.Dir;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList.UiType;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList.UsbDeviceType;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.PagedContentList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.ProgressListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutUtil;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.TimerScheduler;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget.StepSlideBar;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class NetUsbListScreen extends BasePage
    implements ProgressListener, NetUsbListener
{

    public NetUsbListScreen(Context context)
    {
        super(context);
        itemClickListener = new ContentClickListener(this);
        itemLongClickListener = new ContentLongClickListener(this);
        scrollListener = new ListScrollListener(this);
        touchListener = new ListTouchListener(this);
        netUsbList = CommandManager.getInstance().getAvrState().status.netUsbList;
        presenter = netUsbList.getContentList();
        // The Handler is made here, so it is bound to the thread that builds the screen, and the
        // delayed tasks run there; ContentClickListener schedules under id 0.
        delayedRunner = new TimerScheduler(new Handler(), 1);
    }

    private void updateEmptyLabel()
    {
        // The empty label shows only once loading is complete with zero items; while pages are
        // still arriving it stays hidden even if nothing has come in yet.
        if(!presenter.isComplete() || presenter.size() != 0)
        {
            emptyLabel.setVisibility(View.GONE);
            return;
        }
        NetworkServiceId networkserviceid = netUsbList.getServiceId();
        Resources resources = getContext().getResources();
        emptyLabel.setVisibility(View.VISIBLE);
        // At the top level (id 0) of a DLNA or home media service, an empty list means no server
        // was found, so a different message is shown.
        if((networkserviceid == NetworkServiceId.DLNA || networkserviceid == NetworkServiceId.HOME_MEDIA) && presenter.getId() == 0)
            emptyLabel.setText(resources.getString(R.string.onk_noServer));
        else
            emptyLabel.setText(resources.getString(R.string.onk_noContent));
    }

    /**
     * Undoes the whole lock set by ContentClickListener: the flag, the pending indicator task on
     * id 0, the indicator and the disabled view.
     */
    private void resetLoading()
    {
        refreshPending = false;
        delayedRunner.cancel(0);
        indicatorView.setVisibility(View.GONE);
        getView().setEnabled(true);
    }

    /**
     * hasContent stays true except at the top level of a front or rear USB service whose device
     * type is not memory or iPod; in that case the loading lock is released.
     */
    private void updateUsbState()
    {
        hasContent = true;
        if(presenter.getId() == 0 && (netUsbList.getServiceId() == NetworkServiceId.USB_FRONT || netUsbList.getServiceId() == NetworkServiceId.USB_REAR))
        {
            NetUsbList.UsbDeviceType netusblist$usbdevicetype = netUsbList.getUsbDeviceType();
            // A memory device whose complete list holds a single item titled "No Storage" is
            // treated as having no device at all.
            if(netusblist$usbdevicetype == NetUsbList.UsbDeviceType.MEMORY && presenter.isComplete() && presenter.size() == 1 && presenter.getContent(0).getTitle().equals("No Storage"))
                netusblist$usbdevicetype = NetUsbList.UsbDeviceType.NONE;
            if(netusblist$usbdevicetype == NetUsbList.UsbDeviceType.MEMORY || netusblist$usbdevicetype == NetUsbList.UsbDeviceType.IPOD_STANDARD || netusblist$usbdevicetype == NetUsbList.UsbDeviceType.IPOD_EXTENDED)
                hasContent = true;
            else
                hasContent = false;
        }
        if(!hasContent)
            resetLoading();
    }

    public final View createView()
    {
        LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        View view = inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_onk_netusb_list);
        View titleHeader = layoutinflater.inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_onk_netusb_directory_title, null);
        ((TextView)titleHeader.findViewById(R.id.title_label)).setText(presenter.getName());
        // The search cell is added only for lists of more than 20 items; otherwise searchEdit
        // stays null, which ListTouchListener checks before touching it.
        if(presenter.size() > 20)
        {
            searchHeader = layoutinflater.inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_onk_netusb_search_cell, null);
            searchEdit = (EditText)searchHeader.findViewById(R.id.search_edit_text);
            // Filtering is possible only once all pages have loaded; onProgress switches it on and
            // off after that.
            searchEdit.setEnabled(presenter.isComplete());
            searchEdit.addTextChangedListener(new SearchTextWatcher(this));
            searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
            cancelButton = (Button)searchHeader.findViewById(R.id.cancel_button);
            cancelButton.setOnClickListener(new SearchClearClickListener(this));
        }
        adapter = new ContentListAdapter(this, getContext(), presenter);
        listView = (ListView)view.findViewById(R.id.content_list);
        listView.setFocusable(true);
        // The search cell goes first at position 0 and the title follows, both added before
        // setAdapter; ProgressReadyCallback relies on the title being at position 1.
        if(searchHeader != null)
            listView.addHeaderView(searchHeader, null, false);
        listView.addHeaderView(titleHeader, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(touchListener);
        indicatorView = view.findViewById(R.id.onk_indicator_view);
        indicatorView.setVisibility(View.GONE);
        progressBar = (StepSlideBar)view.findViewById(R.id.query_progress);
        // The bar runs from 0 to 1000, so a loaded fraction of 0.25 becomes a progress value of
        // 250 in onProgress.
        progressBar.setMax(1000);
        emptyLabel = (TextView)view.findViewById(R.id.empty_label);
        updateEmptyLabel();
        if(searchHeader != null)
        {
            // Runs after layout, when the list can scroll, so the screen opens with the search
            // cell scrolled out of view.
            LayoutUtil.addOnLayoutListener(view, new ProgressReadyCallback(this));
        }
        return setView(view);
    }

    public final void onListChanged(NetUsbList.UiType netusblist$uitype, NetUsbList.Dir netusblist$dir)
    {
    }

    public final void onTextChanged(String s, String s1)
    {
    }

    public final void onUsbDeviceChanged(NetUsbList.UsbDeviceType netusblist$usbdevicetype)
    {
        updateUsbState();
    }

    protected final void onAttached(View view)
    {
        netUsbList.addListener(this);
        presenter.setListener(this);
    }

    protected final void onDetached(View view)
    {
        // The content list keeps one listener; it is cleared only if it still points here, so a
        // newer screen that has taken it over keeps it.
        if(presenter.getListener() == this)
            presenter.setListener(null);
        netUsbList.removeListener(this);
        // Cancels all pending timer tasks so that none of them changes the views after detach.
        delayedRunner.cancelAll();
    }

    public final void onControllerChanged(NetUsbController netusbcontroller)
    {
    }

    public final void onInfoChanged(NetworkServiceInfo oldInfo, NetworkServiceInfo newInfo)
    {
        // A change of service info ends any pending load started by a tap.
        resetLoading();
    }

    public final void onProgress(int position, int count, float loaded)
    {
        // Any data update drops a pending ignored click.
        ignoreClick = false;
        resetLoading();
        updateUsbState();
        updateEmptyLabel();
        // rebind the visible rows that fall inside the updated range
        int headerCount = listView.getHeaderViewsCount();
        // With 2 headers, position 10 and count 5 map to list rows 12 through 16, clipped to the
        // rows now on screen.
        int firstVisibleItem = Math.max(listView.getFirstVisiblePosition(), headerCount+position);
        int endPosition = Math.min(listView.getLastVisiblePosition(), headerCount+position+count-1);
        for(int i = firstVisibleItem; i <= endPosition; i++)
        {
            // getChildAt counts from the first visible row, so the list position is made relative
            // to it.
            View itemView = listView.getChildAt(i-listView.getFirstVisiblePosition());
            if(itemView != null)
                listView.getAdapter().getView(i, itemView, listView);
        }
        if(loaded == 1.0F)
        {
            progressBar.setVisibility(View.GONE);
            if(searchHeader != null)
                searchEdit.setEnabled(true);
            return;
        }
        
        // The bar appears only for lists of more than 100 items, and the search field stays
        // disabled until loading ends.
        if(presenter.size() > 100)
        {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress((int)((float)progressBar.getMax() * loaded));
        }
        if(searchHeader != null)
            searchEdit.setEnabled(false);
    }

    ListView listView;
    View indicatorView;
    private StepSlideBar progressBar;
    private View searchHeader;
    EditText searchEdit;
    Button cancelButton;
    private TextView emptyLabel;
    ContentListAdapter adapter;
    /**
     * Set while a load started by a tap waits for its progress update; ContentDelayTask reads it.
     */
    boolean refreshPending;
    private boolean hasContent;
    /**
     * True during a gesture whose down event only closed the keyboard.
     */
    boolean touchActive;
    /**
     * Set by a long press on a content row; the next click, a scroll or a progress update clears
     * it.
     */
    boolean ignoreClick;
    private android.widget.AdapterView.OnItemClickListener itemClickListener;
    private android.widget.AdapterView.OnItemLongClickListener itemLongClickListener;
    private android.widget.AbsListView.OnScrollListener scrollListener;
    private android.view.View.OnTouchListener touchListener;
    NetUsbList netUsbList;
    PagedContentList presenter;
    TimerScheduler delayedRunner;
}
