/*
 * Builds a LightingNode from a LightingSpec after setting the spec's model to a composite of its
 * ring and beam.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.Composite;
import org.calmelin.android.render.GlDrawable;

/**
 * 描画要素の生成装置<br>
 * 
 * 回転灯の投光描画要素を生成します。
 * 
 */
final class LightingNodeFactory implements ModelNodeFactory
{
	/**
	 * 生成メソッド<br>
	 * 
	 * 回転灯の投光要素を返します。
	 */
	@Override
	public ModelNode create(final ModelNodeBuilder spec)
	{
		final LightingSpec s = (LightingSpec)spec;
		// Set before construction, because the LightingNode constructor configures the main model.
		spec.model = new Composite(new GlDrawable[]{s.lightRing, s.beam});
		return new LightingNode(s);
	}
}
