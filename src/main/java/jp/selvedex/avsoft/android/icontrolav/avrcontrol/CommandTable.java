/*
 * Base for a table of TableCommand entries keyed by integer code: subclasses supply the entries
 * through getTable and register reply handlers through registerRg. dispatch looks a code up and
 * asks that entry to send itself to an AvrController, while an optional TextListener, set with
 * setListener, supplies outgoing text and is told when an entry's text changes.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import org.calmelin.util.ObjectArray;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.input.avrcontrol:
//            TextListener, TableCommand, AvrController

public abstract class CommandTable {

    private TextListener listener;

    /**
     * Linear scan of the subclass table that returns the first entry with a matching code, so with
     * duplicate codes the earlier entry wins; null when nothing matches.
     */
    private TableCommand findCommand(int i) {
        for(Iterator iterator = getTable().iterator(); iterator.hasNext();) {
            TableCommand tablecommand = (TableCommand)iterator.next();
            if(tablecommand.code == i) {
                return tablecommand;
            }
        }

        return null;
    }

    final String getText(int i) {
        return findCommand(i).text;
    }

    abstract ObjectArray getTable();

    abstract void registerRg(AvrController avrcontroller);

    public CommandTable()
    {
        listener = null;
    }

    final void setListener(TextListener textlistener)
    {
        listener = textlistener;
    }

    /**
     * An unknown code returns false without sending anything.
     */
    final boolean dispatch(AvrController avrcontroller, int i)
    {
        TableCommand tablecommand = findCommand(i);
        if(tablecommand == null)
            return false;
        else
            return tablecommand.send(avrcontroller);
    }

    final void notifyListener(int i) {
        if(listener != null) {
            listener.notify(i);
        }
    }

    /**
     * Yields an empty string when no listener is set, and TableCommand.send then appends nothing
     * after the command prefix.
     */
    final String getListenerText(int i) {
        String s;
        if(listener != null)
            s = listener.getText(i);
        else
            s = "";
        return s;
    }
}
