/*
 * Shows the receiver's input-control list in a ListView whose data is the shared inputControl
 * state held by CommandManager. In paging mode the list can also show a "previous page" row and a
 * "next page" row. rowAt and toListPosition translate between list rows and item indexes. Taps go
 * through onItemClicked. Drags go through startDrag, updateDragTarget and updateFocusedItem, which
 * report the focused item and its position to pageListener and set up the favorite button. Block
 * requests go through requestPageAt and requestSelection. selectionTask and refreshTask are posted
 * on handler and cancelled by the lifecycle callbacks. onViewReady attaches the list, onEnter
 * detaches it, and clearListener releases everything.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.Range;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlItemInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlListPaging;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 入力コントロール：スクロールリスト表示・入力選択クラス
 */
public final class InputControlListView extends InputPage {
    /**
     * Set in onViewReady and set to null in onEnter and clearListener. Only loadMissingItems
     * checks it for null, so the other list methods expect a view to be attached.
     */
    ListView listView;

    /**
     * アイコンのリソースID
     */
    final int[] iconResIds = new int[] {
        0,
        R.drawable.avr13_32k_ip_lm_1654,
        R.drawable.avr13_32k_ip_lm_1655,
        R.drawable.avr13_32k_ip_lm_1656,
        0,
        R.drawable.avr13_32k_ip_lm_1655
    };

    /**
     * アイコンのリソースID
     */
    final private int placeholderIcon = R.drawable.avr13_32k_ip_lm_1658;

    /**
     * Row type codes as held in RowPosition.type. rowAt and its callers use the same values as the
     * literals 0, 1 and 2.
     */
    private final int typeItem = 0;

    private final int typePrevPage = 1;

    private final int typeNextPage = 2;

    /**
     * Mirror AbsListView's idle, touch-scroll and fling states. InputListScrollListener writes the
     * current one into scrollState.
     */
    private final int scrollIdle = 0;
    private final int scrollDragging = 1;
    private final int scrollFling = 2;
    int scrollState = scrollIdle;
    /**
     * Start item of the last block request sent by requestSelection, or -1 when none is
     * outstanding. It stops the same start from being sent twice. It is cleared on hide, destroy,
     * restore and when onLeave sees the request answered or the list changed.
     */
    int lastRequested = -1;
    /**
     * Set when the first visible row changes during a scroll. When scrolling goes idle, the scroll
     * listener posts selectionTask once and clears this flag.
     */
    boolean scrollPending = false;
    boolean active = true;
    /**
     * Becomes true once syncSelectionRange has a range accepted. While true it blocks further
     * syncs and PeriodicRefreshTask's setSelection, until onPause, onViewReady or a list change in
     * paging mode resets it.
     */
    boolean selectionApplied = false;

    /**
     * Set by onDestroy and onPageCreated. It blocks syncSelectionRange until onLeave sees a list
     * change or onViewReady runs.
     */
    private boolean dismissed = false;

    /**
     * Set when a previous-page or next-page row is tapped, and blocks syncSelectionRange. onLeave
     * clears it once the first line falls inside the new page, or when the list changed.
     */
    boolean pagingPending = false;

    /**
     * True from a successful startDrag until onSave or onEnter. While it is true,
     * DragTouchListener consumes every touch so the list does not scroll itself.
     */
    boolean dragActive = false;

    /**
     * List row last reported to pageListener during a drag. A value of -1 makes the next
     * updateFocusedItem report the name and favorite state again.
     */
    private int focusedIndex = -1;

    /**
     * Row height including the divider, measured when a drag starts.
     */
    int itemHeight = 0;

    /**
     * List position treated as the top row during a drag. If the first visible row is more than
     * half scrolled off, the next row is used instead.
     */
    int topPosition = 0;

    /**
     * Pixel top of the topPosition row. updateDragTarget uses it to turn a y coordinate into a
     * row.
     */
    int topOffset = 0;

    /**
     * Last drag point as x and y in list coordinates. The scroll listener replays it when the list
     * moves under a finger that has not moved.
     */
    final int[] touchPoint = new int[2];

    /**
     * Holds InputThumbnail objects, which clearListener recycles.
     */
    ArrayList releasables = null;

    /**
     * Copy of the focused page. rowAt, toListPosition and the page checks use it only while paging
     * is active. It is null before a page is known.
     */
    InputControlListPaging pagingInfo = null;

    /**
     * Posted after scrolling settles, and delayed one second during a touch scroll, so it runs
     * only once the list stops.
     */
    final Runnable selectionTask = new SelectionUpdateTask(this);

    /**
     * Reposts itself every five seconds while in paging mode.
     */
    final Runnable refreshTask = new PeriodicRefreshTask(this);

    private final AbsListView.OnScrollListener scrollListener = new InputListScrollListener(this);

    InputControlListAdapter adapter;

    /**
     * お気に入り追加・削除ボタンのビュー
     */
    private View favoriteContainer;

    /**
     * お気に入り追加・削除ボタンのImageView
     */
    private ImageView favoriteIcon;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param inflater レイアウト読込
     * @param layoutId リソースレイアウトID
     */
    public InputControlListView(Context context, LayoutInflater inflater, int layoutId) {
        // The favorite button is inflated without a parent and starts hidden. onViewReady hands it
        // to pageListener through onViewClicked.
        super(context, inflater, layoutId);
        // クラス初期化
        adapter = new InputControlListAdapter(this, (byte)0);
        handler = new Handler();
        active = true;
        lastRequested = -1;
        releasables = new ArrayList();
        // お気に入り追加ボタン作成
        favoriteContainer = inflater.inflate(R.layout.layout_input_control_favorite_button, null);
        favoriteIcon = (ImageView) favoriteContainer.findViewById(R.id.ImageFavorite);
        // お気に入り追加ボタン隠す
        favoriteContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Extend selection range
     */
    final void applyRange(int start, int count) {
        // Widens the shared selection first, then tries to sync. The sync does nothing while the
        // selection is already applied, the page is dismissed or a page change is pending.
        CommandManager.getInstance().getAvrState().status.inputControl.extendSelection(start, count);
        syncSelectionRange();
    }

    /**
     * Handle a click on a list row
     * @param owner List view
     * @param position Row position
     * @param itemView Clicked row view
     */
    static void onItemClicked(InputControlListView owner, int position, View itemView) {
        // The row type picks the branch: 1 is the previous-page row, 2 is the next-page row, and
        // anything else is an item.
        RowPosition rowpos = owner.rowAt(position);
        if (rowpos.type == 1) {
            if (owner.pagingInfo != null) {
                int offset = 0;
                int page;
                // The target page is the current page minus one, but never below 0.
                if (owner.pagingInfo.getNowPage() > 0) {
                    page = owner.pagingInfo.getNowPage() - 1;
                } else {
                    page = owner.pagingInfo.getNowPage();
                }
                // getPage may return null, in which case the tap does nothing.
                InputControlListPaging paging = CommandManager.getInstance().getAvrState().status.inputControl.getPage(page);
                if (paging != null) {
                    owner.pagingPending = true;
                    if (owner.getRegistry().isPagingMode()) {
                        owner.setVisibleWithAutoHide(false);
                    }
                    CommandManager.getInstance().getAvrState().status.inputControl.setFocusPage(page);
                    owner.pagingInfo = new InputControlListPaging(paging);
                    // Worked example: location 16 and length 8 give lastItem 23. With count 8,
                    // requestPageAt receives 24 - 8 = 16, which pageStart rounds to 9.
                    int lastItem = owner.pagingInfo.range.getLocation() + owner.pagingInfo.range.getLength() - 1;
                    owner.requestPageAt(lastItem + 1 - CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getCount());
                    // Scrolls so the previous page's last item sits on the bottom visible row.
                    // Example: height 500 and rowHeight 60 give 8 visible rows and rest 20. A row
                    // up to 7 is clamped to 7, so the list shows from row 0. A larger row is
                    // placed at row - 7 with offset 20, which puts its bottom at 20 + 8 * 60 =
                    // 500.
                    int rowHeight = itemView.getHeight() + owner.listView.getDividerHeight();
                    int height = owner.listView.getHeight();
                    int visibleRows = height / rowHeight;
                    int rest = height % rowHeight;
                    int row = owner.toListPosition(lastItem);
                    if (row <= visibleRows - 1) {
                        row = visibleRows - 1;
                    } else {
                        offset = rest;
                    }
                    owner.adapter.notifyDataSetChanged();
                    owner.listView.setSelectionFromTop(row - (visibleRows - 1), offset);
                }
            }
        } else if (rowpos.type == 2) {
            if (owner.pagingInfo != null) {
                // The target page is the next page, capped at maxPage.
                int page = Math.min(owner.pagingInfo.getNowPage() + 1, owner.pagingInfo.maxPage);
                InputControlListPaging paging = CommandManager.getInstance().getAvrState().status.inputControl.getPage(page);
                if (paging != null) {
                    owner.pagingPending = true;
                    if (owner.getRegistry().isPagingMode()) {
                        owner.setVisibleWithAutoHide(false);
                    }
                    CommandManager.getInstance().getAvrState().status.inputControl.setFocusPage(page);
                    owner.pagingInfo = new InputControlListPaging(paging);
                    int location = owner.pagingInfo.range.getLocation();
                    InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
                    // Requests the block containing the page's first item as a one-based number,
                    // then scrolls that item to the top.
                    owner.requestPageAt(location + 1);
                    owner.adapter.notifyDataSetChanged();
                    owner.listView.setSelectionFromTop(owner.toListPosition(location), 0);
                }
            }
        } else {
            int index = rowpos.position;
            InputControl inputControl = CommandManager.getInstance().getAvrState().status.inputControl;
            InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
            // Ignores rows past the loaded items and items whose focusInfo is 9.
            if (index < inputControl.listInfo.items.size()
                    && inputControl.listInfo.items.get(index).focusInfo != 9) {
                // Read before lastRequested is reset to -1. A value of 0 or below means no block
                // request was outstanding when the tap arrived.
                boolean noPendingRequest = owner.lastRequested <= 0;
                owner.handler.removeCallbacks(owner.selectionTask);
                owner.lastRequested = -1;
                // Item numbers sent to the receiver are one-based.
                int itemNo = index + 1;
                if (owner.getRegistry().isDirectSelectEnabled()) {
                    owner.getRegistry().checkInput(listInfo.getInputSource(), itemNo);
                } else {
                    InputControlStatus status = inputControl.listInfo;
                    int line;
                    if (!status.getLineInfo().contains(itemNo)) {
                        line = -1;
                    } else if (status.getLineInfo().getLast() - status.getLineInfo().getFirst() + 1 < status.getCount()) {
                        line = itemNo % status.getCount();
                    } else {
                        line = itemNo - status.getLineInfo().getFirst() + 1;
                    }
                    if (line >= 0 && noPendingRequest) {
                        owner.getInputControl().isItemEnabled(listInfo.getInputSource(), line);
                    } else {
                        int start;
                        if (owner.getRegistry().supportsItemSelection()) {
                            // Using remainingItems as a ceiling keeps the requested block from
                            // running past the list end.
                            start = Math.min(itemNo, remainingItems());
                            owner.requestSelection(start);
                        } else {
                            owner.requestPageAt(itemNo);
                            start = pageStart(itemNo);
                        }
                        owner.getInputControl().isItemEnabled(listInfo.getInputSource(), itemNo - start + 1);
                    }
                }
            }
        }
    }

    /**
     * Update range selector
     * @param start Start index
     * @param end End index
     * @param relax Skip the single-item check
     * @return Result of the selector
     */
    private static boolean selectRangeIfAllowed(int start, int end, boolean relax) {
        // Unless relax is set, this refuses a one-line list with a single loaded item whose
        // itemType is not 2. Otherwise the result is CommandManager.isInRange for the inclusive
        // start and end.
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        if (!relax && listInfo.getLineInfo().getLast() == 1 && listInfo.items.size() == 1 && 2 != listInfo.items.get(0).itemType) {
            return false;
        }
        return CommandManager.getInstance().isInRange(start, end);
    }

    /**
     * Start dragging from a list row
     * @param owner List view
     * @param position Row position
     * @param itemView Touched row view
     * @param event Touch event
     * @return True if dragging started
     */
    static boolean startDrag(InputControlListView owner, int position, View itemView, MotionEvent event) {
        // Only item rows can start a drag. topOffset is the top of the first visible row, worked
        // out from the touched row. The drag is accepted only if that value lies between -1.5 and
        // 0.5 rows.
        boolean started = false;
        if (owner.rowAt(position).type == 0) {
            owner.itemHeight = itemView.getHeight() + owner.listView.getDividerHeight();
            owner.topPosition = owner.listView.getFirstVisiblePosition();
            owner.topOffset = itemView.getTop() - (position - owner.topPosition) * owner.itemHeight;
            // Example with h = 60: a topOffset of -40 is below -30, so topPosition advances by one
            // and topOffset becomes -40 + 60 = 20.
            if (owner.topOffset >= -(owner.itemHeight * 3 / 2) && owner.topOffset <= owner.itemHeight / 2) {
                if (owner.topOffset < -(owner.itemHeight / 2)) {
                    owner.topPosition++;
                    owner.topOffset = itemView.getTop() - (position - owner.topPosition) * owner.itemHeight;
                }
                owner.dragActive = true;
                owner.touchPoint[0] = (int) event.getX();
                // The touch y is taken relative to the row, so adding the row's top turns it into
                // list coordinates.
                owner.touchPoint[1] = (int) (itemView.getTop() + event.getY());
                owner.updateFocusedItem(position, (int) event.getX());
                started = true;
            }
        }
        return started;
    }

    /**
     * Rounds a one-based item number down to the start of its eight-item block. Subtraction binds
     * before &, and -8 clears the low three bits. Examples: 13 → (12 & -8) + 1 = 9, and 8 → 1.
     */
    private static int pageStart(int itemIndex) {
        return (itemIndex - 1 & -8) + 1;
    }

    /**
     * Update selected item in response to touch position
     * @param x Touch x-coordinate
     * @param y Touch y-coordinate
     */
    final void updateDragTarget(int x, int y) {
        // y is clamped to the top row, and the row index is (y - topOffset) / itemHeight +
        // topPosition. The last reachable row counts the rows that fit below topOffset, plus one
        // if the leftover exceeds half a row, and the index is also capped at the last loaded
        // item. Example: height 500, topOffset 20 and h 60 leave 480, exactly 8 rows, so the index
        // stops at topPosition + 7.
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        if (y < topOffset) y = topOffset;
        int itemIndex = (y - topOffset) / itemHeight + topPosition;
        int visibleHeight = listView.getHeight() - topOffset;
        int lastIndex = visibleHeight / itemHeight + topPosition;
        if (visibleHeight % itemHeight > itemHeight / 2) {
            lastIndex++;
        }
        if (itemIndex > lastIndex - 1) {
            itemIndex = lastIndex - 1;
        }
        if (itemIndex > listInfo.items.size() - 1) itemIndex = listInfo.items.size() - 1;
        touchPoint[0] = x;
        touchPoint[1] = y;
        updateFocusedItem(itemIndex, x);
    }

    /**
     * A previous-page row maps to the page's first item and moves the focus one row down. A
     * next-page row maps to the page's last item and moves the focus one row up. This keeps the
     * focus off the paging rows.
     */
    final void updateFocusedItem(int pos, int x) {
        if (!dragActive) return;
        if (pageListener == null) return;
        RowPosition rowpos = rowAt(pos);
        int bottomOffset = 0;
        switch (rowpos.type) {
            case 1:
            {
                bottomOffset = pagingInfo.range.getLocation();
                pos++;
                break;
            }
            case 2:
            {
                bottomOffset = pagingInfo.range.getLocation() + (pagingInfo.range.getLength() - 1);
                pos--;
                break;
            }
            default:
            {
                bottomOffset = rowpos.position;
                break;
            }
        }
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        // The name and favorite button change only when the focused row changes. The position is
        // reported on every call.
        if (pos != focusedIndex) {
            focusedIndex = pos;
            InputControlItemInfo inputinfo = listInfo.items.get(bottomOffset);
            pageListener.onQuerySubmitted(inputinfo.itemName);
            // お気に入り制御
            int type = 0;
            // Favorites apply only when enabled and only to items of type 2 or 5. getFlagForInput
            // then returns 1 to offer adding or 2 to offer removing. Any other value hides the
            // button with GONE.
            if (getRegistry().isFavoriteEnabled() && (inputinfo.itemType == 2 || inputinfo.itemType == 5)) {
                type = getFlagForInput(layoutId);
            }
            switch (type) {
                // お気に入りに追加可能
                case 1:
                {
                    favoriteIcon.setImageResource(R.drawable.input_control_list_favorite_add_button);
                    favoriteIcon.setOnClickListener(new FavoriteAddClickListener(this, bottomOffset));
                    favoriteContainer.setVisibility(View.VISIBLE);
                    break;
                }
                // お気に入りから削除可能
                case 2:
                {
                    favoriteIcon.setImageResource(R.drawable.input_control_list_favorite_remove_button);
                    favoriteIcon.setOnClickListener(new FavoriteRemoveClickListener(this, bottomOffset));
                    favoriteContainer.setVisibility(View.VISIBLE);
                    break;
                }
                default:
                {
                    favoriteIcon.setImageResource(0);
                    favoriteIcon.setOnClickListener(null);
                    favoriteContainer.setVisibility(View.GONE);
                    break;
                }
            }
        }
        // Example: topOffset 20, focusedIndex 5, topPosition 2 and h 60 report the span 200 to
        // 260.
        int top = topOffset + (focusedIndex - topPosition) * itemHeight;
        pageListener.onPositionChanged(x, top, top + itemHeight);
        pageListener.onEnabledChanged(true);
    }

    /**
     * Request page containing item selection.
     * @param itemIndex Desired index
     */
    final boolean requestPageAt(int itemIndex) {
        return requestSelection(pageStart(itemIndex));
    }

    /**
     * Sends a request only when start differs from the current first line and from the last
     * request. It returns isItemSupported's result, or false if nothing was sent.
     */
    final boolean requestSelection(int start) {
        boolean retry = false;
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        if (start != listInfo.getLineInfo().getFirst() && start != lastRequested) {
            lastRequested = start;
            retry = getInputControl().isItemSupported(listInfo.getInputSource(), lastRequested);
        }
        return retry;
    }

    /**
     * Returns false until input info is loaded. After that, returns whether the table entry for
     * the index shows album art in lists.
     */
    static boolean isInputEnabled(InputControlListView owner, int index) {
        return !owner.getRegistry().isInputInfoLoaded() ? false
                : InputSources.getInputInfo(InputSources.getInputAt(index)).albumArtOnList;
    }

    // 行種別: 0=項目, 1=前ページ, 2=次ページ
    final RowPosition rowAt(int index) {
        // With paging active and a previous page present, row 0 is the previous-page row, the next
        // length rows are items, and the row after them is next-page. Example: location 16 and
        // length 8 map row 0 to type 1 at 15, rows 1 to 8 to items 16 to 23, and row 9 to type 2
        // at 24. Without paging, the row equals the item index.
        RowPosition rowpos = null;
        if (getRegistry().isPagingActive() && pagingInfo != null) {
            int location = pagingInfo.range.getLocation();
            int size = pagingInfo.range.getLength();
            int offset = hasPreviousPage() ? 1 : 0;
            int lastIndex = offset + size - 1;
            if (index < offset) {
                rowpos = new RowPosition(this, 1, location - 1);
            } else if (index > lastIndex) {
                rowpos = new RowPosition(this, 2, location + size);
            } else {
                rowpos = new RowPosition(this, 0, index - offset + location);
            }
        } else {
            rowpos = new RowPosition(this, 0, index);
        }
        return rowpos;
    }

    /**
     * Reverses rowAt for items inside the page. Example: item 18 with location 16 and a previous
     * page gives row 3. An item outside the page returns its index minus one. Without paging, the
     * index is returned unchanged.
     */
    final int toListPosition(int tuner) {
        int listPosition = tuner;
        if (getRegistry().isPagingActive() && pagingInfo != null) {
            int location = pagingInfo.range.getLocation();
            int size = pagingInfo.range.getLength();
            if (tuner >= location && tuner < location + size) {
                listPosition = hasPreviousPage() ? tuner - location + 1 : tuner - location;
            } else {
                listPosition--;
            }
        }
        return listPosition;
    }

    static boolean hasNextPage(InputControlListView owner) {
        return owner.getRegistry().isPagingActive() && owner.pagingInfo != null
                && owner.pagingInfo.getNowPage() < owner.pagingInfo.maxPage;
    }

    /**
     * Returns false when there is no list or the mode is paging. Otherwise it scans the items
     * behind the visible rows and requests the block of the first item whose itemType is -1,
     * returning that request's result. The last visible row is capped at the loaded item count
     * before it is mapped.
     */
    final boolean loadMissingItems() {
        if (listView == null) return false;
        if (getRegistry().isPagingMode()) return false;
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        int count = listView.getCount();
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        boolean didLoadMoreItems;
        if (last < count) {
            int firstItem = rowAt(first).position;
            int lastItem = rowAt(Math.min(last, listInfo.items.size() - 1)).position;
            int i = firstItem;
            while (i <= lastItem) {
                if (listInfo.items.get(i).itemType == -1) {
                    didLoadMoreItems = requestPageAt(i + 1);
                    return didLoadMoreItems;
                }
                i++;
            }
            didLoadMoreItems = false;
        } else {
            Log.e(
                "InputControlViewList",
                String.format(
                    "listView illegal state: count=%s first=%s last=%s",
                    count,
                    first,
                    last
                )
            );
            didLoadMoreItems = false;
        }
        return didLoadMoreItems;
    }

    /**
     * Computes the highest block start that still ends on the last line, floored at 0. Example:
     * last 50 and count 8 give 43.
     */
    static int remainingItems() {
        InputControlStatus listInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        int count = listInfo.getLineInfo().getLast() - listInfo.getCount() + 1;
        if (count < 0)
            count = 0;
        return count;
    }

    /**
     * Tries the shared selected range with an inclusive end. Success marks the selection applied,
     * and refusal calls setVisibleWithAutoHide(true).
     */
    private void syncSelectionRange() {
        if (selectionApplied || dismissed || pagingPending)
            return;
        InputControl inputControl = CommandManager.getInstance().getAvrState().status.inputControl;
        Range range = inputControl.getSelectedRange();
        if (range != null) {
            if (selectRangeIfAllowed(range.getLocation(), (range.getLocation() + range.getLength()) - 1, false))
                selectionApplied = true;
            else
                setVisibleWithAutoHide(true);
        }
    }

    final boolean hasPreviousPage() {
        return getRegistry().isPagingActive() && pagingInfo != null && pagingInfo.getNowPage() > 0;
    }

    @Override
    public final void onEnter() {
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.removeCallbacks(this.selectionTask);
        dragActive = false;
        favoriteIcon.setOnClickListener(null);
        setVisibleWithAutoHide(true);
        if (pageListener != null)
            pageListener.onDismiss();
        listView.setOnItemClickListener(null);
        listView.setOnTouchListener(null);
        listView.setOnScrollListener(null);
        listView.setAdapter(null);
        listView = null;
    }

    @Override
    public final void onViewReady(View view) {
        this.active = true;
        this.selectionApplied = false;
        this.dismissed = false;
        this.pagingPending = false;
        this.scrollPending = false;
        this.pagingInfo = null;
        this.dragActive = false;
        this.pageListener.onViewClicked(favoriteContainer);
        this.scrollState = 0;
        this.listView = ((ListView)view.findViewById(R.id.ListViewContent));
        this.listView.setItemsCanFocus(true);
        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setOnTouchListener(new DragTouchListener(this));
        this.listView.setAdapter(this.adapter);
        this.handler.removeCallbacks(this.refreshTask);
        if (getRegistry().isScrollable()) {
            handler.postDelayed(this.refreshTask, 5000L);
        }
    }

    @Override
    public final void onLeave() {
        boolean selectionChanged = false;
        this.active = false;
        InputControl inputControl = CommandManager.getInstance().getAvrState().status.inputControl;
        InputControlStatus listInfo = inputControl.listInfo;
        selectionChanged = inputControl.consumeListChanged();
        if (selectionChanged) {
            this.lastRequested = -1;
            this.handler.removeCallbacks(this.selectionTask);
        } else if (listInfo.getLineInfo().getFirst() == this.lastRequested) {
            this.lastRequested = -1;
        }
        // On a change to a non-empty list, pagingInfo is rebuilt from the focus page. The
        // one-based first line is then scrolled to the top, selectionTask is posted and the drag
        // ends.
        if (selectionChanged && listInfo.getLineInfo().getLast() > 0) {
            if (getRegistry().isPagingActive()) {
                int nowPageIndex = inputControl.getFocusPage();
                if (nowPageIndex >= 0) {
                    pagingInfo = new InputControlListPaging(inputControl.getPage(nowPageIndex));
                } else {
                    pagingInfo = null;
                }
            }
            adapter.notifyDataSetChanged();
            int focusIndex = toListPosition(listInfo.getLineInfo().getFirst() - 1);
            if (focusIndex >= 0) {
                listView.setSelectionFromTop(focusIndex, 0);
                this.handler.post(this.selectionTask);
                pageListener.onEnabledChanged(false);
                onSave();
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        if (listInfo.getPageInfo().isAtTop()) {
            listView.setSelection(0);
        }
        // pagingPending survives only while the list is unchanged and the first line is still
        // outside the new page.
        if (this.pagingPending && !selectionChanged) {
            int itemIndex = -1;
            boolean inPage = (this.pagingInfo != null) && 
                ((itemIndex = (listInfo.getLineInfo().getFirst() - 1)) >= this.pagingInfo.range.getLocation()) && 
                (itemIndex < this.pagingInfo.range.getLocation() + this.pagingInfo.range.getLength());
            if (inPage)
                this.pagingPending = false;
        } else {
            this.pagingPending = false;
        }
        if (selectionChanged) {
            this.dismissed = false;
        }
        if (getRegistry().isPagingMode()) {
            if (selectionChanged) {
                this.selectionApplied = false;
                setVisibleWithAutoHide(false);
            }
            // The selection is clipped at the list end. Example: first 41, count 8 and last 45
            // give length 5.
            int newSelectionStart = listInfo.getLineInfo().getFirst();
            int selectionLength = listInfo.getCount();
            if (newSelectionStart + selectionLength > listInfo.getLineInfo().getLast()) {
                selectionLength = listInfo.getLineInfo().getLast() - newSelectionStart + 1;
            }
            applyRange(newSelectionStart, selectionLength);
        }
    }

    @Override
    public final void onPause() {
        selectionApplied = false;
        adapter.notifyDataSetChanged();
        if (getRegistry().isPagingMode()) {
            setVisibleWithAutoHide(true);
        }
        syncSelectionRange();
    }

    @Override
    public final void onHide() {
        handler.removeCallbacks(selectionTask);
        lastRequested = -1;
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacks(selectionTask);
        lastRequested = -1;
        dismissed = true;
    }

    @Override
    public final void onPageCreated() {
        handler.removeCallbacks(selectionTask);
        lastRequested = -1;
        dismissed = true;
    }

    @Override
    public final void onRestore() {
        handler.removeCallbacks(selectionTask);
        lastRequested = -1;
        if (pagingInfo != null && getRegistry().isPagingMode()) {
            setVisibleWithAutoHide(false);
            int location = pagingInfo.range.getLocation() + 1;
            int length = pagingInfo.range.getLength();
            CommandManager.getInstance().getAvrState().status.inputControl.extendSelection(location, length);
            selectRangeIfAllowed(location, (location + length) - 1, true);
        }
    }

    @Override
    public final void onSave() {
        this.dragActive = false;
        this.focusedIndex = -1;
    }

    @Override
    public final void clearListener() {
        for (int n = 0; n < releasables.size(); n++) {
            ((InputThumbnail)releasables.get(n)).recycleThumbnail();
        }
        releasables.clear();
        releasables = null;
        handler = null;
        favoriteIcon = null;
        favoriteContainer = null;
        listView = null;
        InputControlListAdapter.clearRows(adapter);
        adapter = null;
        super.clearListener();
    }

    @Override
    final void onUpdate() {
        loadMissingItems();
    }
}
