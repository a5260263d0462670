package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsHelper;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;

/**
 * Orderable list of input function entries for one table: coded functions first, then sources,
 * each entry also reachable from its definition through entryByFunction. The order is changed
 * through an InputFunctionReorderer, which edits a copy and writes it back on commit. writeValue
 * saves the entries' states in that order so InputFunctionListFactory can rebuild it later.
 * Coded-only queries skip source entries via asCode.
 */
public final class InputFunctionList implements ValueWriter
{
	/**
	 * Built in the static block straight from the constructor, so it keeps construction order
	 * rather than the sorted order create produces.
	 */
	public static final InputFunctionList defaultList;
	
	final LinkedList entries = new LinkedList();
	
	/**
	 * Keyed by definition object; findEntry, the factory and the reorderer's reset depend on every
	 * table definition having an entry here.
	 */
	final HashMap entryByFunction = new HashMap();
	
	final InputFunctionTable table;
	
	private InputFunctionList (InputFunctionTable table)
	{
		// 既知のソース機能からリストを生成
		if (table == null) throw new NullPointerException();
		//
		this.table = table;
		//
		for (int i = 0, n = table.functions.getCount(); i < n; ++i)
		{
			CodedFunctionDefinition item = (CodedFunctionDefinition) table.functions.getAt(i);
			InputFunctionEntry entry = InputFunctionEntry.fromCode(item);
			this.entries.add(entry);
			this.entryByFunction.put(item, entry);
		}
		//
		for (int i = 0, n = table.sourceInfos.getCount(); i < n; ++i)
		{
			SourceInfo item = (SourceInfo) table.sourceInfos.getAt(i);
			InputFunctionEntry entry = InputFunctionEntry.fromItem(item);
			this.entries.add(entry);
			this.entryByFunction.put(item, entry);
		}
	}
	
	InputFunctionList (InputFunctionTable table, byte unused)
	{
		this(table);
	}
	
	public static InputFunctionList create (InputFunctionTable table)
	{
		// ソート済みになっているインスタンスを生成
		InputFunctionList list = new InputFunctionList(table);
		// Sorting by order value makes the initial order independent of table position:
		// definitions with orders 3, 1, 2 end up as 1, 2, 3, with functions and sources
		// interleaved by order.
		list.createReorderer().sort().commit();
		return list;
	}
	
	public static ArrayValueSource createFactory (InputFunctionTable table)
	{
		// 保存値から復元するファクトリーを生成する
		return new InputFunctionListFactory(table);
	}
	
	public final InputFunctionTable getTable ()
	{
		return this.table;
	}
	
	/**
	 * Unknown codes map to the table's fallback definition, which has no entry, so they yield null
	 * instead of an entry.
	 */
	public final InputFunctionEntry findEntry (int paramId)
	{
		// 機能コードを持つエントリーを検索結果とする
		Object definition = this.table.functions.getFunctionByCode(paramId);
		InputFunctionEntry item = (InputFunctionEntry) this.entryByFunction.get(definition);
		return (item == null) ? null : item.asCode();
	}
	
	/**
	 * The predicate must be non-null; source entries are never offered to it.
	 */
	public final InputFunctionEntry findFirst (InputFunctionPredicate predicate)
	{
		for (Iterator i = this.entries.iterator(); i.hasNext(); )
		{
			InputFunctionEntry item = ((InputFunctionEntry) i.next()).asCode();
			//
			if (item == null) continue;
			if (predicate.matches(item)) return item;
		}
		//
		return null;
	}
	
	/**
	 * Unlike the coded-only queries, this passes source entries too; a null filter adds every
	 * entry.
	 */
	public final void addFiltered (List list, InputFunctionFilter filter)
	{
		for (Iterator i = this.entries.iterator(); i.hasNext(); )
		{
			InputFunctionEntry item = (InputFunctionEntry) i.next();
			if ((filter != null) && (! filter.matches(item))) continue;
			list.add(item);
		}
	}
	
	/**
	 * A null predicate adds every coded entry.
	 */
	public final void addMatching (List list, InputFunctionPredicate predicate)
	{
		for (Iterator i = this.entries.iterator(); i.hasNext(); )
		{
			InputFunctionEntry item = ((InputFunctionEntry) i.next()).asCode();
			//
			if (item == null) continue;
			if ((predicate == null) || (predicate.matches(item))) list.add(item);
		}
	}
	
	@Override
	public final void writeValue (PrefsWriter writer, String prefName)
	{
		// リレーションレコードを登録する
		InputFunctionItem[] records = new InputFunctionItem[this.entries.size()];
		for (int i = 0; i < records.length; ++i) records[i] = ((InputFunctionEntry) this.entries.get(i)).state;
		PrefsHelper.writeRecords(writer, prefName + ".item", records);
	}
	
	public final InputFunctionReorderer createReorderer ()
	{
		// このインスタンス用のリオーダラーを生成する
		return new InputFunctionReorderer(this);
	}
	
	public final boolean hasMatch (InputFunctionPredicate predicate)
	{
		// 条件を満たすリレーションを持っていれば真
		for (Iterator i = this.entries.iterator(); i.hasNext(); )
		{
			InputFunctionEntry item = ((InputFunctionEntry) i.next()).asCode();
			//
			if (item == null) continue;
			if (predicate.matches(item)) return true;
		}
		//
		return false;
	}
	
	/**
	 * Throws IndexOutOfBoundsException when the list is empty.
	 */
	public final InputFunctionEntry getFirst ()
	{
		// 先頭にあたるエントリーを返す
		return (InputFunctionEntry) this.entries.get(0);
	}
	
	static
	{
		// 既定の機能リストを生成
		defaultList = new InputFunctionList(InputFunctionTable.DEFAULT);
	}
	
}
