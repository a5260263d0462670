/*
 * Model builder spec carrying the ring mesh and disc that LightingNodeFactory combines into a
 * LightingNode's model.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.Disc;
import org.calmelin.android.render.RingMesh;

/**
 * 回転灯投光描画用のデザイン構成要素<br>
 * 
 */
final class LightingSpec extends ModelNodeBuilder
{
	/** 回転灯の光輪 */
	RingMesh lightRing;

	/** 投光 */
	Disc     beam;

	LightingSpec(final String groupName)
	{
		super(groupName);
	}
}
