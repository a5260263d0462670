/*
 * Feeds a list view with one row per HDMI output to show: getCount rebuilds the activity's shared
 * pendingHdmiItems list of output indices, and getItem and getView read that list by position, so
 * getCount must run before them on each pass. getView reuses a recycled row or inflates a new one,
 * picks the deepColor, extendColorSpace or signalInfo block of the current video status by output
 * index, and fills in the label, resolution, deep colour text and extended colour spaces.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * HDMI出力端子表示用アダプタ
 */
public final class HdmiCellAdapter extends BaseAdapter {
	/**
	 * Owner activity; its pendingHdmiItems list is the only state the adapter works on, and
	 * getCount rewrites it on every call.
	 */
	final Fy13StatusActivity statusActivity;

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	public HdmiCellAdapter(Fy13StatusActivity activity) {
		statusActivity = activity;
	}

	//--------------------------------------------------
	// 実装
	//--------------------------------------------------
	@Override
	public final int getCount() {
		// Cleared on each call so repeated counts never duplicate entries; the list stays empty
		// unless displayMode is 3.
		statusActivity.pendingHdmiItems.clear();
		if (3 == statusActivity.displayMode) {
			// inputCount 1 adds output 0, 2 adds outputs 0 and 1, any other count adds none.
			// Example: inputCount 2 with an HD zone gives [0, 1, 2] and three rows.
			switch (Fy13StatusActivity.currentAvrState().info.inputCount) {
			case 1:
				statusActivity.pendingHdmiItems.add(0);
				break;
			case 2:
				statusActivity.pendingHdmiItems.add(0);
				statusActivity.pendingHdmiItems.add(1);
				break;
			}
			if (Fy13StatusActivity.currentAvrState().status.isHdZone()) {
				statusActivity.pendingHdmiItems.add(2);
			}
		}
		return statusActivity.pendingHdmiItems.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed Integer index; a position past the last getCount result throws
		// IndexOutOfBoundsException.
		return statusActivity.pendingHdmiItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as is; every text field is set again below in each branch, so
		// no stale text remains.
		if (view == null) {
			view = statusActivity.getLayoutInflater().inflate(R.layout.layout_status_video_hdmi_cell, null);
			view.setVisibility(View.VISIBLE);
		}

		TextView monitorLabel = (TextView) view.findViewById(R.id.TextVideoHdmiMonitorLabel);
		TextView resolution = (TextView) view.findViewById(R.id.TextVideoHdmiResolution);
		TextView deepColorText = (TextView) view.findViewById(R.id.TextVideoHdmiDeepColor);
		TextView colorSpaceText = (TextView) view.findViewById(R.id.TextVideoHdmiColorSpace);

		//表示内容を決定する
		int outputIndex = (Integer) statusActivity.pendingHdmiItems.get(position);
		VideoStatus videoStatus = Fy13StatusActivity.currentAvrState().status.videoStatus;
		VideoFormat vf = VideoFormat.NONE;
		VideoStatus.eDeepColor dc = VideoStatus.eDeepColor.DEEPCOLOR_BAR;
		// Indices 2 to 6 line up with extendColorSpaceNames; 0 and 1 stay false and are never
		// shown.
		boolean[] extendColorSpace = new boolean[7];
		switch (outputIndex) {
		case 0:
			monitorLabel.setText("HDMI1 out");
			vf = videoStatus.deepColor.format;
			dc = videoStatus.deepColor.deepColor.deepColor;
			extendColorSpace[2] = videoStatus.deepColor.xvYcc601;
			extendColorSpace[3] = videoStatus.deepColor.xvYcc709;
			extendColorSpace[4] = videoStatus.deepColor.sYcc601;
			extendColorSpace[5] = videoStatus.deepColor.adobeYcc601;
			extendColorSpace[6] = videoStatus.deepColor.adobeRgb;
			break;

		case 1:
			monitorLabel.setText("HDMI2 out");
			vf = videoStatus.extendColorSpace.format;
			dc = videoStatus.extendColorSpace.deepColor.deepColor;
			extendColorSpace[2] = videoStatus.extendColorSpace.xvYcc601;
			extendColorSpace[3] = videoStatus.extendColorSpace.xvYcc709;
			extendColorSpace[4] = videoStatus.extendColorSpace.sYcc601;
			extendColorSpace[5] = videoStatus.extendColorSpace.adobeYcc601;
			extendColorSpace[6] = videoStatus.extendColorSpace.adobeRgb;
			break;

		case 2:
			monitorLabel.setText("ZONE4 out");
			vf = videoStatus.signalInfo.format;
			dc = videoStatus.signalInfo.deepColor.deepColor;
			extendColorSpace[2] = videoStatus.signalInfo.xvYcc601;
			extendColorSpace[3] = videoStatus.signalInfo.xvYcc709;
			extendColorSpace[4] = videoStatus.signalInfo.sYcc601;
			extendColorSpace[5] = videoStatus.signalInfo.adobeYcc601;
			extendColorSpace[6] = videoStatus.signalInfo.adobeRgb;
			break;

		// Unknown indices keep VideoFormat.NONE and DEEPCOLOR_BAR and show an empty label and
		// "---".
		default:
			monitorLabel.setText("");
			break;
		}

		//項目ごとに文字列作成
		resolution.setText(vf.label);
		deepColorText.setText(statusActivity.deepColorToText(dc));

		// No flag set yields "---"; otherwise each set name is followed by a space, e.g. flags 3
		// and 6 give names[3] + " " + names[6] + " ", trailing space included.
		String colorSpaces = "";
		if ((extendColorSpace[2] == false) &&
				(extendColorSpace[3] == false) &&
				(extendColorSpace[4] == false) &&
				(extendColorSpace[5] == false) &&
				(extendColorSpace[6] == false)) {
			colorSpaces = "---";
		} else {
			if (extendColorSpace[2] == true) {
				colorSpaces += statusActivity.extendColorSpaceNames[2] + " ";
			}
			if (extendColorSpace[3] == true) {
				colorSpaces += statusActivity.extendColorSpaceNames[3] + " ";
			}
			if (extendColorSpace[4] == true) {
				colorSpaces += statusActivity.extendColorSpaceNames[4] + " ";
			}
			if (extendColorSpace[5] == true) {
				colorSpaces += statusActivity.extendColorSpaceNames[5] + " ";
			}
			if (extendColorSpace[6] == true) {
				colorSpaces += statusActivity.extendColorSpaceNames[6] + " ";
			}
		}
		colorSpaceText.setText(colorSpaces);

		return view;
	}
}
