/*
 * Relays ListView scroll events to the owning list view. It mirrors the scroll state into
 * owner.scrollState as 0, 1 or 2 and schedules or cancels selectionTask and refreshTask. During a
 * drag it keeps topPosition and topOffset in step so the focused row follows the finger while the
 * list moves.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.widget.AbsListView;

/**
 * スクロールリスナ
 */
final class InputListScrollListener implements AbsListView.OnScrollListener {
    final InputControlListView owner;

    /**
     * 前回の先頭表示位置
     */
    private int lastFirstVisible;

    /**
     * コンストラクタ
     * @param listview InputControlListView
     */
    InputListScrollListener(InputControlListView listview) {
        owner = listview;
        lastFirstVisible = -1;
    }

    @Override
    public final void onScroll(AbsListView view, int first, int visibleItemCount, int totalItemCount) {
        // onScroll fires often, so work happens only when the first visible row changes.
        if (first == this.lastFirstVisible) {
            return;
        }
        this.lastFirstVisible = first;
        this.owner.scrollPending = true;

        // During a touch scroll, selectionTask is pushed back a full second on every change, so it
        // runs only once the list stays still. A fling cancels it.
        if (1 == this.owner.scrollState) {
            this.owner.handler.removeCallbacks(this.owner.selectionTask);
            this.owner.handler.postDelayed(this.owner.selectionTask, 1000L);
        } else if (2 == this.owner.scrollState) {
            this.owner.handler.removeCallbacks(this.owner.selectionTask);
        }
        // Changes while idle, such as programmatic scrolls, leave nothing pending.
        switch (this.owner.scrollState) {
            case 0:
            {
                this.owner.scrollPending = false;
                break;
            }
            default:
                break;
        }
        if (!this.owner.dragActive) return;
        if (this.owner.adapter == null) return;
        ListRow row = (ListRow)this.owner.adapter.getItem(first);
        // Skips rows that are not laid out yet.
        if (row == null || row.view.getHeight() == 0) return;
        int pos = first;
        int ofs = row.view.getTop();
        // Uses the same half-row rule as startDrag. Example with h = 60: a top of -35 moves to the
        // next row with offset 25.
        if (ofs < -(this.owner.itemHeight / 2)) {
            pos++;
            ofs += this.owner.itemHeight;
        }
        // Replaying the stored touch point moves the target even though the finger has not moved.
        if (this.owner.topPosition != pos || this.owner.topOffset != ofs) {
            this.owner.topPosition = pos;
            this.owner.topOffset = ofs;
            this.owner.updateDragTarget(this.owner.touchPoint[0], this.owner.touchPoint[1]);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // On idle, selectionTask is posted once if a change is pending, missing items are loaded,
        // and refreshTask restarts if scrolling is allowed. A touch scroll posts refreshTask at
        // once without that check.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                this.owner.scrollState = 2;
                break;
            } case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                this.owner.scrollState = 0;
                this.owner.handler.removeCallbacks(this.owner.selectionTask);
                if (this.owner.scrollPending) {
                    this.owner.handler.post(this.owner.selectionTask);
                    this.owner.scrollPending = false;
                }
                this.owner.loadMissingItems();
                this.owner.handler.removeCallbacks(this.owner.refreshTask);
                if (this.owner.getRegistry().isScrollable()) {
                    this.owner.handler.post(this.owner.refreshTask);
                }
                break;
            } case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                this.owner.scrollState = 1;
                this.owner.handler.removeCallbacks(this.owner.refreshTask);
                this.owner.handler.post(this.owner.refreshTask);
                break;
            }
        }
    }
}
