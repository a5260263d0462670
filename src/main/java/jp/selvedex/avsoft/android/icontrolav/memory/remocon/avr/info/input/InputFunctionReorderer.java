/*
 * Edits the order of an InputFunctionList on a private copy of its entries; moves, sort and reset
 * touch only the copy until commit replaces the list's entries with it.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public final class InputFunctionReorderer
{
	final InputFunctionList list;
	
	private final LinkedList order;
	
	public InputFunctionReorderer (InputFunctionList list)
	{
		// 指定リストと同じ項目集合かつ同じ順序で初期化する
		this.list = list;
		this.order = new LinkedList(list.entries);
	}
	
	private int indexOfOrder (InputFunctionEntry item)
	{
		// 新順序内での項目インデックスを返す
		return this.order.indexOf(item);
	}
	
	public final void commit ()
	{
		// リストに内容を反映する
		this.list.entries.clear();
		this.list.entries.addAll(this.order);
	}
	
	/**
	 * The index of to is taken after from is removed, so from lands directly before it: moving D
	 * before B in A, B, C, D gives A, D, B, C.
	 */
	public final boolean moveBefore (InputFunctionEntry from, InputFunctionEntry to)
	{
		// 指定項目が指定項目の前に来るよう、リニアに移動する
		if ((from == null) || (to == null)) return false;
		if (! this.order.contains(from)) return false;
		if (from.equals(to))
		{
			// そのまま残る
			return true;
		}
		this.order.remove(from);
		this.order.add(this.indexOfOrder(to), from);
		return true;
	}
	
	/**
	 * The sort is stable, so entries with equal order values keep their current relative order.
	 */
	public final InputFunctionReorderer sort ()
	{
		// 定義の順序値に従って並べ替える
		Comparator comp = new InputFunctionOrderComparator(this);
		Collections.sort(this.order, comp);
		return this;
	}
	
	/**
	 * One slot later than moveBefore: moving A after C in A, B, C, D removes A, finds C at 1 and
	 * inserts at 2, giving B, C, A, D.
	 */
	public final boolean moveAfter (InputFunctionEntry from, InputFunctionEntry to)
	{
		// 指定項目が指定項目の後ろに来るよう、リニアに移動する
		if ((from == null) || (to == null)) return false;
		if (! this.order.contains(from)) return false;
		if (from.equals(to))
		{
			// そのまま残る
			return true;
		}
		this.order.remove(from);
		this.order.add(this.indexOfOrder(to) + 1, from);
		return true;
	}
	
	/**
	 * Rebuilds the copy from the table, then sorts. Each entry's state is reset at once, but the
	 * list order changes only on commit.
	 */
	public final InputFunctionReorderer reset ()
	{
		// 全ての編集を初期化し、既定の順序に戻す
		this.order.clear();
		for (int i = 0, n = this.list.table.functions.getCount(); i < n; ++i)
		{
			// 既知機能の中で既定順を保つ
			Object function = (CodedFunctionDefinition) this.list.table.functions.getAt(i);
			InputFunctionEntry entry = (InputFunctionEntry) this.list.entryByFunction.get(function);
			entry.reset();
			this.order.add(entry);
		}
		for (int i = 0, n = this.list.table.sourceInfos.getCount(); i < n; ++i)
		{
			// 新規ソースをその後に追加
			Object source = (SourceInfo) this.list.table.sourceInfos.getAt(i);
			InputFunctionEntry entry = (InputFunctionEntry) this.list.entryByFunction.get(source);
			entry.reset();
			this.order.add(entry);
		}
		// 正準順序に戻す
		return this.sort();
	}
	
}
