/*
 * Holds three copies of a list taken at construction; size and get read one, while getCopy hands
 * out another by reference, so changes made through it reach later getCopy callers but not get.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import java.util.ArrayList;

public final class SnapshotList
{
    private ArrayList<Object> items, backup, copy;
    
    public SnapshotList(ArrayList newArray){
        super();
        this.backup = new ArrayList<Object>(newArray);
        this.copy = new ArrayList<Object>(newArray);
        this.items = new ArrayList<Object>(newArray);
    }
    
    public final int size()
    {
        return this.items.size();
    }

    public final Object get(int postion)
    {
        return items.get(postion);
    }

    public final ArrayList getCopy()
    {
        return this.copy;
    }
}
