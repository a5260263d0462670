package jp.selvedex.avsoft.android.icontrolav.activity.portal;

/**
 * Receives scroll, settle and tap events from a Fy14PortalView.
 */
public interface PortalListener {

    void onPositionSettled(Fy14PortalView view);

    void onItemClick(Fy14PortalView view, int index);

    void onScrolled(Fy14PortalView view, boolean dragging, float position);

}
