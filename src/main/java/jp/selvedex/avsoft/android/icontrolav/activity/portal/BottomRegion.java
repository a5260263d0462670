/*
 * Binds the bottom pager of Fy14PortalActivity to its layout ids, with a mask view and no
 * description view; its selection lives in the activity's static current-bottom item, and
 * isSelectable returns whatever transitionToItem returns.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class BottomRegion extends PagerPresenter {

    final Fy14PortalActivity activity;

    BottomRegion(Fy14PortalActivity context, Fy14PortalActivity owner, float[] weights) {
        super(context, weights, R.id.regionbot, R.id.titlebot, R.id.mask_portal_view, R.id.arrow_bot, 0);
        this.activity = owner;
    }

    final @Override
    GuideSlotGroup getSelected() {
        return Fy14PortalActivity.getCurrentBottom();
    }

    final @Override
    void setSelected(GuideSlotGroup item) {
        Fy14PortalActivity.setCurrentBottom(item);
    }

    final @Override
    boolean isSelectable(GuideSlotGroup param) {
        return this.activity.transitionToItem(param);
    }
}
