package jp.selvedex.avsoft.android.pushcon;

/**
 * One event of the native DLNA library, filled in by PushApp.wrapperDlnaSelect and read by
 * PushApp.handleResponse. The field names are bound by JNI.
 */
public class AppResponse {
	public int eventNum;
	public String information;
	public String subInformation;
}
