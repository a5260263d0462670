/*
 * Connects a Fy14PortalView to the surrounding activity views and to the selection the subclass
 * keeps. setItems wraps each GuideSlotGroup in a PortalPage and hands the weights and pages to the
 * view. attach then scrolls to the current selection, loads every page's frames and registers this
 * object as the scroll listener; detach unregisters it and releases the pages. While registered,
 * scroll and settle callbacks refresh the guide, title, frame label and page marks from the page
 * at slot count/2+1, and a non-drag scroll pushes that page's group to setSelected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import org.calmelin.util.ObjectArray;

abstract class PagerPresenter implements PortalListener {

    final Fy14PortalActivity activity;

    private final float[] pageWidths;

    private final int portalViewResId;

    private final int guideSlotViewResId;

    private final int highlightViewResId;

    private final int titleViewResId;

    private final int frameViewResId;

    private final int pageMarkViewResId;

    /**
     * slotPageViewId becomes the guide view, leftViewId the view shown only when no page is
     * available, and slotFrameViewId the frame label, where 0 disables the label. The page-mark id
     * is always 0.
     */
    PagerPresenter(Fy14PortalActivity activity,
            float[] pageWidths,
            int portalViewId,
            int slotPageViewId,
            int leftViewId,
            int slotTitleViewId,
            int slotFrameViewId) {
        this.activity = activity;
        portalViewResId = portalViewId;
        guideSlotViewResId = slotPageViewId;
        pageMarkViewResId = 0;
        highlightViewResId = leftViewId;
        titleViewResId = slotTitleViewId;
        frameViewResId = slotFrameViewId;
        // This is a private copy, so later changes to the caller's array do not reach setItems.
        this.pageWidths = new float[pageWidths.length];
        System.arraycopy(pageWidths, 0, this.pageWidths, 0, pageWidths.length);
    }

    /**
     * While dragging, only the guide and the frame label are hidden and everything else keeps its
     * state. Otherwise the controls follow whether any page is available and which page sits in
     * the center slot.
     */
    private void updateControls(final Fy14PortalView portalView, final boolean dragging) {
        final View titleLabel = activity.findViewById(titleViewResId);
        final View guideView = activity.findViewById(guideSlotViewResId);
        final View pageMarkImage = getPageMarkView();
        if (dragging) {
            guideView.setVisibility(View.GONE);
            guideView.setBackgroundResource(0);
            hideLabel();
            return;
        }
        // true as soon as any page holds an available item
        boolean contained = false;
        if (portalView != null) {
            for (Object page : portalView.getSequence()) {
                if (((PortalPage)page).getItem().isAvailable()) {
                    contained = true;
                    break;
                }
            }
        }
        final View lhLeftView = activity.findViewById(highlightViewResId);
        if (lhLeftView != null) {
            lhLeftView.setVisibility(contained ? View.INVISIBLE : View.VISIBLE);
        }
        if (!contained) {
            if (pageMarkImage != null) {
                pageMarkImage.setVisibility(View.GONE);
            }
            guideView.setVisibility(View.GONE);
            guideView.setBackgroundResource(0);
            titleLabel.setVisibility(View.GONE);
            hideLabel();
            return;
        }
        // Reached only with a non-null view, because contained stays false otherwise. The center
        // slot is count/2+1, for example 3 for 5 pages.
        final PortalPage centerPageView =
                (PortalPage)portalView.getItemAt(portalView.getCount() / 2 + 1);
        centerPageView.getItem().isAvailable();
        // The label text is the string resource whose id getItemCount returns, which is the item's
        // title resource id. A value of 0 hides the label instead of resolving a string.
        if (frameViewResId != 0) {
            final TextView textView =
                    (TextView)activity.findViewById(frameViewResId);
            if (centerPageView.getItemCount() == 0) {
                textView.setVisibility(View.INVISIBLE);
            }
            else {
                textView.setText(activity.getResources().getString(centerPageView.getItemCount()));
                textView.setVisibility(View.VISIBLE);
            }
        }
        // The guide background is the resource id that getFrameCount returns, which is the item's
        // page index value.
        guideView.setBackgroundResource(centerPageView.getFrameCount());
        guideView.setVisibility(View.VISIBLE);
        if (pageMarkImage != null) {
            pageMarkImage.setVisibility(View.VISIBLE);
        }
        titleLabel.setVisibility(View.VISIBLE);
    }

    private Fy14PortalView getPortalView() {
        return (Fy14PortalView)activity.findViewById(portalViewResId);
    }

    private PageMarkView getPageMarkView() {
        return (PageMarkView)activity.findViewById(pageMarkViewResId);
    }

    private void hideLabel() {
        if (frameViewResId != 0) {
            ((TextView)activity.findViewById(frameViewResId)).setVisibility(View.INVISIBLE);
        }
    }

    abstract boolean isSelectable(GuideSlotGroup item);

    abstract GuideSlotGroup getSelected();

    abstract void setSelected(GuideSlotGroup item);

    @Override
    public final void onPositionSettled(Fy14PortalView view) {
        updateControls(view, view.isActive());
    }

    @Override
    public final void onItemClick(Fy14PortalView view, int index) {
        // Taps during an active drag are ignored.
        if (view.isActive()) {
            return;
        }
        int count = view.getCount();
        int centerPosition = (count / 2) + 1;
        // A tap on the center page only clears the view's click listener, and only when the
        // subclass reports the page's group as selectable.
        if (index == centerPosition) {
            if (isSelectable(((PortalPage)view.getItemAt(index)).getItem())) {
                view.setOnClickListener(null);
            }
        }
        else {
            Log2.log("onClick " + index);
            // scroll the tapped page into the center slot
            if (index == 0) {
                index = count;
            }
            // Example for 5 pages, where the center is 3: tapping 1 gives rel 2 and scrolls to the
            // rounded position + 2, and a tap on 0 counts as a tap on 5, giving rel -2.
            int rel = centerPosition - index;
            view.scrollHelper.scrollTo(rel + Math.round(view.getPosition()));
        }
    }

    @Override
    public final void onScrolled(Fy14PortalView view, boolean dragging, float position) {
        updateControls(view, dragging);
        int pageCount = view.getCount();
        final PortalPage selectedPage =
                (PortalPage)view.getItemAt((pageCount / 2) + 1);
        // Selection is pushed only when dragging is false, so pages passed mid-drag never become
        // selected.
        if (!dragging) {
            GuideSlotGroup selected = selectedPage.getItem();
            setSelected(selected);
        }
        // The page marks receive the raw float position, so they can follow partial scrolls.
        PageMarkView pageMarks = getPageMarkView();
        if (pageMarks != null) {
            pageMarks.setPageOffset(position);
        }
    }

    public final void setItems(ObjectArray items) {
        Fy14PortalView view = getPortalView();
        float[] ws = pageWidths;
        PortalDrawable[] drawables = new PortalDrawable[items.size()];
        // The weights are set before the sequence, and each GuideSlotGroup is wrapped in a new
        // PortalPage in item order.
        view.setWeights(ws);
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = new PortalPage((GuideSlotGroup) items.get(i));
        }
        ObjectArray drawableArray = ObjectArray.of(drawables);
        view.setSequence(drawableArray);

        PageMarkView pageMarks = getPageMarkView();
        if (pageMarks != null) {
            // The page marks count weights, not items, and start at the middle weight: 5 weights
            // give 5 marks with mark 2 current.
            int pageCount = ws.length;
            int centerIndex = pageCount / 2;
            pageMarks.setPageCount(pageCount);
            pageMarks.setCurrentPage(centerIndex);
        }
    }

    /**
     * Requires setItems first, since it walks the view's current sequence. Frames load after
     * scrollToGroup, so the center check in loadFrames sees the view as that call left it.
     * dispatchChange runs last, once this listener is registered.
     */
    public final void attach() {
        Fy14PortalView view = getPortalView();
        GuideSlotGroup selected = getSelected();
        Fy14PortalActivity.scrollToGroup(view, selected);
        for (Object page : view.getSequence()) {
            ((PortalPage)page).loadFrames(view);
        }
        view.setScrollListener(this);
        view.dispatchChange();
    }

    public final void detach() {
        Fy14PortalView view = getPortalView();
        // The listener is removed before the pages release their bitmaps and typed arrays. A later
        // attach loads the frames again.
        view.setScrollListener((PortalListener)null);
        for (Object page : view.getSequence()) {
            ((PortalPage)page).release();
        }
    }

    /**
     * Re-dispatches the view's change without reloading any frames.
     */
    public final void refresh() {
        Fy14PortalView view = getPortalView();
        view.dispatchChange();
    }
}
