/*
 * Binds the top pager of Fy14PortalActivity to its layout ids, with a description view and no mask
 * view; its selection lives in the activity's static current-top item, and isSelectable returns
 * whatever transitionBackTo returns.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TopRegion extends PagerPresenter {

    final Fy14PortalActivity activity;

    TopRegion(Fy14PortalActivity context, Fy14PortalActivity owner, float[] weights) {
        super(context, weights, R.id.regiontop, R.id.titletop, 0, R.id.arrow_top, R.id.description_top);
        this.activity = owner;
    }

    final @Override
    GuideSlotGroup getSelected() {
        return Fy14PortalActivity.getCurrentTop();
    }

    final @Override
    void setSelected(GuideSlotGroup item) {
        Fy14PortalActivity.setCurrentTop(item);
    }

    final @Override
    boolean isSelectable(GuideSlotGroup item) {
        return this.activity.transitionBackTo(item);
    }
}
