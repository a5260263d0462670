/*
 * Level node that adds a reflector mesh under its main model and a cone mesh at the root. Three
 * flags drive drawing. selected is set through setMainVisible, and focused and hovered through
 * their setters. When selected, focused shows the reflector and unfocused shows the main model;
 * when not selected, neither shows. The cone is enabled only when the node is both selected and
 * hovered.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.graphics.math.Model3d;

/**
 * 描画用ノード<br>
 * 
 * スピーカー選択のマークを描画する。
 * 
 */
final class HighlightNode extends WaveLevelNode
{
	/** 生成装置 */
	static final ModelNodeFactory FACTORY5 = new HighlightNodeFactory();

	private final ConeMesh       cone;
	private final ReflectorMesh reflector;

	private boolean              focused;
	private boolean              hovered;
	private boolean              selected;

	HighlightNode(final HighlightSpec spec)
	{
		super(spec);

		cone = new ConeMesh(spec.position);

		reflector = new ReflectorMesh(spec.reflector);
		getMainModel().addChild(reflector);

		// Starts focused, so a selected node shows the reflector instead of the main model until
		// setFocused(false).
		setFocused(true);
	}

	private void updateAppearance()
	{
		if(!selected)
		{
			super.setMainVisible(false);
			reflector.setMaterialEnabled(false);
		}
		else if(focused)
		{
			super.setMainVisible(false);
			reflector.setMaterialEnabled(true);
		}
		else
		{
			super.setMainVisible(true);
			reflector.setMaterialEnabled(false);
		}
	}

	private void updateCone()
	{
		final boolean f = selected && hovered;
		cone.setMaterialEnabled(f);
	}

	@Override
	public WaveLevelNode applyLowLevel()
	{
		super.applyLowLevel();
		// The low level widens the main model to 1.2 in x and z, and applyHighLevel restores unit
		// scale.
		getMainModel().getTransform().setScale(1.2f, 1.0f, 1.2f);
		return this;
	}

	@Override
	public void attachTo(final Model3d root)
	{
		super.attachTo(root);
		root.addChild(cone);
	}

	@Override
	public void setMainVisible(final boolean visible)
	{
		selected = visible;
		updateAppearance();
		updateCone();
	}

	public void setFocused(final boolean focused)
	{
		this.focused = focused;
		updateAppearance();
	}

	public void setHovered(final boolean value)
	{
		hovered = value;
		updateCone();
	}

	@Override
	public WaveLevelNode applyHighLevel()
	{
		super.applyHighLevel();
		getMainModel().getTransform().setScale(1.0f, 1.0f, 1.0f);
		return this;
	}

	@Override
	public boolean isMainActive()
	{
		return selected;
	}
}
