/*
 * Rebuilds a saved InputFunctionList. Saved records are matched back to entries and their edited
 * state is copied in, keeping the saved order; entries missing from the save follow in
 * construction order.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsHelper;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class InputFunctionListFactory implements ArrayValueSource
{
	private final InputFunctionTable table;
	
	InputFunctionListFactory (InputFunctionTable table)
	{
		this.table = table;
	}
	
	@Override
	public final Object getValue (PrimitiveReader reader, String prefKey)
	{
		// 保存値から復元して返却する
		InputFunctionList list = new InputFunctionList(this.table, (byte) 0);
		//
		InputFunctionItem[] states = (InputFunctionItem[]) PrefsHelper.readRecords(reader, prefKey + ".item", InputFunctionItem.FACTORY);
		//
		ArrayList sorted = new ArrayList();
		for (InputFunctionItem state : states)
		{
			// 既知の機能かソースを検索
			InputFunctionEntry item;
			// Records whose code or source id no longer resolves to an entry are dropped by the
			// check below.
			if (state.isTypeOne()) item = list.findEntry(state.getParam());
			else if (state.isTypeTwo())
			{
				int sourceId = state.getParam();
				Object info = list.table.sourceInfos.getSourceInfo(sourceId);
				InputFunctionEntry entry = (InputFunctionEntry) list.entryByFunction.get(info);
				item = (entry == null) ? null : entry.asItem();
			}
			else item = null;
			if (item == null) continue;
			//
			// 編集状態をコピーしてソート対象に加える
			item.state.copySkipped(state);
			sorted.add(item);
		}
		// 未登録の機能やソースがあるなら、ソート対象に加えておく
		for (Iterator i = list.entries.iterator(); i.hasNext(); )
		{
			InputFunctionEntry item = (InputFunctionEntry) i.next();
			if (! sorted.contains(item)) sorted.add(item);
		}
		// 正準化
		list.entries.clear();
		list.entries.addAll(sorted);
		//
		return list;
	}
	
	@Override
	public final Object[] getElements (int count)
	{
		// インスタンス配列を生成
		return new InputFunctionList[count];
	}
	
}
