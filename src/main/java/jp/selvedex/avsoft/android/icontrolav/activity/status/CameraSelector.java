package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Chooses the camera that the status view moves to next.
 */
interface CameraSelector {
	String nextCameraName();
}
