/*
 * Portal screen with a top and a bottom pager of groups, plus an ordered list of portal actions
 * enabled right now, whose head is the action invoked. While the app is active, the list is
 * rebuilt from the per-zone holders whose mode is active, then the other-mode and regm-id actions,
 * on each portal refresh or zone status change. Source, other-mode and regm-id callbacks remove
 * the matching action; losing the head invokes the next one, and emptying the list refreshes the
 * bar views. onResume attaches both pagers and refreshes; onPause and bar capture detach them.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeSelector;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.custom.ScalableLayoutEx;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**************************************************************************************************
 * Portal Activity
 *************************************************************************************************/
public class Fy14PortalActivity extends TransitionBarActivity {

    private final PagerPresenter topRegion;
    private final PagerPresenter bottomRegion;
    private final PortalAction   regmItem;
    private final PortalAction   otherItem;
    private final ModeSelector   slotMap;
    /**
     * Index 0 is the action playFirstItem invokes; entries must be PortalAction objects, as every
     * read casts them.
     */
    private final ArrayList      enabledItems;

    public Fy14PortalActivity() {
        super();
        // Three segment weights for the top pager and five for the bottom, each widest in the
        // middle.
        this.topRegion = new TopRegion(this, this, new float[] { 0.76f, 1.66f, 0.76f });
        this.bottomRegion = new BottomRegion(this, this, new float[] { 0.2f, 0.69f, 1.42f, 0.69f, 0.2f });
        this.regmItem = new PortalActionX(this);
        this.otherItem = new PortalActionV(this);
        this.enabledItems = new ArrayList();

        // create source-to-zone property map.
        this.slotMap = Sources.createSelector(null, new PortalActionHolder[] {
                new PortalActionHolder(this, Sources.MAIN_STATE),
                new PortalActionHolder(this, Sources.ZONE2_STATE),
                new PortalActionHolder(this, Sources.ZONE3_STATE),
                new PortalActionHolder(this, Sources.ZONE4_STATE)});
    }

    private void onSourceChanged(SourceState source, PortalAction action) {
        // While any action is enabled, a change only drops that source's action; with an empty
        // list the bar views are refreshed, but only for the current source.
        if (this.hasEnabledItems()) {
                this.removeItem(action);
        } else if (source.equals(this.getCurrentSource())) {
            /* only if the source is the current one */
            this.refreshBarViews();
        }
    }

    /* scroll the portal view to the page of the group */
    static void scrollToGroup(Fy14PortalView view, GuideSlotGroup group) {
        // Matching is by reference and each match moves the view, so the last match wins. Example:
        // with five weights getCount is 5, 5 / 2 + 1 = 3, so index 1 yields position 2.0.
        int count = view.getSequence().size();
        for (int index = 0; index < count; index++) {
            if (group == ((PortalPage) view.getSequence().get(index)).getItem()) {
                view.setPosition((float) (view.getCount() / 2 + 1 - index));
            }
        }
    }

    private void removeItem(PortalAction param) {
        if (!this.enabledItems.isEmpty()) {
            int count = this.enabledItems.size();
            boolean sel = param == (PortalAction) (this.enabledItems.get(0));
            // Whether the action was the head is recorded first; walking backward then removes
            // every occurrence without skipping the entry that shifts into a removed slot.
            for (int loop = count - 1; loop >= 0; --loop) {
                if (param == (PortalAction) this.enabledItems.get(loop)) {
                    this.enabledItems.remove(loop);
                }
            }

            // An emptied list only refreshes views; if the removed action had been the head, the
            // new head is invoked; otherwise nothing is invoked.
            if (this.enabledItems.isEmpty()) {
                // just update view.
                this.refreshBarViews();
            } else if (sel) {
                // just invoke it.
                this.playFirstItem();
            }
        }
    }

    static CommandManager getController() {
        return CommandManager.getInstance();
    }

    private void rebuildEnabledItems() {
        // Nothing happens unless the app is active; while the manager is suspended the old list
        // stays and nothing is invoked, yet the pending flag is still cleared.
        if (Common.eAppStatus.APL_STATUS_ACTIVE == this.getAppStatus()) {
            if (!CommandManager.getInstance().isSuspended()) {
                this.enabledItems.clear();
                Iterator i = this.slotMap.getTable().iterator();
                while (i.hasNext()) {
                    PortalActionHolder item = (PortalActionHolder) i.next();
                    // Active zone holders go in first, in table order, so one of them becomes the
                    // head whenever any zone is active.
                    if (item.mode.isActiveNow()) {
                        this.enabledItems.add(item.delegate);
                    }
                }

                // other
                if (CommandManager.getInstance().isOtherModeActive()) {
                    this.enabledItems.add(this.otherItem);
                }
                // regm-id
                if (CommandManager.getInstance().isRegmModeActive()) {
                    this.enabledItems.add(this.regmItem);
                }

                this.playFirstItem();
            }
            setUpdatePending(false);
        }
    }

    private void detachPagers() {
        this.topRegion.detach();
        this.bottomRegion.detach();
        // The zone pop-over is hidden along with the pagers, both on pause and on bar capture.
        super.hideZonePopOver();
    }

    private boolean hasEnabledItems() {
        return !this.enabledItems.isEmpty();
    }

    private void playFirstItem() {
        if (!this.enabledItems.isEmpty()) {
            ((PortalAction) (this.enabledItems.get(0))).invoke();
        }
    }

    /* {@link TransitionBarActivity} */

    protected final @Override
    void updateZoneSource(SourceState source) {
        // The cast assumes selectByTarget returns a holder for every source passed in; that
        // holder's action is the one removed.
        this.onSourceChanged(source, ((PortalActionHolder) this.slotMap.selectByTarget(source)).delegate);
        this.updateZoneViews();
    }

    protected final @Override
    void onBarCaptured() {
        this.detachPagers();
    }

    protected final @Override
    void onBarRefresh() {
        this.topRegion.refresh();
        this.bottomRegion.refresh();
    }

    protected final @Override
    void onZoneStatusChanged() {
        super.onZoneStatusChanged();
        // The base class handles the zone change first, then the enabled list is rebuilt and its
        // head invoked.
        this.rebuildEnabledItems();
    }

    protected final @Override
    void refreshPortal() {
        // Views are updated first and the enabled list rebuilt after; the deployer block then
        // mirrors the current regm-id state.
        super.updateZoneViews();
        this.refreshBarViews();
        this.rebuildEnabledItems();

        // The deployer may be absent from the layout. When present, its binding and the two
        // regm-id views all follow isRegmModeActive.
        ScalableLayoutEx deployer = (ScalableLayoutEx) this.findViewById(R.id.portal_deployer);
        if (deployer != null) {
            boolean regm = CommandManager.getInstance().isRegmModeActive();
            deployer.getLetBindings().put("is-regm", regm);
            deployer.requestLayout();

            this.findViewById(R.id.hide_on_regmid).setVisibility(regm ? View.INVISIBLE : View.VISIBLE);
            this.findViewById(R.id.shown_on_regmid).setVisibility(!regm ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /* {@link BaseActivity} */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is chosen once here by isRegmModeActive; refreshPortal later only toggles
        // views inside it.
        super.onCreate(savedInstanceState);

        /* assign layout with regm-id check */
        this.setBarContent(CommandManager.getInstance().isRegmModeActive() ? R.layout.layout_portal_fy14_regm : R.layout.layout_portal_fy14);

        /* setup item list */
        this.topRegion.setItems(TransitionBarActivity.getTopItems());
        // Items are set here, before onResume attaches the regions; the enabled list starts empty
        // so nothing is invoked until refreshPortal rebuilds it.
        this.bottomRegion.setItems(TransitionBarActivity.getBottomItems());

        // clear enabled-list.
        this.enabledItems.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same as the portal root: request termination, go back to the root (which ends
                // the app), finish, and consume the key.
                StackRootActivity.setTerminateRequested(true);

                /* go back to the root {@link StackRootActivity} */
                this.goTo(StackRootActivity.class, true);
                this.finish();
                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        /* release the pager regions */
        this.detachPagers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TransitionBarActivity.resetAllItems();
        this.topRegion.attach();
        this.bottomRegion.attach();
        this.refreshPortal();
    }

    protected final @Override

    void onOtherStateChanged() {
        // Other-mode changes are handled as a main-zone change for otherItem, so an empty list
        // refreshes bars only when the main source is current.
        onSourceChanged(Sources.MAIN_STATE, this.otherItem);
    }

    protected final @Override
    void onRegmStateChanged() {
        super.onRegmStateChanged();

        // Unlike onSourceChanged, nothing is refreshed here when the list is already empty.
        if (this.hasEnabledItems()) {
            this.removeItem(this.regmItem);
        }
    }
}
