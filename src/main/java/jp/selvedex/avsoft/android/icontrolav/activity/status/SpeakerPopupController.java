/*
 * Places and drives the per-speaker popup on the channel level screen. showFor picks the item and
 * positions the popup and an arrow next to the touch point. bindListeners attaches the up, down,
 * mute, slider and dismiss handlers, and refresh redraws the title, mute state, slider and value
 * text from the activity's balance offsets. Every handler reads currentItem when it fires, so it
 * acts on whichever item showFor last chose; requestUpdate runs bindListeners and then refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.custom.ScalableLayoutEx;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.calmelin.android.widget.DiscreteListener;
import org.calmelin.android.widget.DiscreteSliderView;

/**
 * 機能：チャンネルレベル画面のスピーカー別ポップアップ処理
 */
final class SpeakerPopupController {
	/**
	 * タッチ位置の横にポップアップを配置する
	 *
	 * @param item    ターゲット
	 * @param originX タッチ位置のウィンドウ座標X
	 * @param originY タッチ位置のウィンドウ座標Y
	 */
	final void showFor(final ChannelStatusItem item, final float originX, final float originY) {
		// Only normal or disabled items get a popup. For any other item, or null, currentItem is
		// cleared and nothing is moved, which also makes bindListeners and refresh skip their
		// work.
		if ((null == item)
						|| (!item.isNormal() && !item.isDisabled())) {
			currentItem = null;
			return;
		}

		currentItem = item;

		// Example: a label width of 50 gives a margin of 40 between the touch point and the arrow.
		final int margin = Math.round(currentItem.getLabelWidth() * 0.8F);

		final View displayArea = activity.findViewById(R.id.chlev_display_area_for_speaker_popup);

		final View chlev_speaker_popup = activity.findViewById(R.id.chlev_speaker_popup);
		final View chlev_speaker_popup_arrow_right = activity.findViewById(R.id.chlev_speaker_popup_arrow_right);
		final View chlev_speaker_popup_arrow_left = activity.findViewById(R.id.chlev_speaker_popup_arrow_left);

		// Both arrows are hidden first; only the one chosen below is made visible again at the
		// end.
		chlev_speaker_popup_arrow_right.setVisibility(View.INVISIBLE);
		chlev_speaker_popup_arrow_left.setVisibility(View.INVISIBLE);

		final int[] layoutPos = new int[2];
		displayArea.getLocationInWindow(layoutPos);
		final int relativeX = Math.round(originX - layoutPos[0]);
		final int relativeY = Math.round(originY - layoutPos[1]);

		final int popupLeft, popupTop;
		final int arrowLeft, arrowTop;

		// These sizes come from the views' current layout, so they are 0 until the views have been
		// laid out once.
		final int xarrowRight = chlev_speaker_popup_arrow_right.getWidth();
		final int xarrowLeft = chlev_speaker_popup_arrow_left.getWidth();
		final int widthPopup = chlev_speaker_popup.getWidth();
		final int heightPopup = chlev_speaker_popup.getHeight();
		final int heightDisplay = displayArea.getHeight();

		// アローを右に置くか左に置くかを決定する
		final boolean arrorwAtRight =
						(relativeX >= xarrowRight + widthPopup + margin);

		final int heightArrow = chlev_speaker_popup_arrow_right.getHeight();

		// arrorwAtRight is true when there is room left of the touch point for the arrow, the
		// popup and the margin; both are then placed left of it. Example: relativeX 500, arrow 20,
		// popup 300, margin 40: 500 >= 360, so arrowLeft is 440 and popupLeft 140. With relativeX
		// 200 the test fails, so the arrow starts at 240 and the popup right after it.
		if (arrorwAtRight) {
			arrowLeft = relativeX - xarrowRight - margin;
		} else {
			arrowLeft = relativeX + margin;
		}

		// Centres the arrow vertically on the touch point.
		arrowTop = relativeY - heightArrow / 2;

		if (arrorwAtRight) {
			popupLeft = arrowLeft - widthPopup;
		} else {
			popupLeft = arrowLeft + xarrowLeft;
		}

		// 表示エリアからはみ出さないように縦位置を決める
		if (relativeY < heightPopup * 0.5f) {
			// Example with popup height 200 and display height 600: relativeY 50 gives top 0, 550
			// gives 400 and 300 gives 200, so the popup stays inside the display area.
			popupTop = 0;
		} else if (relativeY > heightDisplay - heightPopup * 0.5f) {
			popupTop = heightDisplay - heightPopup;
		} else {
			popupTop = Math.round(relativeY - heightPopup * 0.5f);
		}

		// The arrow positioned and shown is the one whose width went into arrowLeft and popupLeft:
		// left when arrorwAtRight is false, right when it is true.
		final boolean selectLeft = !arrorwAtRight;
		final View popup = activity.findViewById(R.id.chlev_speaker_popup);
		final View arrow;

		if (selectLeft) {
			arrow = activity.findViewById(R.id.chlev_speaker_popup_arrow_left);
		} else {
			arrow = activity.findViewById(R.id.chlev_speaker_popup_arrow_right);
		}

		((ScalableLayoutEx.LayoutParams) (popup.getLayoutParams())).vertical.position = popupTop;
		((ScalableLayoutEx.LayoutParams) (popup.getLayoutParams())).horizontal.position = popupLeft;

		((ScalableLayoutEx.LayoutParams) (arrow.getLayoutParams())).vertical.position = arrowTop;
		((ScalableLayoutEx.LayoutParams) (arrow.getLayoutParams())).horizontal.position = arrowLeft;

		// The new positions live only in the ScalableLayoutEx params, so a layout pass is
		// requested for each view to take them up.
		popup.requestLayout();
		arrow.requestLayout();

		arrow.setVisibility(View.VISIBLE);
		// Content is filled in after positioning, using the currentItem set above.
		refresh();
	}

	/**
	 * 機能：ポップアップ上のリスナーをバインドする
	 */
	final void bindListeners() {
		// Uses the same normal-or-disabled test as showFor, so nothing is bound when showFor
		// rejected the item.
		if ((null != currentItem)
						&& (currentItem.isNormal() || currentItem.isDisabled())) {
			// Up and down listeners are created anew on each bind, while the mute and slider
			// listeners are the single instances made in the constructor.
			findSpeakerUp().setOnClickListener(new UpClickListener(this));
			findSpeakerDown().setOnClickListener(new RecallClickListener(this));
			findMuteButton().setOnClickListener(muteClickListener);

			getSlider().setListener(sliderListener);
			currentItem.setValueSelected(true);

			findDismissArea().setVisibility(View.VISIBLE);
			findDismissArea().setOnClickListener(new HideClickListener(this));
		}
	}

	/**
	 * 現在のオフセットの複製を作る
	 */
	static SpeakerOffsets createOffsets() {
		// Builds a new SpeakerOffsets from the balance status offsets; callers change one channel
		// in the result and send the whole set with setChannelLevels.
		return new SpeakerOffsets(Fy14StatusActivity.getAvrState().status.balanceStatus.getOffsets());
	}

	/**
	 * 機能：データが変更されたときに表示上反映させる
	 */
	final void refresh() {
		if (null != currentItem) {
			final TextView title = (TextView) activity.findViewById(R.id.chlev_speaker_popup_title);
			title.setText(currentItem.getDisplayName());

			// The mute button's selected state mirrors isActive, and its background animation is
			// started when the current drawable is an AnimationDrawable.
			findMuteButton().setSelected(currentItem.isActive());
			Drawable background = findMuteButton().getBackground();
			if (background.getCurrent() instanceof AnimationDrawable) {
				((AnimationDrawable) background.getCurrent()).start();
			}

			final SpeakerOffsets offsets = Fy14StatusActivity.getAvrState().status.balanceStatus.getOffsets();
			final SpeakerOffset offset = currentItem.offsetOf(offsets);

			// A slider index is half a level unit: level -3.5 gives index -7, and 12.0 gives 24.
			final int index = Math.round(offset.getLevel() / 0.5f);
			// The slider is skipped while dragging so an update cannot move the thumb away from
			// the user's drag.
			if (!getSlider().isDragging()) {
				// ドラッグ中は変更しない

				final int baseline;
				// The minimum index is -30 (level -15.0) for channels SW1 and SW2 when an
				// AvrController2 command exists, otherwise -24 (level -12.0).
				if (Fy14StatusActivity.getCommandManager().getCommand(AvrController2.class) != null
								&& (currentItem.channelKey.equals("SW1")
								|| currentItem.channelKey.equals("SW2"))) {
					baseline = -30;
				} else {
					baseline = -24;
				}
				getSlider().setMinValue(baseline);
				getSlider().setValue(index);
			}

			// The value text is updated even during a drag. Up is enabled only when the item is
			// not active and its level is below 12.0; down only when it is not active and its
			// offset is not at minimum, so an active item disables both.
			getProgressText().setText(formatValue(offset.getLevel()));

			// 12.0 以上のときはアップできない
			findSpeakerUp().setEnabled(
							!currentItem.isActive()
											&& !(offset.getLevel() >= 12.0f)
			);

			// 最小のときはダウンできない
			findSpeakerDown().setEnabled(
							currentItem.isActive()
											|| offset.isMinimum()
											? false : true
			);
		}
	}

	/**
	 * 機能： スライダー値をフォーマットする
	 */
	final String formatValue(final float level) {
		// Delegates to currentItem.formatGain, so a current item must be set.
		return currentItem.formatGain(level);
	}

	/**
	 * 機能：スライダー取得
	 */
	final DiscreteSliderView getSlider() {
		// These views are looked up by id on each call, not cached.
		return (DiscreteSliderView) activity.findViewById(R.id.chlev_speaker_popup_slider);
	}

	/**
	 * 機能：値表示テキスト取得
	 */
	final TextView getProgressText() {
		return (TextView) activity.findViewById(R.id.chlev_speaker_popup_progress);
	}

	private View findSpeakerUp() {
		return activity.findViewById(R.id.chlev_speaker_popup_up);
	}

	private View findSpeakerDown() {
		return activity.findViewById(R.id.chlev_speaker_popup_down);
	}

	final View findMuteButton() {
		return activity.findViewById(R.id.chlev_speaker_popup_mute);
	}

	private View findDismissArea() {
		return activity.findViewById(R.id.chlev_dismiss_area_for_speaker_popup);
	}

	/**
	 * オーナーです
	 */
	final Fy14StatusActivity activity;

	/**
	 * スライダー
	 */
	final DiscreteListener sliderListener;

	/**
	 * MUTEボタン
	 */
	final View.OnClickListener muteClickListener;

	/**
	 * 現在対象になっているアイテム
	 */
	ChannelStatusItem currentItem;

	/**
	 * 構築する
	 */
	SpeakerPopupController(final Fy14StatusActivity parent) {
		// The mute and slider listeners are made once here and reused by every bindListeners call.
		activity = parent;
		muteClickListener = new MuteClickListener(this);
		sliderListener = new VolumeSliderListener(this);
	}

	// Members the status screen calls
	/**
	 * Binds the popup's listeners to the item chosen by showFor and redraws it.
	 */
	final void requestUpdate() {
		bindListeners();
		refresh();
	}
}
