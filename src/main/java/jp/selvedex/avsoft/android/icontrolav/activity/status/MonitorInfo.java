package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ExtendColorSpace;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * モニター情報です。
 */
abstract class MonitorInfo {
	final Fy14StatusActivity activity;
	final String name;
	private final int viewId;

	
	MonitorInfo(Fy14StatusActivity view, int id, String name) {
		this.activity = view;
		this.viewId = id;
		this.name = name;
	}

	
	/**
	 * モニター情報の子ビューに文字列を設定します。
	 * @param id 表示対象ID。
	 * @param text 新しい表示文字列
	 */
	private void setChildText(int id, String text) {
		// The child id is searched inside this monitor's own view, so several monitors can reuse
		// the same child ids.
		TextView v = (TextView) (activity.findViewById(viewId).findViewById(id));
		v.setText(text);
	}

	
	protected abstract VideoState getVideoState();

	
	public final void setName(String text) {
		setChildText(R.id.monitor_name, text);
	}

	
	protected abstract boolean isShown();


	public final void updateVisibility() {
		// INVISIBLE rather than GONE, so a hidden monitor keeps its layout space.
		this.activity.findViewById(viewId).setVisibility(isShown() ? View.VISIBLE : View.INVISIBLE);
	}


	/**
	 * 現在入力されている入力端子からモニター情報の表示を更新します。
	 */
	public final void updateFormat() {
		// Each set flag appends a space and its label, and the first space is stripped at the end.
		// Two flags give "A B"; with no flags set, the field shows "---".
		String r = "";
		VideoState v = this.getVideoState();

		setChildText(R.id.monitor_resol, v.format.label);
		setChildText(R.id.monitor_bit, v.deepColor.label);

		if (v.xvYcc601) {
			r += " " + ExtendColorSpace.XV_YCC_601.label;
		}
		if (v.xvYcc709) {
			r += " " + ExtendColorSpace.XV_YCC_709.label;
		}
		if (v.sYcc601) {
			r += " " + ExtendColorSpace.S_YCC_601.label;
		}
		if (v.adobeYcc601) {
			r += " " + ExtendColorSpace.ADOBE_YCC_601.label;
		}
		if (v.adobeRgb) {
			r += " " + ExtendColorSpace.ADOBE_RGB.label;
		}
		if (r.length() == 0) {
			r = "---";
		} else {
			r = r.substring(" ".length());
		}
		setChildText(R.id.monitor_format, r);
	}
}
