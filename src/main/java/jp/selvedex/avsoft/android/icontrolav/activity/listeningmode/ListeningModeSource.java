/*
 * Declares a listening-mode list source: a type code fixed at construction plus abstract item
 * access, view binding, refresh and release; onClose does nothing unless a subclass overrides it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

abstract class ListeningModeSource {
    public final int type;
    ListeningModeSource(int type) {
        this.type = type;
    }

    public void onClose() { }
    abstract public int getCount();
    abstract public int getSelectedIndex();
    abstract public Object getItem(int index);
    abstract public void bindView(int type, View view);
    abstract public void refresh();
    abstract public void release();
    abstract public int getItemType(int index);
}
