/*
 * Callback that supplies the outgoing text for a command code and is told when that code's text
 * changes.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

interface TextListener {

    public abstract String getText(int i);

    public abstract void notify(int i);
}
