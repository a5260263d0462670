/*
 * One entry of a CommandTable, holding an integer code, a command prefix and the latest text
 * received for it. Replies reach setText through TableCommandHandler; setText stores the text,
 * notifies the table's listener and then runs the subclass apply for each controller item. send
 * builds the outgoing string from the prefix plus lookupText or the listener's text, or sends a
 * query when disconnected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;

abstract class TableCommand {

    final int code;

    final String command;

    final CommandTable table;

    String text;

    TableCommand(CommandTable commandtable, int i, String s) {
        table = commandtable;
        text = "";
        code = i;
        command = s;
    }

    /**
     * Default returns an empty string; it is used only when needsText returns true.
     */
    String lookupText(int i, NriInfo nriinfo, InputFunctionTable inputfunctiontable) {
        return "";
    }

    final void setText(AvrController avrcontroller, String s) {
        // Null is stored as an empty string, so the text read through CommandTable.getText is
        // never null.
        text = s == null ? "" : s;
        table.notifyListener(code);
        // The listener is notified even when disconnected; items are walked only when the
        // controller is connected and has an item list.
        if(!avrcontroller.connected || avrcontroller.items == null) {
            return;
        }

        AvrListener listener;
        // apply runs in the for-update clause after each assignment, so every item, cast to
        // AvrListener, receives it once.
        for(Iterator iterator = avrcontroller.items.iterator(); iterator.hasNext(); apply(listener))
            listener = (AvrListener)iterator.next();

    }

    abstract void apply(AvrListener listener);

    /**
     * Subclasses return true to have send append lookupText instead of the table listener's text.
     */
    boolean needsText() {
        return false;
    }

    final boolean send(AvrController avrcontroller) {
        boolean flag;
        // Example: with command RGF and listener text 01, a connected controller receives RGF01
        // through sendCommand2, and a disconnected one receives ?RGF through sendCommand.
        if(needsText()) {
            String s = lookupText(code, avrcontroller.getDevice().info.getNriInfo(), avrcontroller.getFunctionTable());
            if(avrcontroller.isConnected()) {
                flag = avrcontroller.sendCommand2((new StringBuilder(String.valueOf(command))).append(s).toString());
            } else {
                flag = avrcontroller.sendCommandLocked((new StringBuilder(String.valueOf(command))).append(s).toString());
            }
        } else
        if(avrcontroller.isConnected())
            flag = avrcontroller.sendCommand2((new StringBuilder(String.valueOf(command))).append(table.getListenerText(code)).toString());
        else
            flag = avrcontroller.sendCommand((new StringBuilder("?")).append(command).toString());
        return flag;
    }

    final CommandHandler2 createHandler(AvrController avrcontroller)
    {
        return new TableCommandHandler(this, command, avrcontroller);
    }
}
