/*
 * Loads listening-mode definitions from a JSON document and answers lookups against them. parse
 * reads three option lists, a map of named groups and up to three extras maps, and the private
 * constructor only stores them. findGroup locates the group holding a paramLM code, and
 * nextParamInGroup, displayName and isEffective build on it. displayName falls back to an extras
 * map, chosen by the chip and protocol arguments, when the group item has no name.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ListeningModeTable {

	/**
	 * Every list and map is empty, so findGroup finds nothing: displayName returns null,
	 * isEffective returns false and nextParamInGroup returns its paramLm unchanged.
	 */
	public static final ListeningModeTable DEFAULT = new ListeningModeTable(
		"FYXX",
		new OptionList(
			new OptimumMode[0]
		),
		new OptionList(
			new FlaggedOption[0]
		),
		new OptionList(
			new GroupEntry[0]
		),
		new ListeningModeTable$GroupsMap(),
		new ListeningModeTable$ExtrasMap(),
		new ListeningModeTable$ExtrasMap(),
		new ListeningModeTable$ExtrasMap()
	);

	/**
	 * Throws JSONException when a required key is missing or mistyped: generation, categories with
	 * optimum, direct and order, groups, or extras. Throws ClassCastException if the top-level
	 * value is not an object. extrasNeoX and extrasDsp2Chips are optional and default to empty
	 * maps.
	 */
	public static ListeningModeTable parse(String content) throws JSONException {
		JSONObject root = (JSONObject)new JSONTokener(content).nextValue();

		String generation = root.getString("generation");
		JSONObject categories = root.getJSONObject("categories");
		OptionList
			optimum = parseOptimum(categories.getJSONArray("optimum")),
			direct = parseDirect(categories.getJSONArray("direct")),
			order = parseOrder(categories.getJSONArray("order"));
		ListeningModeTable$GroupsMap groups = parseGroups(root.getJSONObject("groups"));
		ListeningModeTable$ExtrasMap extras = parseExtras(root.getJSONArray("extras"));
		ListeningModeTable$ExtrasMap
			extras_neoX = root.has("extrasNeoX") ?
				parseExtras(root.getJSONArray("extrasNeoX")) : new ListeningModeTable$ExtrasMap(),
			extras_dsp2chips = root.has("extrasDsp2Chips") ?
				parseExtras(root.getJSONArray("extrasDsp2Chips")) :
				new ListeningModeTable$ExtrasMap();

		return new ListeningModeTable(
			generation,
			optimum,
			direct,
			order,
			groups,
			extras,
			extras_neoX,
			extras_dsp2chips
		);
	}
	public static AssetCache createSource() {
		return AssetCache.create(
			DEFAULT,
			new ListeningModeParser()
		);
	}
	private static OptionList parseOptimum(JSONArray ary) throws JSONException {
		OptimumMode[] result = new OptimumMode[ary.length()];
		for (int i = 0; i < result.length; i++) {
			JSONObject obj = ary.getJSONObject(i);
			String title = obj.getString("title");
			ModeFlags flags = parseFlags(obj.getJSONObject("flags"));
			int
				paramSr = obj.getInt("paramSR"),
				paramLm = parseParam(obj.getString("paramLM")),
				mask = parseParam(obj.getString("mask"));
			boolean
				onOptSur = obj.getBoolean("onOptSur"),
				onNotOptSur = obj.getBoolean("onNotOptSur");

			result[i] = new OptimumMode(
				title,
				flags,
				paramSr,
				paramLm,
				mask,
				onOptSur,
				onNotOptSur
			);
		}
		return new OptionList(result);
	}

	public final OptionList optimumModes, directModes, orderModes;
	public final String generation;

	private final ListeningModeTable$GroupsMap groups;
	private final ListeningModeTable$ExtrasMap extras, extrasNeoX, extrasDsp2Chips;

	private static ModeFlags parseFlags(JSONObject obj) throws JSONException {
		return new ModeFlags(
			obj.getBoolean("sport"),
			obj.getBoolean("tv"),
			obj.getBoolean("game"),
			obj.getBoolean("music"),
			obj.getBoolean("movie")
		);
	}

	/**
	 * Scans the HashMap in its unspecified key order and returns the first group whose hasCode
	 * accepts paramLm, or null. If a code sits in more than one group, which group wins is not
	 * fixed.
	 */
	private IndexedTable findGroup(int paramLm) {
		Iterator gItr = this.groups.keySet().iterator();
		while (gItr.hasNext()) {
			String key = (String)gItr.next();
			IndexedTable group = (IndexedTable)this.groups.get(key);
			if (group.hasCode(paramLm)) {
				return group;
			}
		}
		return null;
	}

	/**
	 * Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so "0x0101" gives 257
	 * and "017" gives 15. Any exception, including one from a null or malformed string, yields 0.
	 */
	private static int parseParam(String src) {
		int result = 0;
		try {
			result = Integer.decode(src);
		} catch (Exception ex) {}
		return result;
	}

	private static ListeningModeTable$GroupsMap parseGroups(JSONObject obj) throws JSONException {
		ListeningModeTable$GroupsMap result = new ListeningModeTable$GroupsMap();
		// Only these six keys are read; other keys in the groups object are ignored, and an absent
		// key simply gets no entry.
		String[] KEYS = new String[] {
			"auto", "stereo", "standard", "advance", "thx", "other",
		};
		for (int i = 0, I = KEYS.length; i < I; i++) {
			String key = KEYS[i];
			if (obj.has(key)) {
				JSONArray group = obj.getJSONArray(key);
				GroupItem[] item = new GroupItem[group.length()];
				for (int j = 0; j < item.length; j++) {
					JSONObject itemObj = group.getJSONObject(j);
					int
						paramLm = itemObj.has("paramLM") ?
							parseParam(itemObj.getString("paramLM")) :
							0,
						paramLmd = itemObj.has("paramLMD") ?
							parseParam(itemObj.getString("paramLMD")) :
							0;
					// isNull is true for an absent key as well as for an explicit JSON null, so
					// either case leaves the item unnamed and sends displayName to the extras
					// maps.
					String
						name = itemObj.isNull("name") ?
							null :
							itemObj.getString("name"),
						notAtmos = itemObj.has("notAtmos") ?
							itemObj.getString("notAtmos") : null,
						notDtsX = itemObj.has("notDtsX") ?
							itemObj.getString("notDtsX") : null;
					boolean centerSpread = itemObj.has("centerSpread") &&
						itemObj.getBoolean("centerSpread");
					item[j] = new GroupItem(
						paramLm,
						paramLmd,
						name,
						centerSpread,
						notAtmos,
						notDtsX
					);
				}

				result.put(key, new IndexedTable(key, item));
			}
		}
		return result;
	}
	private static OptionList parseDirect(JSONArray ary) throws JSONException {
		FlaggedOption[] result = new FlaggedOption[ary.length()];
		for (int i = 0; i < result.length; i++) {
			JSONObject obj = ary.getJSONObject(i);
			String title = obj.getString("title");
			ModeFlags flags = parseFlags(obj.getJSONObject("flags"));
			int
				paramSr = obj.getInt("paramSR"),
				paramLm = parseParam(obj.getString("paramLM")),
				mask = parseParam(obj.getString("mask"));
			boolean isOptSur = obj.has("isOptimumSurround") &&
				obj.getBoolean("isOptimumSurround");

			result[i] = new FlaggedOption(
				title,
				flags,
				paramSr,
				paramLm,
				mask,
				isOptSur
			);
		}
		return new OptionList(result);
	}
	private static OptionList parseOrder(JSONArray ary) throws JSONException {
		GroupEntry[] result = new GroupEntry[ary.length()];
		for (int i = 0; i < result.length; i++) {
			JSONObject obj = ary.getJSONObject(i);
			String group = obj.getString("group");
			String title = obj.getString("title");
			int paramSr = obj.getInt("paramSR");

			result[i] = new GroupEntry(group, title, paramSr);
		}
		return new OptionList(result);
	}

	private static ListeningModeTable$ExtrasMap parseExtras(JSONArray ary) throws JSONException {
		ListeningModeTable$ExtrasMap result = new ListeningModeTable$ExtrasMap();

		for (int i = 0, I = ary.length(); i < I; i++) {
			JSONObject obj = ary.getJSONObject(i);
			int paramLm = parseParam(obj.getString("paramLM"));
			JSONArray nameAry = obj.getJSONArray("names");
			String[] names = new String[nameAry.length()];

			for (int j = 0; j < names.length; j++) {
				names[j] = nameAry.getString(j);
			}

			// Keys are autoboxed Integer codes; a repeated paramLM replaces the earlier entry.
			result.put(paramLm, new ExtrasEntry(paramLm, names));
		}

		return result;
	}

	private ListeningModeTable(
		String generation,
		OptionList optimumModes,
		OptionList directModes,
		OptionList orderModes,
		ListeningModeTable$GroupsMap groups,
		ListeningModeTable$ExtrasMap extras,
		ListeningModeTable$ExtrasMap extrasNeoX,
		ListeningModeTable$ExtrasMap extrasDsp2Chips
	) {
		this.generation = generation;
		this.optimumModes = optimumModes;
		this.directModes = directModes;
		this.orderModes = orderModes;

		this.groups = groups;
		this.extras = extras;
		this.extrasNeoX = extrasNeoX;
		this.extrasDsp2Chips = extrasDsp2Chips;
	}

	public final int nextParamInGroup(GroupEntry current, int paramLm) {
		IndexedTable
			currentTable = groupOf(current),
			nextTable = findGroup(paramLm);
		// If the current entry's group has no table, the code is returned as is.
		if (currentTable == null) {
			return paramLm;
		}
		if (currentTable == nextTable) {
			// Starts one past the current item and wraps with modulo, returning the first item
			// with a non-empty name. With size 4 and the current item at index 2, it checks
			// indexes 3, 0, 1 and then 2, so a lone named item returns itself.
			int startIndex = nextTable.indexOf(nextTable.getByCode(paramLm)) + 1;

			for (int i = 0; i < nextTable.size(); i++) {
				GroupItem gi = nextTable.get(
					(startIndex + i) % nextTable.size()
				);
				if (gi.name != null && !gi.name.equals("")) {
					return gi.paramLm;
				}
			}

			return paramLm;
		}
		else {
			// paramLm belongs to another group or to none, so jump to the first item of the
			// current entry's group.
			return currentTable.get(0).paramLm;
		}
	}

	public final String displayName(
		int paramLm,
		int dspTypeLMD,
		byte protocol,
		boolean hasDsp2Chips,
		boolean force_normalDspOnly
	) {
		IndexedTable group = findGroup(paramLm);
		if (group == null) {
			return null;
		}
		GroupItem gItem = group.getByCode(paramLm);

		// A named item returns its notAtmos text when one is set, unless force_normalDspOnly is
		// true; otherwise it returns the plain name.
		if (gItem.name != null) {
			if (force_normalDspOnly || gItem.notAtmos == null) {
				return gItem.name;
			}
			else {
				return gItem.notAtmos;
			}
		}
		else {
			ListeningModeTable$ExtrasMap extras = this.extras;

			// extrasDsp2Chips takes priority over extrasNeoX, and each applies only when
			// non-empty. With hasDsp2Chips true, protocol 0x01 and both maps filled, the Dsp2Chips
			// map is used.
			if (!this.extrasDsp2Chips.isEmpty() && hasDsp2Chips) {
				extras = this.extrasDsp2Chips;
			}
			else if (!this.extrasNeoX.isEmpty() &&
				protocol == (byte)0x01
			) {
				extras = this.extrasNeoX;
			}

			ExtrasEntry eItem = (ExtrasEntry)extras.get(paramLm);
			// dspTypeLMD indexes the entry's names; a missing entry, or an index outside 0 to
			// size-1, gives null.
			if ((eItem != null) && (dspTypeLMD >= 0) && (dspTypeLMD < eItem.size())) {
				return (String)eItem.get(dspTypeLMD);
			}
		}

		return null;
	}

	public final IndexedTable groupOf(GroupEntry entry) {
		return (IndexedTable)this.groups.get(entry.group);
	}

	/**
	 * Returns the item's centerSpread only when center_Spread_off is true and paramLm belongs to a
	 * group; otherwise returns false.
	 */
	public final boolean isEffective(int paramLm, boolean center_Spread_off) {
		if (center_Spread_off) {
			IndexedTable group = findGroup(paramLm);
			if (group != null) {
				GroupItem gItem = group.getByCode(paramLm);
				return gItem.centerSpread;
			}
		}
		return false;
	}
}
