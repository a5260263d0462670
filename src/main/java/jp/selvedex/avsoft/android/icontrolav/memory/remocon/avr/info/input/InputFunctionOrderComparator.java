/*
 * Compares list entries by their definitions' order values, ascending; for example orders 5 and 2
 * give 3, putting the second entry first. The reorderer reference is stored but not consulted.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.Comparator;

final class InputFunctionOrderComparator implements Comparator
{
	final InputFunctionReorderer reorderer;
	
	InputFunctionOrderComparator (InputFunctionReorderer reorderer)
	{
		// 対象の再順序管理クラスを取得する
		this.reorderer = reorderer;
	}
	
	@Override
	public final int compare (Object a, Object b)
	{
		// 対象レコードを取得
		InputFunctionEntry recA = (InputFunctionEntry) a;
		InputFunctionEntry recB = (InputFunctionEntry) b;
		// 定義を取得
		InputFunctionDefinition funcA = recA.getDefinition();
		InputFunctionDefinition funcB = recB.getDefinition();
		// それぞれの順序を取得してその差を返す
		int orderA = funcA.order;
		int orderB = funcB.order;
		return orderA - orderB;
	}
	
}
