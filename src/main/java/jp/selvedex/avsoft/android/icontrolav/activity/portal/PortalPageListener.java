package jp.selvedex.avsoft.android.icontrolav.activity.portal;

/**
 * Callbacks a portal page receives on selection, touch, release and highlight changes.
 */
public interface PortalPageListener extends PortalDrawable {

    public void onSelectionChanged(Fy14PortalView view, boolean dragging);

    public void onActivated(Fy14PortalView view);

    public void onDeactivated(Fy14PortalView view);

    public boolean isActive();
    
    public void stopHighlight();
    
}
