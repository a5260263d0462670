/*
 * Level spec with a reflector renderer for HighlightNode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.WavefrontRenderer;

/**
 * 高輝度部分描画用のデザイン構成要素<br>
 * 
 */
final class HighlightSpec extends LevelNodeSpec
{
	/** 画像レンダラ(回転灯部分) */
	WavefrontRenderer   reflector;

	HighlightSpec(final String groupName)
	{
		super(groupName);
		// Low and high levels are 4 and 5 for this spec.
		lowLevel = 4;
		highLevel = 5;
	}
}
