/*
 * Plain mutable holder for a labelled list: a label, an entries list, start and end positions and
 * a flag. A new item has a fresh list, both positions at 0 and the flag clear.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;

public final class ListItem {
    public String label;
    public ArrayList entries;
    public int start;
    public int end;
    public boolean flagged;

    public ListItem() {
        this(null);
    }

    public ListItem(String str) {
        this.label = str;
        this.entries = new ArrayList();
        this.start = 0;
        this.end = 0;
        this.flagged = false;
    }
}
