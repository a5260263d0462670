/*
 * Builds a ScaleNode from a spec that must be a ScaleSpec; the node sets its own level.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * 描画要素の生成装置<br>
 * 
 * スケールマークの描画要素を生成します。
 * 
 */
final class ScaleNodeFactory implements ModelNodeFactory
{
	/**
	 * 生成メソッド<br>
	 * 
	 * スケールマークを返します。
	 */
	@Override
	public ModelNode create(final ModelNodeBuilder spec)
	{
		return new ScaleNode((ScaleSpec)spec);
	}
}
