package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Starts on the main camera with no input; getCameraName picks one of two fixed names by the zoom
 * flag.
 */
final class CameraState {

	boolean zoomCamera;
	String input;
	int listeningInputId;

	CameraState() {
		this.zoomCamera = false;
		this.input = null;
		this.listeningInputId = R.id.listening_input;
	}

	final String getCameraName() {
		return zoomCamera ? "ZoomCamera" : "MainCamera";
	}
}
