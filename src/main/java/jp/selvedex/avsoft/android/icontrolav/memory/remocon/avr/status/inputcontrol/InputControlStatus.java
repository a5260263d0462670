/*
 * Holds the current input-control state: source, page info, line info, per-item slots, item count,
 * position and cursor. setCount must run before setPage, because setPage builds one item slot per
 * stored count. Setters replace null with the EMPTY instances, so the getters never return null.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

public final class InputControlStatus {

    private InputSource inputSource = InputSource.NONE;
    private InputControlPageInfo pageInfo = InputControlPageInfo.EMPTY;
    private InputControlLineInfo lineInfo = InputControlLineInfo.EMPTY;
    public final ArrayList<InputControlItemInfo> items = new ArrayList<InputControlItemInfo>();
    private int count = 0;
    private int position = 0;

    /**
     * setPage and reset both restore -1.
     */
    public int cursor = -1;

    final void setCount(final int count) {
        this.count = count;
    }

    /**
     * Replaces the page info and rebuilds the items from the current count, so a stale count
     * yields the wrong number of slots.
     */
    final void setPage(final int type, final String status, final String flag) {
        setPageInfo(new InputControlPageInfo(type, status, flag));

        items.clear();
        for (int i = 0; i < count; ++i) {
            final InputControlItemInfo info = new InputControlItemInfo();
            items.add(info);
        }

        // For any type except 1, position jumps to count and line info becomes linked. With count
        // 5 that gives base range 1 to 6 and count 5. Type 1 keeps the existing position and line
        // info.
        if (!pageInfo.isType1()) {
            position = count;
            setLineInfo(new InputControlLinkedLineInfo(this, count + 1, count));
        }

        cursor = -1;
    }

    final void setInputSource(final InputSource inputSource) {
        this.inputSource = inputSource;
    }

    final void setLineInfo(final InputControlLineInfo lineInfo) {
        this.lineInfo = lineInfo == null ?
                InputControlLineInfo.EMPTY :
                lineInfo;
    }

    final void setPageInfo(final InputControlPageInfo pageInfo) {
        this.pageInfo = pageInfo == null ?
                InputControlPageInfo.EMPTY :
                pageInfo;
    }

    public final InputSource getInputSource() {
        return inputSource;
    }

    public final InputControlPageInfo getPageInfo() {
        return pageInfo;
    }

    public final InputControlLineInfo getLineInfo() {
        return lineInfo;
    }

    /**
     * Restores every field to the values it starts with.
     */
    public final void reset() {
        inputSource = InputSource.NONE;
        count = 0;
        setPageInfo(InputControlPageInfo.EMPTY);
        setLineInfo(InputControlLineInfo.EMPTY);
        position = 0;
        items.clear();
        cursor = -1;
    }

    public final int getCount() {
        return count;
    }

    public final int getPosition() {
        return position;
    }

    final void setPosition(final int position) {
        this.position = position;
    }
}
