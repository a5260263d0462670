/*
 * Builds a HighlightNode from a spec that must be a HighlightSpec, and starts it at its low level.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * 描画要素の生成装置<br>
 * 
 * 強調ハイライトを含む描画要素を生成します。
 * 
 */
final class HighlightNodeFactory implements ModelNodeFactory
{
	/**
	 * 生成メソッド<br>
	 * 
	 * 強調ハイライトを返します。
	 */
	@Override
	public ModelNode create(final ModelNodeBuilder spec)
	{
		final HighlightNode node = new HighlightNode((HighlightSpec)spec);
		node.applyLowLevel();
		return node;
	}
}
