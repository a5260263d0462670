/*
 * Runs when a FeatureGroup resets: it shows the name plate for the group's first part, sets the
 * activity's resetRequested flag, then records each control's current index as the baseline that
 * HideFeatureTask later compares against.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * 機能項目を表示処理する.
 */
final class ShowFeatureTask implements Runnable {
    /** 機能項目グループ */
    final FeatureGroup group;

    /**
     * コンストラクタ.
     * 
     * @param group
     *            機能項目グループ
     */
    ShowFeatureTask(FeatureGroup group) {
	this.group = group;
    }

    @Override
    public final void run() {
	// 先頭のアイテムを表示します。
	group.activity.showNamePlate((ControlBase) group
		.getFirstPart(), true, true);
	// フラグを有効にします。
	group.activity.resetRequested = true;
	// 現在の値を記録します。
	group.commitStates();
    }
}
