/*
 * Numeric keypad popup for entering a tuner frequency directly. Building the view picks an input
 * mode from the tuner's band and step and reads the current range. Each key press then calls
 * updateState, which enables only the digits that can still lead into the range, sets the BACK and
 * SET keys, shows the expanded value, and tunes automatically once the mode-scaled input is in
 * range. tuneTo sends the frequency, reports onTuned and closes the popup; closing without tuning
 * reports onCancelled.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerBand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.BandRange;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.Tuner;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class DirectTuningPopup extends BasePopup {

	/**
	 * キーパッドのイベントを受けるリスナー
	 */
	private View.OnClickListener digitListener = new DigitClickListener(this);

	/**
	 * BACKボタンのイベントを受けるリスナー
	 */
	private View.OnClickListener backListener = new BackspaceClickListener(this);

	/**
	 * SETボタンのイベントを受けるリスナー
	 */
	private View.OnClickListener setListener = new SetClickListener(this);

	/**
	 * 値表示用ラベル
	 */
	private TextView valueLabel;

	/**
	 * 単位表示用ラベル
	 */
	private TextView unitLabel;

	/**
	 * 数値ボタン
	 */
	private Button[] numButtons;

	/**
	 * BACKボタン
	 */
	private ImageButton backButton;

	/**
	 * SETボタン
	 */
	private Button setButton;

	/**
	 * 指定バンド
	 */
	private TunerBand band;

	/**
	 * 指定レンジ
	 */
	private BandRange range;

	/**
	 * 指定モード
	 */
	private DirectTuningInputMode inputMode;

	/**
	 * 入力値
	 */
	int inputValue;

	/**
	 * 入力した桁数
	 */
	int digitCount;

	/**
	 * アクションされたか否か
	 */
	private boolean valueSet;

	/**
	 * 数値ボタンのビットフラグ
	 */
	private final int FLAG_1 = 1;
	/**
	 * Each FLAG_n is the bit 1 << k for digit k, where n = 2^k; FLAG_2 enables the 1 key and
	 * FLAG_512 the 9 key.
	 */
	private final int FLAG_2 = 2;
	private final int FLAG_4 = 4;
	private final int FLAG_8 = 8;
	private final int FLAG_16 = 16;
	private final int FLAG_32 = 32;
	private final int FLAG_64 = 64;
	private final int FLAG_128 = 128;
	private final int FLAG_256 = 256;
	private final int FLAG_512 = 512;

	/**
	 * 通知を受けるリスナー
	 */
	private PopupListener listener;

	/**
	 * チューナーのコントローラ
	 */
	private Tuner tuner;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 */
	public DirectTuningPopup(Context context, Tuner tuner) {
		super(context);
		this.tuner = tuner;

	}

	/**
	 * 指定の値にチューニングします。
	 */
	void tuneTo(int frequency) {
		this.inputValue = frequency;
		// Set before dismiss, so the dismiss override does not also report onCancelled.
		this.valueSet = true;

		this.tuner.setFrequency(this.band, this.inputValue);

		if (this.listener != null)
			this.listener.onTuned();

		dismiss();
	}

	/**
	 * 状態を更新します。
	 */
	final void updateState() {
		int filter;

		if (this.inputValue != 0) {
			// 桁数に応じて有効な数値ボタンを選別する。
			filter = 0;
			// tensPlace is the input shifted left as far as the range maximum allows, and
			// singlePlace is the weight of the next digit; with range 522 to 1629 and input 1,
			// tensPlace grows 10, 100, 1000 and singlePlace grows 1, 10, 100.
			int tensPlace = this.inputValue * 10;
			int singlePlace = 1;

			while (tensPlace * 10 <= this.range.getMax()) {
				tensPlace *= 10;
				singlePlace *= 10;
			}

			// 次の桁に0－9を入れたときにレンジに入りうるかをチェック
			for (int startDigit = 0; startDigit < 10; ++startDigit) {
				// Digit d passes if its block, from tensPlace + d*singlePlace through singlePlace
				// - 1 more, overlaps the range; in the example, d covers 1000+100d to 1099+100d,
				// so keys 0 to 6 pass.
				if (this.range.getMin() <= tensPlace + startDigit * singlePlace + singlePlace - 1 &&
					tensPlace + startDigit * singlePlace <= this.range.getMax()) {
					// 成立時
					switch (this.inputMode) {
						case AmFree:
						case SeriusXm:
							// フリーモード
							filter |= 1 << startDigit;
							break;

						case AmStep9:
							// AM 9 step filters only the units digit, keeping values a multiple of
							// 9 away from the range minimum.
							if (singlePlace != 1 || ((startDigit - this.range.getMin() + tensPlace) % 9) == 0)
								// 9単位
								filter |= 1 << startDigit;
							break;

						case AmStep10:
							// 10単位
							filter |= 1 << startDigit;
							break;

						case FmFree:
							// フリーモード
							filter |= 1 << startDigit;
							break;

						case FmStep50:
							// FM 50 step restricts only the digit with weight 10, allowing 0 or 5.
							if (singlePlace != 10 || (startDigit == 0 || startDigit == 5))
								// 50単位
								filter |= 1 << startDigit;
							break;

						case FmStep100:
							// 100単位
							filter |= 1 << startDigit;
							break;

						case FmStep200:
							// FM 200 step restricts the digit with weight 100 to the parity of the
							// minimum's hundreds; a minimum of 87500 gives 875, which is odd, so
							// only odd digits pass.
							if (singlePlace != 100 || ((this.range.getMin() / 100) & 1) == (startDigit & 1))
								// 200単位
								filter |= 1 << startDigit;
							break;
					}
				}
			}
		}
		else {
			// With nothing typed, SiriusXM allows all ten keys and AM allows 1 and 5 to 9. FM
			// allows every digit from min/10000 up to 9, so 8 and 9 for a minimum of 87500, plus 1
			// when the maximum reaches 100000.
			if (this.inputMode == DirectTuningInputMode.SeriusXm)
				// SeriusXMの場合は全部使える
				filter = (1 << 10) - 1;
			else if (this.inputMode == DirectTuningInputMode.AmFree ||
				this.inputMode == DirectTuningInputMode.AmStep9 || this.inputMode == DirectTuningInputMode.AmStep10) {
				// AM系
				filter = FLAG_2 | FLAG_32 | FLAG_64 | FLAG_128 | FLAG_256 | FLAG_512;
			}
			else {
				// FM系なので頭の桁による
				filter = 0;

				// 最小値の頭の桁から
				for (int startDigit = this.range.getMin() / 10000;
					startDigit < this.range.getMax() / 10000 || startDigit < 10; ++startDigit)
					filter |= 1 << startDigit;

				// 100MHz以上
				if (this.range.getMax() >= 100000)
					filter |= FLAG_2;
			}
		}

		// Every call sets keys 0 to 9 from the filter bits, so no earlier enabled state carries
		// over.
		for (int digit = 0; digit < 10; ++digit)
			this.numButtons[digit].setEnabled((filter & (1 << digit)) != 0);

		// BACKボタンの有効/無効
		this.backButton.setEnabled(this.digitCount > 0);

		// SETボタンの有効/無効
		int frequency = getTunedValue();
		// SET needs at least one typed digit and an expanded value from getTunedValue that lies
		// within the range.
		this.setButton.setEnabled(this.digitCount > 0 && this.range.getMin() <= frequency && frequency <= this.range.getMax());

		// 値表示
		frequency = getTunedValue();
		this.valueLabel.setText(this.tuner.formatFrequency(this.band, frequency));

		// Each mode scales the raw input and tunes as soon as the result is in range; AM 10 step
		// with input 53 and range 522 to 1629 tunes 530.
		switch (this.inputMode) {
			case AmFree:
			case AmStep9:
				if (this.range.getMin() <= this.inputValue && this.inputValue <= this.range.getMax())
					tuneTo(this.inputValue);
				break;

			case AmStep10:
				if (this.range.getMin() <= this.inputValue * 10 && this.inputValue * 10 <= this.range.getMax())
					tuneTo(this.inputValue * 10);
				break;

			case FmFree:
				if (this.range.getMin() <= this.inputValue * 100 && this.inputValue * 100 <= this.range.getMax())
					tuneTo(this.inputValue * 100);
				break;

			case FmStep50:
				if (this.range.getMin() <= this.inputValue * 10 && this.inputValue * 10 <= this.range.getMax())
					tuneTo(this.inputValue * 10);
				break;

			case FmStep100:
			case FmStep200:
				if (this.range.getMin() <= this.inputValue * 100 && this.inputValue * 100 <= this.range.getMax())
					tuneTo(this.inputValue * 100);
				break;

			// SiriusXM waits until no further digit could stay in range; with range 0 to 999,
			// input 12 waits because 120 fits, and 123 tunes.
			case SeriusXm:
				if (this.range.getMin() <= this.inputValue && this.inputValue <= this.range.getMax() &&
					this.inputValue * 10 > this.range.getMax())
					tuneTo(this.inputValue);
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View removeOverlay() {
		// Builds the keypad and the tuning state; band, mode and range must all be set before the
		// closing updateState call, which reads them.
		final View view = inflate(R.layout.layout_onk_popup_direct_tuning);

		this.valueLabel = (TextView)view.findViewById(R.id.value_label);
		this.unitLabel = (TextView)view.findViewById(R.id.unit_label);

		// 数値ボタンの取得
		this.numButtons = new Button[10];
		int[] numButtonIds = {R.id.num_0_button, R.id.num_1_button, R.id.num_2_button, R.id.num_3_button,
			R.id.num_4_button, R.id.num_5_button, R.id.num_6_button, R.id.num_7_button, R.id.num_8_button,
			R.id.num_9_button};
		for (int digit = 0; digit < 10; ++digit) {
			this.numButtons[digit] = (Button)view.findViewById(numButtonIds[digit]);
			// DigitClickListener adds this tag to the input, so the tag must match the button's
			// digit.
			this.numButtons[digit].setTag(digit);
			this.numButtons[digit].setOnClickListener(this.digitListener);
		}

		// BACKボタン
		this.backButton = (ImageButton)view.findViewById(R.id.back_button);
		this.backButton.setOnClickListener(this.backListener);

		// SETボタン
		this.setButton = (Button)view.findViewById(R.id.set_button);
		this.setButton.setOnClickListener(this.setListener);

		// バンドやステップを取得
		this.band = this.tuner.getBand();
		int step = this.tuner.getStep();

		// Unrecognized steps fall back to AM 10 step or FM 200 step; bands other than AM, FM and
		// XM use FM free mode.
		if (this.band == TunerBand.AM) {
			// AM
			if (step == 1)
				this.inputMode = DirectTuningInputMode.AmFree;
			else if (step == 9)
				this.inputMode = DirectTuningInputMode.AmStep9;
			else
				this.inputMode = DirectTuningInputMode.AmStep10;
		}
		else if (this.band == TunerBand.FM) {
			// FM
			if (step == 1)
				this.inputMode = DirectTuningInputMode.FmFree;
			else if (step == 50)
				this.inputMode = DirectTuningInputMode.FmStep50;
			else if (step == 100)
				this.inputMode = DirectTuningInputMode.FmStep100;
			else
				this.inputMode = DirectTuningInputMode.FmStep200;
		}
		else if (this.band == TunerBand.XM)
			// XM
			this.inputMode = DirectTuningInputMode.SeriusXm;
		else
			// その他のバンド
			this.inputMode = DirectTuningInputMode.FmFree;

		// 単位
		this.unitLabel.setText(Tuner.getBandUnit(this.band));

		// レンジ取得
		this.range = this.tuner.getCurrentRange();

		this.inputValue = 0;
		this.valueSet = false;

		updateState();

		return view;
	}

	/**
	 * 通知を受けるリスナーを指定します。
	 */
	public final void setTuningListener(PopupListener listener) {
		this.listener = listener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void dismiss() {
		// Skipped after tuneTo, which sets valueSet first, so a tuned popup does not also report
		// onCancelled.
		if (!this.valueSet && this.listener != null)
			this.listener.onCancelled();

		super.dismiss();
	}

	/**
	  * 入力値から設定する周波数を計算します。
	  */
	final int getTunedValue() {
		// FM inputs are expanded by digit count: 8 gives 8000 and 1 gives 100000; 87 gives 87000
		// and 10 gives 100000; 875 gives 87500 and 107 gives 107000; 8750 gives 87500 and 1079
		// gives 107900. Other modes, and inputs of five or more digits, are returned unchanged.
		int freq = this.inputValue;

		// FM系のみ桁数に応じて補完する
		if (this.inputMode == DirectTuningInputMode.FmFree ||
			this.inputMode == DirectTuningInputMode.FmStep50 || this.inputMode == DirectTuningInputMode.FmStep100 ||
				this.inputMode == DirectTuningInputMode.FmStep200) {
			// 1桁の場合
			if (this.digitCount == 1) {
				if (freq == 1)
					// 100MHzとみなす
					freq = 100000;
				else
					// 0を補う
					freq *= 1000;
			}
			else if (this.digitCount == 2) {
				if ((freq / 10) == 1)
					// 10から始まる場合は100MHz台として一桁つけたす。
					freq *= 10000;
				else
					// 0を補う
					freq *= 1000;
			}
			else if (this.digitCount == 3) {
				if ((freq / 100) == 1)
					// 100MHz台
					freq *= 1000;
				else
					freq *= 100;
			}
			else if (this.digitCount == 4) {
				if ((freq / 1000) == 1)
					// 100MHz台
					freq *= 100;
				else
					freq *= 10;
			}
		}

		return freq;
	}
}
