/*
 * Turns a JSON array of flag names into twenty fixed boolean switches, each set from what
 * InputFunctionTable.containsString reports for its key string. A missing array makes every switch
 * true, which is how DEFAULT is built, and a JSON error while checking one name turns only that
 * switch on.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import org.json.JSONArray;
import org.json.JSONException;

public final class InputFlags
{
	/**
	 * Every switch true, since it passes a null array.
	 */
	static final InputFlags DEFAULT = new InputFlags();
	
	public final boolean outputPanel;
	
	public final boolean videoPanel;
	
	public final boolean audioPanel;
	
	public final boolean topMenu;
	
	public final boolean toolsMenu;
	
	public final boolean status;
	
	public final boolean chLevel;
	
	public final boolean clearKey;
	
	public final boolean display;
	
	public final boolean category;
	
	public final boolean direct;
	
	public final boolean band;
	
	public final boolean preset;
	
	public final boolean tunerEdit;
	
	public final boolean homeMenu;
	
	public final boolean returnKey;
	
	public final boolean classKey;
	
	public final boolean favorite;
	
	public final boolean ipodControl;
	
	public final boolean mpx;
	
	private InputFlags ()
	{
		// 既定値を使う
		this(null);
	}
	
	/**
	 * Accepts null; with an array, each switch takes containsString's answer for its own key, e.g.
	 * audioPanel for "audiop", returnKey for "return" and classKey for "class".
	 */
	InputFlags (JSONArray flags)
	{
		// 各フラグを設定する
		this.audioPanel  = readFlag(flags, "audiop");
		this.videoPanel  = readFlag(flags, "videop");
		this.topMenu     = readFlag(flags, "topMenu");
		this.toolsMenu   = readFlag(flags, "toolsMenu");
		this.homeMenu    = readFlag(flags, "homeMenu");
		this.returnKey   = readFlag(flags, "return");
		this.status      = readFlag(flags, "status");
		this.outputPanel = readFlag(flags, "outputp");
		this.chLevel     = readFlag(flags, "chlevel");
		this.classKey    = readFlag(flags, "class");
		this.clearKey    = readFlag(flags, "clear");
		this.display     = readFlag(flags, "display");
		this.favorite    = readFlag(flags, "favorite");
		this.category    = readFlag(flags, "category");
		this.preset      = readFlag(flags, "preset");
		this.direct      = readFlag(flags, "direct");
		this.ipodControl = readFlag(flags, "ipodControl");
		this.tunerEdit   = readFlag(flags, "tunerEdit");
		this.mpx         = readFlag(flags, "mpx");
		this.band        = readFlag(flags, "band");
	}
	
	InputFlags (JSONArray flags, byte unused)
	{
		this(flags);
	}
	
	/**
	 * Errs toward true: both a null array and a JSONException return true, so a malformed entry
	 * enables the switch rather than hiding it.
	 */
	private static boolean readFlag (JSONArray flags, String name)
	{
		// 指定文字列が含まれるかを返す。配列が無ければ真とする
		if (flags == null) return true;
		try
		{
			return InputFunctionTable.containsString(flags, name);
		}
		catch (JSONException e)
		{
			// 既定の値を返す
			return true;
		}
	}
	
}
