/*
 * Level spec keyed by enabledSpeakerKey of the group name, holding the node to hang under.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * スケールマークは強調ノードと同じクラスで対処する。
 * 
 */
final class ScaleSpec extends LevelNodeSpec
{
	/** スケールマークの本体を含むノード */
	ModelNode node;

	ScaleSpec(final String groupName) {
		super(StatusWorld.enabledSpeakerKey(groupName));
	}
}
