/*
 * Routes text replies from the receiver to handlers chosen by message prefix, and sends outgoing
 * commands through the CommandChannel it wraps. Subclasses fill the prefix map with
 * registerHandler or registerHandlers. dispatch hands each non-null message to a matching handler.
 * Handlers read the shared listener list (items) to notify listeners. A one-shot IndexListener is
 * fired with commandId by completeCallback and then dropped. Static helpers parse single digits,
 * decimal and hex text, returning a fallback value instead of throwing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import org.calmelin.util.LogFilter;
import org.calmelin.util.ObjectArray;
import org.calmelin.util.TaggedLog;

public class AvrCommandDispatcher
{
    private static final LogFilter demoFilter = new NonDemoFilter();
    public static final TaggedLog LOG = new TaggedLog("Command");
    /**
     * Keyed by CommandHandler2.prefix, so registering a second handler with the same prefix
     * replaces the first one.
     */
    private final HashMap handlers = new HashMap();
    protected List items;
    private IndexListener callback;
    protected final CommandChannel avr;
    private final int commandId;




    public AvrCommandDispatcher(CommandChannel commandchannel, int value)
    {
        items = null;
        callback = null;
        avr = commandchannel;
        commandId = value;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text; that is
     * caught and def is returned. For example, "12" gives 12 and "1a" gives def.
     */
    protected static int parseIntOrDefault(String value, int def)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (Exception e)
        {
            return def;
        }
    }

    /**
     * True only for a single digit from 1 to 9 at pos. For "1203", pos 2 reads "0", which gives
     * false. A pos at or past the end logs a warning and also gives false.
     */
    protected static boolean isDigitAt(String str, int pos)
    {
        if (pos >= str.length())
        {
            LOG.warn(String.format("outofbounds: index=%d string='%s'", new Object[] {
                Integer.valueOf(pos), str
            }));
            return false;
        } else
        {
            return parseIntOrDefault(str.substring(pos, pos + 1), 0) > 0;
        }
    }

    /**
     * Reads one character as a decimal digit, so digitAt("1203", 1) returns 2. A non-digit
     * character gives 0, and so does a pos at or past the end, which also logs a warning.
     */
    protected static byte digitAt(String str, int pos)
    {
        if (pos >= str.length())
        {
            LOG.warn(String.format("outofbounds: index=%d string='%s'", new Object[] {
                Integer.valueOf(pos), str
            }));
            return 0;
        } else
        {
            return (byte)parseIntOrDefault(str.substring(pos, pos + 1), 0);
        }
    }

    /**
     * "1F" gives 31 and unparsable text gives -1. Because the text "-1" also parses to -1, a
     * caller cannot tell that result from a failure.
     */
    protected static int parseHex(String value)
    {
        try
        {
            return Integer.parseInt(value, 16);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    public final void setItems(List list)
    {
        items = list;
    }

    protected final void registerHandler(CommandHandler2 commandhandler)
    {
        handlers.put(commandhandler.prefix, commandhandler);
    }


    protected final void registerHandlers(ObjectArray objectarray)
    {
        for (Iterator iterator = objectarray.iterator(); iterator.hasNext(); registerHandler((CommandHandler2)iterator.next())) { }
    }

    /**
     * Replaces any earlier callback without firing it. This base version always returns false.
     */
    public boolean setCallback(IndexListener indexlistener)
    {
        callback = indexlistener;
        return false;
    }

    protected final boolean sendItem(ListItem listitem)
    {
        return avr.sendCommand(listitem);
    }

    protected final void replaceCallback(IndexListener indexlistener)
    {
        callback = indexlistener;
    }

    protected final void clearHandlers()
    {
        handlers.clear();
    }

    protected final DeviceInfo getDeviceInfo()
    {
        return avr.getChannel();
    }
    protected final boolean isConnected()
    {
        return avr.isConnected();
    }
    /**
     * Fires at most once per registration, because the callback is cleared after notifying. Later
     * calls do nothing until a new callback is set.
     */
    protected final void completeCallback()
    {
        if (callback != null)
            callback.onIndexChanged(commandId);
        callback = null;
    }
    /**
     * Base answer is false. MhlAvrProfile overrides it.
     */
    public boolean hasPendingWork()
    {
        return false;
    }
    public final void clearItems()
    {
        items = null;
    }
    /**
     * Wraps the text in a ListItem; the result is whatever the channel's sendCommand returns.
     */
    public final boolean sendCommand(String s)
    {
        return sendItem(new ListItem(s));
    }
    /**
     * Messages that match no prefix are dropped silently. Because a prefix must be strictly
     * shorter, the bare message "ICA" reaches no handler, while "ICA1" reaches the handler
     * registered under "ICA".
     */
    public final void dispatch(String s)
    {
        if (s == null)
            return;
        // the first registered prefix that is strictly shorter than the message and starts it
        CommandHandler2 commandhandler = null;
        Iterator iterator = handlers.keySet().iterator();
        while (iterator.hasNext())
        {
            String prefix = (String)iterator.next();
            if (prefix.length() < s.length() && s.startsWith(prefix))
            {
                commandhandler = (CommandHandler2)handlers.get(prefix);
                break;
            }
        }
        if (commandhandler == null)
            return;
        // Any Throwable from a handler, such as one raised on a malformed reply, is printed and
        // logged here instead of reaching dispatch's caller.
        try
        {
            LOG.debugFiltered((new StringBuilder("<<<Rcv(AVR)>>>")).append(s).toString());
            commandhandler.handle(s);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            Log2.debug("Command", (new StringBuilder("AVR Method Error : ")).append(throwable).toString());
        }
    }
}
