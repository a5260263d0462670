/*
 * Handler that dispatch picks by its prefix; handle receives the whole message.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public abstract class CommandHandler2
{
    public final String prefix;

    public CommandHandler2(String s)
    {
        prefix = s;
    }
    public abstract void handle(String s);
}
