package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;
import android.graphics.RectF;

/**
 * 機能項目。
 */
final class FeatureGroup extends LayoutGroup {
	/** 親アクティビティ */
	final SoundExpActivity activity;
	/** 機能項目表示処理 */
	private Runnable showRunnable = new ShowFeatureTask(this);
	/** 機能項目終了処理 */
	private Runnable hideRunnable = new HideFeatureTask(this);

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 * @param item
	 *            描画するアイテム配列
	 */
	FeatureGroup(SoundExpActivity activity, ItemRenderer[] item) {
		// Every item must be a ControlBase; each gets this group as its attachment, and any
		// other type throws ClassCastException here.
		super(item);
		this.activity = activity;
		// 各コントロールに親を設定します。
		for (int i = 0; i < item.length; i++) {
			((ControlBase) item[i]).attachment = this;
		}
	}

	@Override
	final void onReset() {
		// The same runnable is reused for every show; it shows the name plate and records the
		// current values as the baseline.
		activity.runOnUiThread(showRunnable);
	}

	@Override
	protected final void computeFrameRect(float defaultWidth, float defaultHeight,
			RectF target) {
		// One button fills the area minus a margin of 5/320 of the shorter side. For example,
		// 320x480 gives left 5, top 5, right 315, bottom 475.
		if (this.getParts().length <= 1) {
			// 機能項目ボタンが一つだけの場合は、小さな余白を残して全体に広げます。
			float minEdge = (offsetX < offsetY) ? offsetX : offsetY;
			target.left = 5f * minEdge / 320f;
			target.top = target.left;
			target.right = offsetX - target.left;
			target.bottom = offsetY - target.top;
		} else {
			// 機能項目ボタンが複数ある場合、ボタンを中央にまとめます。
			float cx = offsetX;
			float cy = offsetY;
			// Several buttons are centred at the default size. For example, offsetX 320 with default
			// offsetX 200 gives left 60 and right 260.
			target.left = (cx - defaultWidth) / 2f;
			target.top = (cy - defaultHeight) / 2f;
			target.right = target.left + defaultWidth;
			target.bottom = target.top + defaultHeight;
		}
	}

	/**
	 * 画像リソースをロードします。
	 * 
	 * @param r
	 *            リソース
	 */
	final void loadResources(Resources r) {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).loadIcons(r);
		}
	}

	@Override
	public final void computeDragPosition(SoundExpItem cur, Placement currentP,
			Placement transitionP) {
		// Items that are not an ControllerPart skip the inherited transition and end one offsetX to the
		// right of where they start.
		if (cur instanceof ControllerPart) {
			super.computeDragPosition(cur, currentP, transitionP);
		} else {
			// 開始位置をそのまま現在位置とし、
			// 終了位置をその右にします。
			transitionP.set(currentP);
			transitionP.x += transitionP.width;
		}
	}

	/**
	 * 先頭のコントロールの強調表示を切り替えます。
	 * 
	 * @param value
	 *            強調表示するかどうか
	 */
	final void setSelected(boolean value) {
		((ControlBase) getParts()[0])
				.setHighlighted(value);
	}

	@Override
	final void arrangeParts(Placement[] paces) {
		float minEdge = (offsetX < offsetY) ? offsetX : offsetY;
		// Size scales with the shorter side, so 320 gives 60. Item 0 is 120 wide at the origin;
		// items 1 to 3 are 96 wide and 168 away. Beyond index 3, only size and angle are set.
		float itemSize = minEdge * 60f / 320f;
		for (int i = 0; i < paces.length; i++) {
			if (i == 0) {
				// 先頭のアイテムは原点に置きます。
				paces[i].width = itemSize * 2f;
				paces[i].y = paces[i].x = 0;
			} else {
				// 残りのアイテムは縮小して2.8の距離に置きます。
				paces[i].width = itemSize * 2f * 0.8f;
				switch (i) {
				case 1:
					paces[i].x = -2.8f * itemSize; // 左
					paces[i].y = 0;
					break;
				case 2:
					paces[i].x = -2.8f * itemSize;
					paces[i].y = 2.8f * itemSize; // 左下
					break;
				case 3:
					paces[i].x = 0;
					paces[i].y = 2.8f * itemSize; // 下
					break;
				}
			}
			paces[i].height = paces[i].width;
			// 各コントロールの配置角度を取得します。
			paces[i].angle = ((ControlBase) getParts()[i]).getRotation();
		}
	}

	@Override
	final void onDetach() {
		activity.runOnUiThread(hideRunnable);
	}

	/**
	 * 全ての機能項目ボタンの有効状態を変更します。
	 * 
	 * @param state
	 *            true:有効 false:無効
	 */
	final void setActive(boolean state) {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).setActive(state);
		}
	}

	/** 各コントロールの現在の値を記録します。 */
	final void commitStates() {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			SettingItem state = ((ControlBase) drawables[i])
					.getParams();
			// minValue holds the baseline index that commitChanges compares against.
			state.minValue = state.getIndex();
		}
	}

	/**
	 * 機能項目内の設定値をコミットします。 変更のあったコントロールが無ければ何もしません。
	 */
	final void commitChanges() {
		ItemRenderer[] drawables = getParts();
		// 変化があったかどうかのフラグ
		boolean uncommitted = false;
		for (int i = 0; i < drawables.length; i++) {
			SettingItem state = ((ControlBase) drawables[i])
					.getParams();
			// One changed control commits the whole group. Every control gets its baseline in
			// maxValue and its current index in stepValue, then the group is enqueued once.
			if (state.minValue != state.getIndex()) {
				uncommitted = true;
			}
		}
		// 未コミットのコントロールがある場合のみ、コミット処理を行います。
		if (uncommitted) {
			for (int i = 0; i < drawables.length; i++) {
				SettingItem state = ((ControlBase) drawables[i])
						.getParams();
				// 記録値 -> 最大値
				// 現在値 -> 段階値
				state.maxValue = state.minValue;
				state.stepValue = state.getIndex();
			}
			activity.stateMachine
					.setGroup(this);
		}
	}

	/**
	 * 全ての機能項目ボタンに最小値を適用します。
	 */
	final void startAll() {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).applyMinValue();
		}
	}

	/**
	 * 全ての機能項目ボタンに最大値を適用します。
	 */
	final void pauseAll() {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).applyMaxValue();
		}
	}

	/**
	 * 全ての機能項目ボタンに現在値を適用します。
	 */
	final void resumeAll() {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).applyCurrentValue();
		}
	}

	/**
	 * 全ての機能項目ボタンにもう一方の値を適用します。
	 */
	final void finishAll() {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).applyOtherValue();
		}
	}

	/**
	 * 全ての機能項目ボタンの画像を解放します。
	 */
	final void resetAll() {
		ItemRenderer[] drawables = getParts();
		for (int i = 0; i < drawables.length; i++) {
			((ControlBase) drawables[i]).releaseIcons();
		}
	}
}
