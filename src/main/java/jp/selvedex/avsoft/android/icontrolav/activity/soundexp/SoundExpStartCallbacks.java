/*
 * Chain item that prepares the physics view. On activity start it calls next() on the chain first,
 * disables operations when the controller reports a lock, and then resets, loads and updates the
 * view's images in that order. On a selection change it acts only when the index equals the
 * front-high slot code.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.common.ChainItem;

/**
 * 画面初期化のタスクを実行する.
 */
final class SoundExpStartCallbacks extends ChainItem {

	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	SoundExpStartCallbacks(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityStarted() {
		this.getChain().next();
		AvrController controller = SoundExpActivity.getController();
		if (controller.isOperationLocked()) {
			this.activity.getPhysicsView().disableOperations();
		}
		this.activity.getPhysicsView().resetImages();
		this.activity.getPhysicsView().loadData();
		this.activity.getPhysicsView().updateImages();
	}

	@Override
	public final void onSelectionChanged(int selectedIndex) {
		// For any other index the chain's next() is not called here and the view is left
		// unchanged.
		if (selectedIndex == SoundExpActivity.getRemoconMemory().status.changeTracker.frontHighSlot
				.getCode()) {
			this.getChain().next();
			SoundExpView view = this.activity.getPhysicsView();
			view.update();
		}
	}
}
