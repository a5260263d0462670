/*
 * Root activity that opens a pending URL and ends the app. Other code sets the static redirectUrl
 * and terminateRequested values. onResume opens the URL in a new task and, if termination was
 * requested, marks this instance as terminating and finishes it; the Back key does the same
 * directly. onDestroy releases shared state only for an instance marked as terminating, so an
 * ordinary destroy, such as one caused by a configuration change, keeps that state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import jp.selvedex.avsoft.android.icontrolav.activity.setting.products.DeviceDetailActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.products.SelectProductActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;

public class StackRootActivity extends BaseActivity {

	/**
	 * Static so it outlives this instance; it is cleared once opened, or when the app terminates.
	 */
	private static String redirectUrl = null;

	public static void setRedirectUrl(String url) {
		redirectUrl = url;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log2.debug("TMP", "StackRootActivity onCreate");
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Per-instance flag set only on the paths that finish on purpose, and read in onDestroy to
	 * decide whether to clear shared state.
	 */
	private boolean terminating = false;

	/**
	 * Static, so a termination asked for while this screen is covered is seen when it comes back.
	 */
	private static boolean terminateRequested = false;

	public static void setTerminateRequested(boolean requested) {
		terminateRequested = requested;
	}

	public static boolean isTerminateRequested() {
		return terminateRequested;
	}

	/**
	 * The request is used up here; onDestroy then releases the shared state.
	 */
	private void handleTerminateRequest() {
		setTerminateRequested(false);
	}
	
	@Override
	protected void onDestroy() {
		if (this.terminating) {
			Log2.debug("TMP", "StackRootActivity AppTerminate");

			SelectProductActivity.clearSharedTarget();
			DeviceDetailActivity.setSharedDevice((DeviceInfo) null);
			redirectUrl = null;
			terminateRequested = false;
			CommandManager.destroy();
			CheckVersionUp.getInstance().release();
		}
		super.onDestroy();
	}
	
	/**
	 * バックキーの実装
	 *
	 * KEYCODE_BACK 押下時はアプリを終了する
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			// Sets the static request as well as the instance flag; onDestroy clears both.
			setTerminateRequested(true);
			this.terminating = true;
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	
	/**
	 * リダイレクトURLがあれば開き、終了要求があればアプリを終了する
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if(redirectUrl != null){
			try{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}catch(Exception ignore){
			}
			// Cleared even when the start fails, so a bad URL is not retried on every resume.
			redirectUrl = null;
		}
		
		if (this.isTerminateRequested()) {
			Log2.debug("TMP", "StackRootActivity Req Terminate");
			// Must be set before finish() so that onDestroy releases the shared state.
			this.terminating = true;
			this.handleTerminateRequest();
			finish();
		}
	}
}
