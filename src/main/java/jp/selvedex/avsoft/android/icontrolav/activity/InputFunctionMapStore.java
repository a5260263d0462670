/*
 * Holds per-device input function lists in memory, keyed by the address each AvrConnectionSettings
 * reports, and persists them in the private SharedPreferences file "InputFunctionEditorMap". load
 * reads every record stored under "InputFunctionEditorEntry" into the map, getEntry and
 * createEntry read or add entries, and save writes the whole map back. Changes stay in memory
 * until save is called.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.common.PrefsHelper;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsReader;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class InputFunctionMapStore
{
 private final Map<String, AvrConnectionSettings> entries;

 private InputFunctionMapStore(AvrConnectionSettings[] elements)
 {
  entries = new HashMap<String, AvrConnectionSettings>();
  for (AvrConnectionSettings elem : elements)
  {
   // A later element with the same MAC address replaces an earlier one, so the map holds one entry
   // per address.
   entries.put(elem.getMacAddress(), elem);
  }
 }

 static InputFunctionMapStore load(Context ctx)
 {
  SharedPreferences source = ctx.getSharedPreferences("InputFunctionEditorMap",
    Context.MODE_PRIVATE);
  InputFunctionEntryFactory factory = new InputFunctionEntryFactory(ctx);
  AvrConnectionSettings[] items = (AvrConnectionSettings[]) PrefsHelper
    .readRecords(new SharedPrefsReader(source), "InputFunctionEditorEntry",
      factory);
  return new InputFunctionMapStore(items);
 }

 final InputFunctionList getEntry(String macAddr)
 {
  AvrConnectionSettings target = entries.get(macAddr);
  // Null means nothing is stored for that address; callers can then use createEntry.
  return target != null ? target.getInputSource() : null;
 }

 final InputFunctionList createEntry(String macAddr, String name, Context ctx)
 {
  AvrConnectionSettings entry = AvrConnectionSettings.create(macAddr, name, ctx);
  // Replaces any existing entry for the address, discarding its previous input list.
  entries.put(macAddr, entry);
  return entry.getInputSource();
 }

 final void save(Context ctx)
 {
  Object[] values = entries.values().toArray();
  AvrConnectionSettings[] cells = new AvrConnectionSettings[values.length];
  // The map's values come back as Object[], so they are copied into a typed array for
  // writeRecords.
  System.arraycopy(values, 0, cells, 0, cells.length);

  SharedPreferences dest = ctx.getSharedPreferences("InputFunctionEditorMap",
    Context.MODE_PRIVATE);
  SharedPrefsWriter writer = new SharedPrefsWriter(dest.edit());
  PrefsHelper.writeRecords(writer, "InputFunctionEditorEntry", cells);
  writer.commit();
 }
}
