/*
 * Holds the input-function configuration parsed from one JSON document: coded functions, source
 * infos, per-function and per-source options, icon file names, and named sets of control buttons,
 * cursor buttons, play keys and parameter selectors. parse builds every table through private
 * static helpers and hands them to the private constructor; DEFAULT is the empty fallback. Lookups
 * combine the tables: a definition resolves its detail against this table, and the detail's title,
 * subtitle and tag name the play panel, control-button set and cursor-button set to fetch.
 * Selector-aware methods read single-digit values from a status string passed by the caller.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import jp.selvedex.avsoft.android.icontrolav.common.AssetCache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class InputFunctionTable {
    /**
     * Empty table with generation "FYXX" and no entries, handed to the cache built by
     * createProvider.
     */
    public static final InputFunctionTable DEFAULT = new InputFunctionTable();
    final InputFunctionDetailMap functionOptions;
    private final IconsMap icons;
    private final ActionMap controlButtons;
    private final InputFlagsMap cursorButtons;
    private final PlayPanelTable playPanels;
    private final ParamSelectorTable paramSelectors;
    final SourceInfoOptionTable sourceInfoOptions;
    public final String generation;
    public final CodedFunctionTable functions;
    public final SourceInfoTable sourceInfos;

    private InputFunctionTable() {
        this("FYXX",
                new CodedFunctionTable(),
                new SourceInfoTable(),
                new InputFunctionDetailMap(),
                new SourceInfoOptionTable(),
                new ActionMap(),
                new InputFlagsMap(),
                new PlayPanelTable(),
                new IconsMap(),
                new ParamSelectorTable()
        );
    }

    private InputFunctionTable(String generation, CodedFunctionTable functions, SourceInfoTable sourceInfos,
                              InputFunctionDetailMap functionOptions,
                              SourceInfoOptionTable optionsParam5, ActionMap detailedValues, InputFlagsMap optionsParamR,
                              PlayPanelTable idStrings, IconsMap iconMap, ParamSelectorTable selectorMap) {
        this.generation = generation;
        this.functions = functions;
        this.sourceInfos = sourceInfos;
        this.functionOptions = functionOptions;
        this.sourceInfoOptions = optionsParam5;
        this.icons = iconMap;
        this.controlButtons = detailedValues;
        this.cursorButtons = optionsParamR;
        this.playPanels = idStrings;
        this.paramSelectors = selectorMap;
    }

    /**
     * Pairs DEFAULT with an InputFunctionTableLoader in an AssetCache; how and when the cache
     * loads is decided by AssetCache.
     */
    public static AssetCache createProvider() {
        return AssetCache.create(DEFAULT, new InputFunctionTableLoader());
    }

    /**
     * Every top-level key is required except cursorButtons, so a missing array, or a non-object
     * element inside one, makes org.json throw JSONException and no table is returned. The
     * selectors come from the top-level "RGF" array.
     */
    public static InputFunctionTable parse(String json) throws JSONException {
        // A top-level value that is not a JSON object fails this cast with ClassCastException
        // rather than JSONException.
        JSONObject obj = (JSONObject) new JSONTokener(json).nextValue();
        String generation = obj.getString("generation");
        CodedFunctionTable functions = parseFunctions(obj.getJSONArray("functions"));
        SourceInfoTable sourceVals = parseSourceInfos(obj.getJSONArray("sourceInfos"));
        InputFunctionDetailMap options = parseFunctionOptions(obj.getJSONArray("functionOptions"));
        IconsMap icons = parseIcons(obj.getJSONArray("icons"));
        ActionMap buttons = parseControlButtons(obj.getJSONArray("controlButtons"));
        // Without cursorButtons the map is empty, so cursor-button lookups find no named sets.
        InputFlagsMap cursorButtons = obj.has("cursorButtons") ?
                parseCursorButtons(obj.getJSONArray("cursorButtons")) : new InputFlagsMap();
        PlayPanelTable panels = parsePlayPanels(obj.getJSONArray("playPanels"));
        SourceInfoOptionTable optionsParam5 = parseSourceInfoOptions(obj.getJSONArray("sourceInfoOptions"));
        ParamSelectorTable paramSelectors = parseParamSelectors(obj.getJSONArray("RGF"));
        return new InputFunctionTable(generation, functions, sourceVals, options,
                optionsParam5, buttons, cursorButtons, panels, icons, paramSelectors);
    }

    /**
     * paramFN, name, iconName and order are required; controller becomes null when absent.
     */
    private static CodedFunctionDefinition parseFunction(JSONObject json) throws JSONException {
        int paramFN = json.getInt("paramFN");
        String name = json.getString("name");
        String idString = json.getString("iconName");
        int order = json.getInt("order");
        String controller = json.has("controller") ? json.getString("controller") : null;
        int paramSLI = -1;
        // paramSLI is optional: a missing key or a string Integer.decode rejects leaves -1. Decode
        // accepts a sign and radix prefixes, so "0x1F" gives 31 and "010" gives 8.
        try {
            paramSLI = Integer.decode(json.getString("paramSLI"));
        } catch (JSONException e) {
            // do nothing
        } catch (NumberFormatException e) {
            // do nothing
        }
        return new CodedFunctionDefinition(paramFN, paramSLI, name, idString, order, controller);
    }

    /**
     * Keeps the JSON order; the array length fixes the table size.
     */
    private static CodedFunctionTable parseFunctions(JSONArray jsonArray) throws JSONException {
        CodedFunctionDefinition[] values = new CodedFunctionDefinition[jsonArray.length()];
        for (int i = 0; i < values.length; i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            values[i] = parseFunction(obj);
        }
        return new CodedFunctionTable(values);
    }

    /** iconMapに登録されていないリソースにfallbackする場合 */
    private String lookupIconFile(String displayName) {
        // Icons missing from the map fall back to a name built from the prefix, so "tuner" becomes
        // "control_inputsel_tuner" and a null name gives "control_inputsel_null".
        String ret = icons.get(displayName);
        if (ret == null) {
            ret = "control_inputsel_" + displayName;
        }
        return ret;
    }

    /**
     * Returns the source's own resourceKey without consulting the icon map.
     */
    public static String iconFileOf(SourceInfo sourceInfo) {
        return sourceInfo.resourceKey;
    }

    /**
     * playPanel and controlButtons default to "default" and controller to null when absent;
     * paramGHH becomes the source's id.
     */
    private static SourceInfoTable parseSourceInfos(JSONArray jsonArray) throws JSONException {
        SourceInfo[] values = new SourceInfo[jsonArray.length()];
        for (int i = 0; i < values.length; i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            int paramId = json.getInt("paramGHH");
            String name = json.getString("name");
            String idString = json.getString("iconName");
            int order = json.getInt("order");
            String controller = json.has("controller") ? json.getString("controller") : null;
            String playPanel = json.has("playPanel") ? json.getString("playPanel") : "default";
            String controlButtons = json.has("controlButtons") ? json.getString("controlButtons") : "default";
            values[i] = new SourceInfo(paramId, name, idString, order, controller, playPanel, controlButtons);
        }
        return new SourceInfoTable(values);
    }

    /**
     * Linear, case-sensitive exact match; value must be non-null because equals is called on it.
     * Turns flag and button name lists into booleans.
     */
    static boolean containsString(JSONArray jsonArray, String value) throws JSONException {
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            if (value.equals(jsonArray.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first element named "iconsAndroid" is read and later sets are skipped by the break;
     * within its table a repeated iconName keeps the last fileName.
     */
    private static IconsMap parseIcons(JSONArray jsonArray) throws JSONException {
        IconsMap entries = new IconsMap();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject paramSet = jsonArray.getJSONObject(i);
            if (!"iconsAndroid".equals(paramSet.getString("name"))) {
                continue;
            }
            JSONArray jsonArray2 = paramSet.getJSONArray("table");
            for (int j = 0; j < jsonArray2.length(); j++) {
                JSONObject obj = jsonArray2.getJSONObject(j);
                entries.put(obj.getString("iconName"), obj.getString("fileName"));
            }
            break;
        }
        return entries;
    }

    /**
     * paramSTU and paramSSC3 default to -1, playPanel and controlButtons to "default",
     * cursorButtons to null; the flags array is required.
     */
    private static InputFunctionDetailMap parseFunctionOptions(JSONArray jsonArray2) throws JSONException {
        InputFunctionDetailMap options = new InputFunctionDetailMap();
        for (int i = 0; i < jsonArray2.length(); i++) {
            JSONObject json = jsonArray2.getJSONObject(i);
            int paramFN = json.getInt("paramFN");
            int paramSTU = json.has("paramSTU") ? json.getInt("paramSTU") : -1;
            int paramSSC3 = json.has("paramSSC3") ? json.getInt("paramSSC3") : -1;
            String playPanel = json.has("playPanel") ? json.getString("playPanel") : "default";
            String controlButtons = json.has("controlButtons") ? json.getString("controlButtons") : "default";
            String cursorButtons = json.has("cursorButtons") ? json.getString("cursorButtons") : null;
            String[] selectors;
            // Without an "RGF" array the selector name list is empty rather than null.
            if (!json.has("RGF")) {
                selectors = new String[0];
            } else {
                JSONArray jsonArray1 = json.getJSONArray("RGF");
                selectors = new String[jsonArray1.length()];
                for (int j = 0; j < selectors.length; j++) {
                    selectors[j] = jsonArray1.getString(j);
                }
            }
            JSONArray jsonArray = json.getJSONArray("flags");
            boolean zone = containsString(jsonArray, "zoneVideoOut");
            boolean notZone = containsString(jsonArray, "zoneNotVideoOut");
            boolean isReversible = containsString(jsonArray, "sendReturnOnSourceInfo");
            boolean connect = containsString(jsonArray, "shownOnlyInSelected");
            boolean connectMozzart = containsString(jsonArray, "albumArtOnPlay");
            boolean connectMozzart2 = containsString(jsonArray, "albumArtOnList");
            boolean isDirect = containsString(jsonArray, "isHdmiInput");
            boolean isAssign = containsString(jsonArray, "isAssignInterceptor");
            boolean isAddable = containsString(jsonArray, "addFavorite");
            boolean isRemovable = containsString(jsonArray, "removeFavorite");
            boolean isDemo = containsString(jsonArray, "hiddenOnDemo");
            boolean isNone = containsString(jsonArray, "unselectable");
            boolean isEditable = containsString(jsonArray, "prohibitRename");
            boolean isEdited = containsString(jsonArray, "uneditable");
            boolean isSub = containsString(jsonArray, "hiddenOnSubZone");
            boolean isSubOnly = containsString(jsonArray, "toolsAlwaysEffective");
            boolean prohibitDisplayFormat = containsString(jsonArray, "prohibitDisplayFormat");
            boolean prohibitCursorFunction = containsString(jsonArray, "prohibitCursorFunction");
            // Arguments are positional: each flag string lands in the FunctionFlags slot at the
            // same position, so reordering either list changes which flag a string sets.
            FunctionFlags flagSet = new FunctionFlags(zone, notZone, isReversible, connect,
                    connectMozzart, connectMozzart2, isDirect, isAssign,
                    isAddable, isRemovable, isDemo, isNone,
                    isEditable, isEdited, isSub, isSubOnly, prohibitDisplayFormat,
                    prohibitCursorFunction);
            // Stored under paramFN; what happens to a repeated paramFN is up to putDetail.
            InputFunctionDetailMap.putDetail(options, paramFN, paramSTU, paramSSC3, playPanel, controlButtons, cursorButtons,
                    selectors, flagSet);
        }
        return options;
    }

    /**
     * Each named entry becomes a ControlButtons whose booleans say which of seven button names
     * appear in its buttons array.
     */
    private static ActionMap parseControlButtons(JSONArray json) throws JSONException {
        ActionMap ret = new ActionMap();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            String key = obj.getString("name");
            JSONArray jsonArray = obj.getJSONArray("buttons");
            ControlButtons value = new ControlButtons(
                    containsString(jsonArray, "return"),
                    containsString(jsonArray, "enter"),
                    containsString(jsonArray, "topMenu"),
                    containsString(jsonArray, "ipodControl"),
                    containsString(jsonArray, "category"),
                    containsString(jsonArray, "channel"),
                    containsString(jsonArray, "spotify")
            );
            ret.store(key, value);
        }
        return ret;
    }

    private static InputFlagsMap parseCursorButtons(JSONArray json) throws JSONException {
        InputFlagsMap ret = new InputFlagsMap();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            String key = obj.getString("name");
            // InputFlags interprets the raw buttons array itself.
            InputFlags value = new InputFlags(obj.getJSONArray("buttons"));
            ret.store(key, value);
        }
        return ret;
    }

    /**
     * Each panel records which of eight key names its keys array lists.
     */
    private static PlayPanelTable parsePlayPanels(JSONArray json) throws JSONException {
        PlayPanelTable panels = new PlayPanelTable();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            String key = obj.getString("name");
            JSONArray array = obj.getJSONArray("keys");
            PlayKeys keys = new PlayKeys(
                    containsString(array, "play"),
                    containsString(array, "stop"),
                    containsString(array, "prev"),
                    containsString(array, "next"),
                    containsString(array, "scanFwd"),
                    containsString(array, "scanRev"),
                    containsString(array, "volUp"),
                    containsString(array, "volDown"));
            // A repeated panel name replaces the earlier entry.
            panels.entries.put(key, keys);
        }
        return panels;
    }

    /**
     * Keyed by paramGHH, so a repeated id replaces the earlier option. Defaults are the "default"
     * panel and control buttons and a null cursor set.
     */
    private static SourceInfoOptionTable parseSourceInfoOptions(JSONArray json) throws JSONException {
        SourceInfoOptionTable options = new SourceInfoOptionTable();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            int paramId = obj.getInt("paramGHH");
            String playPanel = obj.has("playPanel") ? obj.getString("playPanel") : "default";
            String controlButtons = obj.has("controlButtons") ? obj.getString("controlButtons") : "default";
            String cursorButtons = obj.has("cursorButtons") ? obj.getString("cursorButtons") : null;
            JSONArray jsonArray = obj.getJSONArray("flags");
            boolean connect= containsString(jsonArray, "shownOnlyInSelected");
            boolean connectMozzart= containsString(jsonArray, "albumArtOnPlay");
            boolean isDemo = containsString(jsonArray, "hiddenOnDemo");
            boolean isNone = containsString(jsonArray, "unselectable");
            boolean isEditable = containsString(jsonArray, "uneditable");
            boolean prohibitDisplayFormat = containsString(jsonArray, "prohibitDisplayFormat");
            // Only six flags are read here, passed by position to the RestrictionFlags
            // constructor.
            RestrictionFlags flagSet = new RestrictionFlags(connect, connectMozzart, isDemo,
                    isNone, isEditable, prohibitDisplayFormat);
            // playPanel, controlButtons and cursorButtons become the option's title, subtitle and
            // tag, which getPlayKeys, getButtons and getCursorButtons read back.
            SourceInfoOption detail = new SourceInfoOption(flagSet, playPanel, controlButtons,
                    cursorButtons);
            options.entries.put(paramId, detail);
        }
        return options;
    }

    /**
     * name and offset are required; a selector without "values" gets an empty array, so
     * getValueLabel can only use the selector's own controller.
     */
    private static ParamSelectorTable parseParamSelectors(JSONArray json) throws JSONException {
        ParamSelectorTable selectors = new ParamSelectorTable();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            String name = obj.getString("name");
            int offset = obj.getInt("offset");
            // controller is null if not specified
            String controller = obj.has("controller") ? obj.getString("controller") : null;
            // iconName is null if not specified
            String iconName = obj.has("iconName") ? obj.getString("iconName") : null;
            ParamValue[] values;
            if (!obj.has("values")) {
                values = new ParamValue[0];
            } else {
                JSONArray jsonArray = obj.getJSONArray("values");
                values = new ParamValue[jsonArray.length()];
                for (int j = 0; j < values.length; j++) {
                    JSONObject obj2 = jsonArray.getJSONObject(j);
                    int value = obj2.getInt("value");
                    String controller2 = obj2.has("controller") ? obj2.getString("controller") : null;
                    values[j] = new ParamValue(value, controller2);
                }
            }
            ParamSelector sel = new ParamSelector(name, offset, controller, iconName, values);
            // Keyed by the selector's name; a repeated name keeps the last one parsed.
            selectors.byName.put(sel.name, sel);
        }
        return selectors;
    }

    /** Returns the first selector of the function whose current value is positive, or null. */
    private ParamSelector findSelector(CodedFunctionDefinition function, String selectors) {
        // Example: labels "a" and "b", where "a" is not in the table and "b" has offset 1; for
        // selectors "03" indexFor gives 3, so "b" is returned. A digit 0 or an out-of-range
        // offset, which yields -1, skips the selector.
        for (String s : getFunctionOptions(function).labels) {
            ParamSelector selector = this.paramSelectors.byName.get(s);
            if (selector != null && selector.indexFor(selectors) > 0) {
                return selector;
            }
        }
        return null;
    }

    public final String resolveIcon(SourceInfo input) {
        // Null input gives null; otherwise the source's displayName goes through the icon map with
        // the prefix fallback.
        return input == null ? null : lookupIconFile(input.displayName);
    }

    public final String getDisplayName(CodedFunctionDefinition function, String selectors) {
        if (function == null) {
            return null;
        }

        ParamSelector selector = this.findSelector(function, selectors);
        // A matching selector's iconName overrides the function's displayName before the icon
        // lookup.
        String displayName = selector != null && selector.iconName != null ?
                selector.iconName : function.displayName;
        return lookupIconFile(displayName);
    }

    public final ControlButtons getButtons(InputFunctionDefinition function) {
        // The subtitle names the control-button set; for a SourceInfo the detail is its
        // SourceInfoOption, so this is the parsed controlButtons name or "default".
        String ret = function.resolveDetail(this).subtitle;
        return controlButtons.lookup(ret);
    }

    public final FunctionFlags getFunctionFlags(CodedFunctionDefinition function) {
        return getFlagsByParam(function.code);
    }

    public final CodedFunctionDefinition findFunction(int paramFN) {
        return functions.getFunctionByCode(paramFN);
    }

    public final String getValueLabel(CodedFunctionDefinition function, String selectors) {
        // Picks a label from the active selector: the controller of the ParamValue equal to the
        // current digit, else the selector's controller, else the function's resourceKey. Example:
        // offset 2 with a single value 1, selectors "002": digit 2 matches nothing, so the
        // selector's controller is used, or resourceKey when that is null.
        String uriBase = null;
        final ParamSelector selector = this.findSelector(function, selectors);
        if (selector != null) {
            uriBase = selector.controller;
            int value = selector.indexFor(selectors);
            ParamValue[] selectorValues = selector.values;
            for (ParamValue s : selectorValues) {
                if (s.value == value) {
                    uriBase = s.controller != null ? s.controller : selector.controller;
                    break;
                }
            }
        }
        return uriBase == null ? function.resourceKey : uriBase;
    }

    public final InputFlags getCursorButtons(InputFunctionDefinition function) {
        // The tag names the cursor-button set; for a source it is the parsed cursorButtons value,
        // null when absent, and lookup decides what null yields.
        String ret = function.resolveDetail(this).tag;
        return cursorButtons.lookup(ret);
    }

    public final InputFunctionDetail getFunctionOptions(CodedFunctionDefinition function) {
        return functionOptions.getDetail(function.code);
    }

    public final CodedFunctionDefinition findFunctionByOptionParam(int param) {
        // Maps an option parameter to the detail found for it, then to the coded function whose
        // code is that detail's keyCode.
        return findFunction(functionOptions.findByCommand(param).keyCode);
    }

    public final int getSelectedIndex(CodedFunctionDefinition function, String selectors) {
        // With an active selector the result is its digit, which is then always above zero.
        // Otherwise the digit at position function.code is used, or -1 when the code is outside
        // the string. Example: selectors "0312", code 2 gives '1' - '0' = 1; code 4 gives -1.
        int selectedIndex = -1;
        final ParamSelector selector = this.findSelector(function, selectors);
        if (selector != null) {
            selectedIndex = selector.indexFor(selectors);
        } else {
            int param = function.code;
            if (param >= 0 && param < selectors.length()) {
                selectedIndex = selectors.charAt(param) - '0';
            }
        }
        return selectedIndex;
    }

    public final SourceInfo findSourceInfo(int param) {
        return sourceInfos.getSourceInfo(param);
    }

    public final PlayKeys getPlayKeys(InputFunctionDefinition function) {
        // The title names the play panel; names not in the table, including null, get
        // PlayKeys.DEFAULT.
        String ret = function.resolveDetail(this).title;
        PlayKeys keys = playPanels.entries.get(ret);
        return keys == null ? PlayKeys.DEFAULT : keys;
    }

    public final int getFunctionParam(int functionId) {
        // Maps paramFN to the function's subCode, the parsed paramSLI; -1 when the lookup returns
        // null.
        CodedFunctionDefinition inputFunctionEntry = findFunction(functionId);
        return inputFunctionEntry != null ? inputFunctionEntry.subCode : -1;
    }

    public final Restrictions getRestrictions(InputFunctionDefinition function) {
        // For a source this is its RestrictionFlags, or the all-false default when it has no
        // option entry.
        return function.resolveDetail(this).spec;
    }

    public final int getFunctionIdByParam(int subCode) {
        // Reverse of getFunctionParam by linear scan: the first function in table order with that
        // subCode wins, and -1 when none matches. Passing -1 finds a function whose paramSLI was
        // missing or unparseable.
        CodedFunctionTable functions = this.functions;
        CodedFunctionDefinition entry = null;
        for (int i = 0; i < functions.getCount(); i++) {
            CodedFunctionDefinition candidate = (CodedFunctionDefinition) functions.getAt(i);
            if (candidate.subCode == subCode) {
                entry = candidate;
                break;
            }
        }
        return entry != null ? entry.code : -1;
    }

    public final FunctionFlags getFlagsByParam(int param) {
        // The cast holds for details built by parseFunctionOptions, which passes a FunctionFlags
        // for every entry.
        return (FunctionFlags) functionOptions.getDetail(param).spec;
    }
}
