/*
 * Assembles a paged item list for an input-control screen from separate commands.
 * requestScreenLine, setScreenInfo and setListLine stage values in incomingList and set one entry
 * of dirtyFlags each; setItemInfo stores each item there too. When the last item of a batch
 * arrives after screen info, setItemInfo applies the staged values to listInfo and splits the list
 * into 48-item pages. It then either reuses a cached page or records in selectedRange which part
 * of the current page must still be fetched. applyItemUpdate and extendSelection then fill and
 * shrink or grow that range, and cache pages once it is empty. An optional demo controller is
 * created by setScreenType and stopped by the reset paths.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import android.content.Context;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.Range;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;

public final class InputControl {
	private final boolean ready = true;

	public enum eSetItemStatus {
		ITEM_INFO_ERROR, 
		LIST_INCOMPLETE, 
		LIST_COMPLETE_WITH_UPDATE, 
		LIST_COMPLETE_WITHOUT_UPDATE, 
		LIST_ALREADY_COMPLETE
	}
	
	/**
	 * Size of one page; line indexes are 0-based, so page p covers indexes 48*p up to 48*p+47.
	 */
	private static final int PAGE_ITEM_COUNT = 48;
	
	/**
	 * The assembled list callers read; incomingList only stages command data until setItemInfo
	 * merges it in.
	 */
	public final InputControlStatus listInfo = new InputControlStatus();
	private final InputControlStatus incomingList = new InputControlStatus();
	private int screenLine = -1;
	public String lastLabel = null;
	
	/**
	 * Pages built by rebuildPaging or the single whole-list page in setItemInfo; null until then
	 * and after clearListInfo.
	 */
	private InputControlListPaging[] pages = null;
	/**
	 * Index into pages whose items are being loaded, or -1; isOnFocusedPage treats a match with
	 * focusPage as already loaded.
	 */
	private int currentPage = -1;
	private int focusPage = -1;
	private boolean updateRequested = false;
	private boolean namesHidden = false;
	
	private int screenType = -1;
	private boolean enabled = false;
	/**
	 * Slot 0 is set by requestScreenLine, slot 1 by setScreenInfo and slot 2 by setListLine;
	 * setItemInfo applies and clears them in that order.
	 */
	private final boolean[] dirtyFlags = new boolean[3];
	private boolean listComplete = false;
	private boolean listChanged = false;
	
	private boolean listSealed = false;
	private InputControlListPageItemInfo currentPageInfo = null;
	/**
	 * 0-based range of the current page still to be fetched; null when nothing is outstanding.
	 */
	private Range selectedRange = null;
	private InputControlSelection pendingSelection = null;
	private final ArrayList pendingItems = new ArrayList();
	/**
	 * Result of the last cache lookup: a non-negative cache index, -1 when the page is not from
	 * the cache, or -2 as returned by the lookup.
	 */
	private int cacheIndex = -1;
	private ListPageCache cache = new ListPageCache();

	private DemoInputControlBase demoControl = null;
	
	public InputControl() {
		for (int i = 0; i < dirtyFlags.length; ++i)
			dirtyFlags[i] = false;
	}
	
	/**
	 * Copies a cached page's entries back into listInfo at the page's start index, replacing each
	 * slot and clearing its focusInfo.
	 */
	private void restorePage(InputControlListPageItemInfo item) {
		if (item != null) {
			for (int i = 0; i < item.arrayItem.size(); ++i) {
				InputControlItemInfo entry = item.arrayItem.get(i);
				entry.focusInfo = 0;
				listInfo.items.remove(item.pageInfo.range.getLocation() + i);
				listInfo.items.add(item.pageInfo.range.getLocation() + i, entry);
			}
		}
	}
	
	/**
	 * Adopts the incoming line info; a count change drops the old items and, for type-1 pages,
	 * adds placeholders, e.g. count 3 gives "Unknown 1" to "Unknown 3", or empty labels when names
	 * are hidden. Returns true on a count change, else the passed flag.
	 */
	private boolean applyListLength(boolean changed) {
		final InputControlLineInfo incomingLine = incomingList.getLineInfo();
		if (incomingLine.getCount() != listInfo.getLineInfo().getCount()) {
			if (listInfo.getLineInfo().getCount() > 0)
				clearListInfo();
			if (listInfo.getPageInfo().isType1()) {
				for (int i = 0; i < incomingLine.getCount(); ++i) {
					String label;
					if (namesHidden)
						label = "";
					else
						label = String.format("Unknown %d", i + 1);
					listInfo.items.add(new InputControlItemInfo(label));
				}
			}
			listInfo.setLineInfo(incomingLine);
			changed = true;
		} else {
			listInfo.setLineInfo(incomingLine);
		}
		return changed;
	}

	/**
	 * Returns the 0-based range of the current page that still has to be fetched, or null when the
	 * page comes from the cache or the lookup returns -2.
	 */
	private Range fetchPageRange(int received) {
		final InputControlLineInfo incomingLine = incomingList.getLineInfo();
		final int localStart = incomingLine.getFirst() - 1 - pages[currentPage].range.getLocation();
		// The cache is only consulted when the received items fit in the rest of the page after
		// that offset.
		if (pages[currentPage].range.getLength() - localStart >= received) {
			cacheIndex = cache.lookup(screenType, pages[currentPage], received, localStart, incomingList.items);
			if (cacheIndex == -2) {
				currentPageInfo = null;
				return null;
			}
			if (cacheIndex >= 0) {
				Log2.debug("InputControl", "CACHE GET : " + cacheIndex);
				currentPageInfo = cache.get(cacheIndex);
				restorePage(currentPageInfo);
				return null;
			}
		}
		cacheIndex = -1;
		// Cache miss: snapshot the page's current listInfo items so applyItemUpdate and the cache
		// can work on them, and ask for the whole page range.
		currentPageInfo = new InputControlListPageItemInfo(pages[currentPage]);
		for (int i = 0; i < currentPageInfo.pageInfo.range.getLength(); ++i)
			currentPageInfo.arrayItem.add(listInfo.items.get(currentPageInfo.pageInfo.range.getLocation() + i));
		return pages[currentPage].range.customCopy();
	}
	
	/**
	 * Copies up to received incoming items into listInfo at wrapped line positions, skipping
	 * unknown-type items and unchanged ones, then adopts the incoming cursor and count.
	 */
	private void applyIncomingItems(int received) {
		if (listInfo.getLineInfo().getCount() > 0) {
			final int count = Math.min(received, incomingList.items.size());
			for (int i = 0; i < count; ++i) {
				final InputControlItemInfo newItem = incomingList.items.get(i);
				if (!newItem.isUnknownType()) {
					final int newLine = listInfo.getLineInfo().wrap(i);
					if (newLine < listInfo.items.size()) {
						final InputControlItemInfo listInfoItem = listInfo.items.get(newLine);
						if (listInfoItem.IsEqual(newItem) == false)
							listInfoItem.setValue(newItem);
					}
				}
			}
		}
		listInfo.cursor = incomingList.cursor;
		listInfo.setCount(incomingList.getCount());
	}

	/**
	 * True when the 1-based start line lies on focusPage and that page is not yet the current
	 * page, e.g. start 97 gives page (96)/48 = 2.
	 */
	private boolean isOnFocusedPage(int startIndex) {
		final int page = (startIndex - 1) / PAGE_ITEM_COUNT;
		return page == focusPage && !(currentPage >= 0 && currentPage == focusPage);
	}

	/**
	 * Clears all list, paging, selection and dirty state and stops any demo timer, but keeps
	 * updateRequested, namesHidden and the cache.
	 */
	private void clearState() {
		listInfo.reset();
		screenLine = -1;
		lastLabel = null;
		
		pages = null;
		currentPage = -1;
		focusPage = -1;
		
		screenType = -1;
		incomingList.reset();
		for (int i = 0; i < 3; ++i)
			dirtyFlags[i] = false;
		listComplete = false;
		listChanged = false;
		
		listSealed = false;
		currentPageInfo = null;
		selectedRange = null;
		if (pendingSelection != null)
			pendingSelection = null;
		pendingItems.clear();
		cacheIndex = -1;
		
		if (demoControl != null) {
			demoControl.stopTimer();
			demoControl = null;
		}
	}

	private void clearDirtyFlags() {
		for (int i = 0; i < 3; ++i)
			dirtyFlags[i] = false;
	}

	/**
	 * Empties listInfo and every paging and selection pointer, and sets listChanged so
	 * consumeListChanged reports the change.
	 */
	private void clearListInfo() {
		Log2.debug("InputControl", "CLEAR LIST INFO");
		listInfo.items.clear();
		listInfo.setLineInfo(InputControlLineInfo.EMPTY);
		currentPageInfo = null;
		cacheIndex = -1;
		listChanged = true;
		listSealed = false;
		pages = null;
		currentPage = -1;
		focusPage = -1;
		if (pendingSelection != null)
			pendingSelection = null;
	}

	/**
	 * Decides whether the staged data differs from listInfo; every case but type-1 pages with
	 * identical cursor, count, position, line range and page info, no unloaded focused page and
	 * equal received items counts as a change.
	 */
	private boolean needsListUpdate() {
		if (listSealed)
			return true;
		if (!listInfo.getPageInfo().isType1())
			return true;

		if (listInfo.cursor != incomingList.cursor
			|| listInfo.getCount() != incomingList.getCount()
			|| listInfo.getPosition() != incomingList.getPosition()
			|| !listInfo.getLineInfo().sameRange(incomingList.getLineInfo()))
			return true;

		final InputControlPageInfo oldPageInfo = listInfo.getPageInfo();
		final InputControlPageInfo newPageInfo = incomingList.getPageInfo();
		if (newPageInfo.isFlag0())
			return true;
		if (!newPageInfo.matchesPage(oldPageInfo))
			return true;

		if (incomingList.getPageInfo().isType1()) {
			if (isOnFocusedPage(incomingList.getLineInfo().getFirst()))
				return true;
		}

		// Only items already received are compared, capped at the list length, and old items are
		// found through the same wrapping as applyIncomingItems.
		int countToCompare = listInfo.getPosition();
		final InputControlLineInfo lineInfo = listInfo.getLineInfo();
		if (countToCompare > lineInfo.getCount())
			countToCompare = lineInfo.getCount();

		for (int i = 0; i < countToCompare; ++i) {
			final InputControlItemInfo newItem = incomingList.items.get(i);
			InputControlItemInfo oldItem = null;
			if (lineInfo.getCount() > 0) {
				final int oldLine = lineInfo.wrap(i);
				if (oldLine < listInfo.items.size())
					oldItem = listInfo.items.get(oldLine);
			}
			if (oldItem != null && !newItem.IsEqual(oldItem))
				return true;
		}
		
		return false;
	}

	/**
	 * Applies staged screen info. A type-0 incoming page always counts as a change; otherwise a
	 * cursor move, a sealed list, flag 0 or a page type change does. On a change the list is
	 * cleared, and non-type-1 pages get count blank items and the incoming line info at once.
	 */
	private boolean refreshScreenInfo() {
		boolean updated = false;
		final InputControlPageInfo incomingPageInfo = incomingList.getPageInfo();
		if (!incomingPageInfo.isType0()) {
			final InputControlPageInfo listPageInfo = listInfo.getPageInfo();
			final boolean pageIdChanged = listPageInfo.getType() != incomingPageInfo.getType()
						&& (!listPageInfo.isType0() || !incomingPageInfo.isType0());
			updated = incomingList.cursor != listInfo.cursor
						|| listSealed
						|| incomingList.getPageInfo().isFlag0()
						|| pageIdChanged;
		} else {
			updated = true;
		}
		if (updated) {
			clearListInfo();
			if (!incomingPageInfo.isType1()) {
				for (int i = 0; i < incomingList.getCount(); i++)
					listInfo.items.add(new InputControlItemInfo());
				listInfo.setLineInfo(incomingList.getLineInfo());
			}
		}
		// Any page other than type 0 forgets the stored screen line and label.
		if (!incomingList.getPageInfo().isType0()) {
			screenLine = -1;
			lastLabel = null;
		}
		listInfo.setPageInfo(incomingPageInfo);
		return updated;
	}

	/**
	 * Splits the list into 48-item pages; e.g. 100 lines give (100+47)/48-1 = 2 as last index and
	 * pages of 48, 48 and 4 lines, while 0 lines give no pages.
	 */
	private void rebuildPaging() {
		final int listCount = listInfo.getLineInfo().getCount();
		final int lastPageIndex = (listCount + PAGE_ITEM_COUNT - 1) / PAGE_ITEM_COUNT - 1;
		pages = new InputControlListPaging[lastPageIndex + 1];
		for (int i = 0; i < pages.length; ++i) {
			final int loc = i * PAGE_ITEM_COUNT;
			final int len = Math.min(PAGE_ITEM_COUNT, listCount - loc);
			pages[i] = new InputControlListPaging(i, lastPageIndex, loc, len, listCount);
		}
	}

    /**
     * コマンド「アイテムインフォメーション」受信
     */
    public final eSetItemStatus setItemInfo(final  int itemIndex, final int itemType, final int focusInfo, final String itemName) {
        // Items are ignored until setEnabled(true) and must use 1-based indexes.
        if (!enabled) {
            return eSetItemStatus.ITEM_INFO_ERROR;
        } else if (itemIndex <= 0) {
            return eSetItemStatus.ITEM_INFO_ERROR;
        }

        Log2.debug("InputControl", "-COMMAND- ITEM INFO (" + itemIndex + ":" + itemName + ")");

        final int index = itemIndex - 1;	// 受け取ったIndexは1から。変換

        if (index >= incomingList.items.size()) {
            return eSetItemStatus.LIST_INCOMPLETE;
        }

        final InputControlItemInfo itemInfo = incomingList.items.get(index);
        itemInfo.itemName = itemName != null ? itemName : "";

        itemInfo.itemType = (byte)itemType;
        // A focus value of 1 is stored as 0; other values are kept.
        itemInfo.focusInfo = 1 == focusInfo ? 0 : (byte)focusInfo;

        // リストの完成状態をチェック
        if (itemIndex < incomingList.getPosition()) {
            return eSetItemStatus.LIST_INCOMPLETE;
        }

        // Without screen info since the last assembly, nothing is merged.
        if (!listComplete) {
            return eSetItemStatus.LIST_ALREADY_COMPLETE;
        }

        eSetItemStatus retStatus = eSetItemStatus.LIST_ALREADY_COMPLETE;
        Log2.debug("InputControl", "[ASSEMBLE LIST INFO]");
        if (needsListUpdate()) {
            Log2.debug("InputControl", "UPDATE LIST");

            // Screen info must be applied before the line count, because applyListLength reads the
            // page type that refreshScreenInfo stores.
            if (dirtyFlags[0]) {
                listInfo.setCount(incomingList.getCount());
            }
            dirtyFlags[0] = false;

            boolean fixFocus = false;
            if (dirtyFlags[1]) {
                fixFocus = refreshScreenInfo();
            }
            dirtyFlags[1] = false;

            if (dirtyFlags[2]) {
                fixFocus = applyListLength(fixFocus);
            }
            dirtyFlags[2] = false;

            listInfo.setPosition(incomingList.getPosition());
            // Number of lines received in this batch, capped at the list length.
            final int received = Math.min(listInfo.getPosition(), listInfo.getLineInfo().getCount());

            // Paging changes only for type-1 pages, and only when the list was rebuilt or updates
            // are requested; with updates requested and no rebuild, it also needs no focus page or
            // an unloaded focused page.
            if (listInfo.getPageInfo().isType1()
                && (fixFocus || updateRequested)
                && (fixFocus || focusPage < 0 || isOnFocusedPage(listInfo.getLineInfo().getFirst()))) {
                if (updateRequested) {
                    if (fixFocus) {
                        rebuildPaging();
                    }
                    final int newFocusPage  = (listInfo.getLineInfo().getFirst() - 1) / PAGE_ITEM_COUNT;
                    // Setting currentPage to -1 makes isOnFocusedPage below true for the new focus
                    // page, so its range is fetched.
                    if (fixFocus || focusPage < 0) {
                        focusPage = newFocusPage;
                        currentPage = -1;
                    }
                    if (isOnFocusedPage(listInfo.getLineInfo().getFirst())) {
                        currentPage = newFocusPage;
                        selectedRange = fetchPageRange(received);
                    }
                } else {
                    // Without requested updates, the whole list becomes one page and its items are
                    // snapshotted with nothing left to fetch.
                    final int listCount = listInfo.getLineInfo().getCount();
                    pages = new InputControlListPaging[] {
                        new InputControlListPaging(0, 0, 0, listCount, listCount)
                    };
                    focusPage = 0;
                    currentPage = 0;
                    currentPageInfo = new InputControlListPageItemInfo(pages[currentPage]);
                    currentPageInfo.arrayItem.addAll(listInfo.items);
                    selectedRange = null;
                }
            }

            applyIncomingItems(received);
            retStatus = eSetItemStatus.LIST_COMPLETE_WITH_UPDATE;
        } else {
            clearDirtyFlags();
            retStatus = eSetItemStatus.LIST_COMPLETE_WITHOUT_UPDATE;
        }

        // The next assembly needs a fresh setScreenInfo.
        listComplete = false;
        return retStatus;
    }

	/**
	 * Unlike destroy, this keeps the cache and demo-free state usable and also clears
	 * updateRequested and namesHidden.
	 */
	public final void reset() {
		updateRequested = false;
		namesHidden = false;
		clearState();
	}

	public final void setFocusPage(int page) {
		focusPage = page;
	}

	public final void setPendingSelection(int from, int to) {
		// A reversed range clears the pending selection.
		pendingSelection = from <= to ? new InputControlSelection(from, to) : null;
	}

	public final void setListLine(int count, int start, int end) {
		if (!enabled)
			return;
		Log2.debug("InputControl", "-COMMAND- LIST LINE ([" + start + "-" + end + "] " + count + ")");
		// Line info and position are staged only for type-1 pages; position is the line count of
		// the batch, e.g. start 49 and end 96 give 48, or the staged count when start is after
		// end.
		if (incomingList.getPageInfo().isType1()) {
			incomingList.setLineInfo(new InputControlLineInfo(start, end, count));
			if (start > end) {
				incomingList.setPosition(incomingList.getCount());
			} else {
				incomingList.setPosition(end - start + 1);
			}
		}
		// The flag follows the validity of whatever line info is staged, even when nothing new was
		// stored above.
		dirtyFlags[2] = incomingList.getLineInfo().isValid();
	}

	public final void setScreenType(int inputControlType, Context context) {
        // The source is looked up before clearState, which resets state.
        InputSource inputInfo = InputSources.sourceForIndex(BaseActivity.getCurrentSource(), inputControlType);

		// The source is set after clearState so that clearState does not wipe it; the play panel's
		// keys read it from listInfo.
		clearState();
		incomingList.setInputSource(inputInfo);
		listInfo.setInputSource(inputInfo);
		if (inputControlType == screenType)
			return;

		screenType = inputControlType;
		if (demoControl != null) {
			demoControl.stopTimer();
			demoControl = null;
		}
		// Unsupported sources get a demo controller, with its own class for a few screen types and
		// a default one otherwise.
		if (!inputInfo.isSupported()) {
			switch (screenType) {
			case 17:
				demoControl = new DemoInputControlCase17(context);
				break;
			case 26:
				demoControl = new DemoInputControlCase26(context);
				break;
			case 27:
				demoControl = new DemoInputControlCase27(context);
				break;
			case 44:
				demoControl = new DemoInputControlCase44(context);
				break;
			case 45:
				demoControl = new DemoInputControlCase45(context);
				break;
			default:
				demoControl = new DemoInputControlDefault(context);
				break;
			}
		}
	}

	/**
	 * 	コマンド「スクリーンインフォメーション」受信
	 */
	public final void setScreenInfo(int curId, String screenInfo, String screenId) {
		if (!enabled)
			return;
		Log2.debug("InputControl", "-COMMAND- SCREEN TYPE (" + curId + ") : " + screenId);
		// Marks screen info for setItemInfo and allows the next complete item batch to be
		// assembled.
		dirtyFlags[1] = true;
		incomingList.setPage(curId, screenId, screenInfo);
		listComplete = true;
	}
	
	public final void setDemoItemsAt(int at, ArrayList items) {
		if (demoControl != null) {
			demoControl.step(at);
			demoControl.fillList(items);
		}
	}
	
	public final void setDemoItems(ArrayList items) {
		if (demoControl != null)
			demoControl.fillList(items);
	}
	
	public final void setDemoKeyItems(DemoInputControlBase.eInputControlDemoKey key, ArrayList items) {
		if (demoControl != null) {
			demoControl.pressKey(key);
			demoControl.fillList(items);
		}
	}

	public final void setUpdateRequested(boolean update) {
		updateRequested = update;
	}
	
	/**
	 * Fills one item of the current type-1 page from a 1-based index and returns true only when
	 * that completes the pending selection. Items outside the current page are ignored.
	 */
	public final boolean applyItemUpdate(int listSize, int itemIndex, int itemType, String itemName, String artUrl) {
		boolean done = false;
		if (!listInfo.getPageInfo().isType1())
			return done;
		if (currentPageInfo == null)
			return done;
		final int index = itemIndex - 1;
		if (index < currentPageInfo.pageInfo.range.getLocation()
			|| index >= currentPageInfo.pageInfo.range.getLocation() + currentPageInfo.pageInfo.range.getLength())
			return done;
		
		final InputControlItemInfo item = listInfo.items.get(index);
		int artIndex = -1;
		// An art URL already known for this page reuses its index; a new one gets the next free
		// index.
		if (artUrl != null && artUrl.length() > 0) {
			artIndex = currentPageInfo.imageUrl.GetImageUrlIndex(artUrl);
			if (artIndex < 0)
				artIndex = currentPageInfo.imageUrl.SetImageUrl(artUrl);
		}
		item.setArtUrlIndex(artIndex);
		item.itemName = itemName != null ? itemName : "";
		item.itemType = (byte)itemType;
		// This matches any item inside the batch starting at pendingSelection.start.
		if (pendingSelection != null && itemIndex >= pendingSelection.start
			&& itemIndex - pendingSelection.start < pendingSelection.selected.length) {
			pendingSelection.selected[itemIndex - pendingSelection.start] = true;
			boolean allSelected = true;
			for (boolean flag : pendingSelection.selected) {
				if (!flag) {
					allSelected = false;
					break;
				}
			}
			// A completed selection that covers the whole remaining range clears it; one
			// overlapping only its start or end trims that side, e.g. range 48 to 96 and selection
			// 49 with 10 items leave Range(58, 38).
			if (allSelected) {
				final int from = pendingSelection.start;
				final int count = pendingSelection.selected.length;
				if (selectedRange != null) {
					final int selectionStart = from - 1;
					final int selectionEnd = selectionStart + count;
					final int rangeStart = selectedRange.getLocation();
					final int rangeEnd = rangeStart + selectedRange.getLength();
					if (selectionStart >= rangeStart && selectionEnd <= rangeEnd
						|| selectionStart <= rangeStart && selectionEnd > rangeStart
						|| selectionStart < rangeEnd && selectionEnd >= rangeEnd) {
						if (selectionStart <= rangeStart && selectionEnd >= rangeEnd)
							selectedRange = null;
						else if (selectionStart <= rangeStart && selectionEnd <= rangeEnd)
							selectedRange = rangeEnd == rangeStart ? null : new Range(selectionEnd, rangeEnd - selectionEnd);
						else if (selectionStart >= rangeStart && selectionEnd >= rangeEnd)
							selectedRange = selectionStart == rangeStart ? null : new Range(rangeStart, selectionStart - rangeStart);
					}
				}
				pendingSelection = null;
				// Once nothing is left to fetch, a page taken from the cache is renewed, while a
				// page of a list longer than the received lines is looked up in the cache by its
				// items.
				if (selectedRange == null && updateRequested) {
					if (cacheIndex >= 0) {
						cache.touch(cacheIndex);
						Log2.debug("InputControl", "CACHE RENEW : " + cacheIndex);
					} else if (listInfo.getLineInfo().getCount() > listInfo.getPosition()) {
						if (cacheIndex != -2)
							cacheIndex = cache.lookup(screenType, currentPageInfo);
						else
							cacheIndex = cache.lookup(screenType, pages[currentPage], currentPageInfo.arrayItem.size(), 0, currentPageInfo.arrayItem);
						// A cache hit replaces the snapshot with the cached page and writes its
						// items back into listInfo.
						if (cacheIndex >= 0) {
							currentPageInfo = cache.get(cacheIndex);
							restorePage(currentPageInfo);
						}
					}
				}
				done = true;
			}
		}
		return done;
	}
	
	public final InputControlListPaging getPage(int page) {
		if (pages == null || page < 0 || page >= pages.length)
			return null;
		return pages[page];
	}
	
	/**
	 * Also drops the cache, so getCache returns null afterwards.
	 */
	public final void destroy() {
		lastLabel = null;
		pages = null;
		currentPage = -1;
		focusPage = -1;
		currentPageInfo = null;
		selectedRange = null;
		if (pendingSelection != null)
			pendingSelection = null;
		pendingItems.clear();
		cache.clear();
		cache = null;
		if (demoControl != null) {
			demoControl.stopTimer();
			demoControl = null;
		}
	}

	public final void resetDemoItems(ArrayList items) {
		if (demoControl != null) {
			demoControl.handlePrevious();
			demoControl.fillList(items);
		}
	}

	public final void setNamesHidden(boolean hidden) {
		namesHidden = hidden;
	}

	public final String getImageUrl(int itemIndex) {
		// Looks up artwork by the index stored with an item; null when no page is loaded.
		return currentPageInfo == null ? null : currentPageInfo.imageUrl.GetImageUrl(itemIndex);
	}

	public final void markListSealed() {
		listSealed = true;
	}

	public final void replaceDemoItems(ArrayList items) {
		if (demoControl != null) {
			demoControl.stepBack();
			demoControl.fillList(items);
		}
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

    /**
     * コマンド「スクリーンラインインフォメーション」受信
     */
    public final void requestScreenLine(final int screenLineCount) {
        if (!enabled) {
            return;
        }

        Log2.debug("InputControl", "-COMMAND- GET SCREEN LINE");

        dirtyFlags[0] = true;
        incomingList.setCount(screenLineCount);
        incomingList.setPosition(screenLineCount);
    }
	
	public final void refreshDemoItems(ArrayList items) {
		if (demoControl != null) {
			demoControl.reset();
			demoControl.fillList(items);
		}
	}

	/**
	 * Returns whether clearListInfo ran since the last call and resets the flag.
	 */
	public final boolean consumeListChanged() {
		final boolean changed = listChanged;
		listChanged = false;
		return changed;
	}

	public final Range getSelectedRange() {
		// Converts the stored 0-based start to 1-based for callers; the length is unchanged.
		return selectedRange == null ? null : new Range(selectedRange.getLocation() + 1, selectedRange.getLength());
	}

	public final void updateDemoItems(ArrayList items) {
		if (demoControl != null) {
			demoControl.resetToStart();
			demoControl.fillList(items);
		}
	}
	
	public final void setScreenLine(int screenLine) {
		if (!enabled)
			return;
		this.screenLine = screenLine;
		// Both cursors are set together, so this alone never makes needsListUpdate or
		// refreshScreenInfo see a cursor change.
		incomingList.cursor = screenLine;
		listInfo.cursor = screenLine;
	}
	
	public final int getFocusPage() {
		// Returns currentPage, not focusPage.
		return currentPage;
	}

	public final void setDemoFocus(ArrayList items) {
		if (demoControl != null)
			demoControl.appendInfo(items);
	}

	public final ListPageCache getCache() {
		return cache;
	}

	public final int getScreenLine() {
		return screenLine;
	}

	public final void clearScreenLine() {
		screenLine = -1;
	}

	/**
	 * Clips the 1-based request to the current page and merges it into selectedRange. E.g. on page
	 * 48 to 96, from 40 with 20 items gives Range(48, 11), and then from 60 with 10 items widens
	 * it to Range(48, 21).
	 */
	public final void extendSelection(int from, int count) {
		if (currentPage < 0)
			return;
		final int pageStart = pages[currentPage].range.getLocation();
		final int pageEnd = pageStart + pages[currentPage].range.getLength();
		final int rangeStart = from - 1;
		final int rangeEnd = rangeStart + count;
		if (rangeStart >= pageStart && rangeEnd <= pageEnd
			|| rangeStart <= pageStart && rangeEnd > pageStart
			|| rangeStart < pageEnd && rangeEnd >= pageEnd) {
			final int mergedStart = Math.max(rangeStart, pageStart);
			final int mergedEnd = Math.min(rangeEnd, pageEnd);
			if (selectedRange == null) {
				selectedRange = new Range(mergedStart, mergedEnd - mergedStart);
			} else {
				final int oldStart = selectedRange.getLocation();
				int mergedLoc = mergedStart;
				int mergedLen = selectedRange.getLength();
				final int oldEnd = oldStart + selectedRange.getLength();
				// The merged range takes the lower start and the higher end of the two ranges.
				if (mergedStart < oldStart)
					mergedLen += oldStart - mergedStart;
				else
					mergedLoc = oldStart;
				if (mergedEnd > oldEnd)
					mergedLen += mergedEnd - oldEnd;
				selectedRange = new Range(mergedLoc, mergedLen);
			}
		}
	}
}
