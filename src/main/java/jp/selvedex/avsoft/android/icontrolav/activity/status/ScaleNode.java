/*
 * Level node that hangs its main model under the main model of the spec's node instead of under
 * the root, and starts at its high level.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.graphics.math.Model3d;

/**
 * 描画用ノード<br>
 * 
 * スピーカー選択用メーターのスケールマークを描画する。
 * 
 */
final class ScaleNode extends WaveLevelNode
{
	/** 生成装置 */
	static final ModelNodeFactory FACTORY6 = new ScaleNodeFactory();

	ScaleNode(final ScaleSpec spec)
	{
		super(spec);

		spec.node.getMainModel().addChild(getMainModel());

		applyHighLevel();
	}

	@Override
	public WaveLevelNode applyLowLevel()
	{
		// The low level scales uniformly to 1.35, and the high level to 1.05.
		getMainModel().getTransform().setScaleUniform(1.35f);
		return this;
	}

	@Override
	public WaveLevelNode applyHighLevel()
	{
		getMainModel().getTransform().setScaleUniform(1.05f);
		return this;
	}

	@Override
	public void attachTo(final Model3d root)
	{
		// マスターメーターのヘッドにぶら下がるので親にはぶらさがらない
	}
}
