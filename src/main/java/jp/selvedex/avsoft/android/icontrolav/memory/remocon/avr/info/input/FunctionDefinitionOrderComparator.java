/*
 * Orders function definitions ascending by their order value when a definition table is sorted;
 * for example orders 2 and 7 give -5, placing the first ahead. The stored table is not read by
 * compare.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.Comparator;

final class FunctionDefinitionOrderComparator implements Comparator
{
	final FunctionDefinitionTable table;
	
	FunctionDefinitionOrderComparator (FunctionDefinitionTable table)
	{
		// 対象のテーブルを取得する
		this.table = table;
	}
	
	@Override
	public final int compare (Object a, Object b)
	{
		InputFunctionDefinition ia = (InputFunctionDefinition) a;
		InputFunctionDefinition ib = (InputFunctionDefinition) b;
		// 順序値の差を返す
		return ia.order - ib.order;
	}
	
}
