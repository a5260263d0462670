/*
 * Runs when a FeatureGroup detaches: it commits the group's changes, which only happens if some
 * control moved from its recorded baseline, then clears the activity's resetRequested flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * 機能項目を終了処理する.
 */
final class HideFeatureTask implements Runnable {
    /** 機能項目グループ */
    final FeatureGroup group;

    /**
     * コンストラクタ.
     * 
     * @param group
     *            機能項目グループ
     */
    HideFeatureTask(FeatureGroup group) {
	this.group = group;
    }

    @Override
    public final void run() {
	// 変更をコミットします。
	group.commitChanges();
	// フラグを無効にします。
	group.activity.resetRequested = false;
    }
}
