/*
 * Record factory passed to array reading: getValue builds one AvrConnectionSettings from the
 * reader under the given key using the stored Context, and getElements supplies a typed array of
 * the requested length.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Context;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class InputFunctionEntryFactory
 implements ArrayValueSource
{
 private final Context context;

 InputFunctionEntryFactory(Context ctx)
 {
  context = ctx;
 }

 @Override
 public final Object getValue(PrimitiveReader reader, String key)
 {
  return AvrConnectionSettings.createFromPrefs(reader, key, context);
 }

 @Override
 public final Object[] getElements(int length)
 {
  return new AvrConnectionSettings[length];
 }
}
