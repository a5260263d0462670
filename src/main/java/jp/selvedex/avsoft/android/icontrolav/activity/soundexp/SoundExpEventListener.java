package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;

/**
 * Activityのイベントリスナです. ・ダイアログの結果通知のリスナ ・状態の通知
 */
final class SoundExpEventListener implements ModeListener {
	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	SoundExpEventListener(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onKey(byte status) {
		// Features are prepared before the unavailable dialog is shown. Any status other than 12
		// clears the flag.
		if (status == 12) {
			// 利用不可の場合
			// 利用不可フラグを立てます。
			activity.physicsUnavailable = true;

			// 全ての機能項目を準備します。
			activity.prepareFeatures(activity.features);

			// 利用不可ダイアログを表示します。
			activity.showDialog(SoundExpActivity.unavailableDialogId);
		} else {
			// 利用不可でない場合
			// 利用不可フラグを倒します。
			activity.physicsUnavailable = false;
		}
	}

	@Override
	public final void onModeChanged(SoundExpMode dialog, boolean isPositive) {
		if (dialog == activity.dataManager) {
			// 未登録の場合、否定時はダイアログを戻します。
			boolean reset = !activity.taskScheduler.isFinished(activity.renderListener);
			// Only the main zone's mode is handled. When it turns inactive, the zone is switched on
			// again while the render listener is unregistered; once it is registered, the activity
			// finishes instead. When it turns active, the wait ends: the condition moves to the
			// finished list and the features load.
			if (!isPositive) {
				if (reset) {
					dialog.activate();
					// the line receiver's zone mode (ATA) goes on by its set form, AvrDevice.setAta, whose
					// report ends the wait (in demo mode the mode starts off)
					if (SoundExpActivity.getController() instanceof AvrDevice) {
						((AvrDevice) SoundExpActivity.getController()).setAta(1);
					}
				} else {
					activity.finish();
				}
			} else {
				activity.taskScheduler.cancel(activity.renderListener);
			}
		}
	}

}
