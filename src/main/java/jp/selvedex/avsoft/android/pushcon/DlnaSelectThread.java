/*
 * Polls PushApp for DLNA server selection updates in an endless loop, handing each response back
 * to it.
 */
package jp.selvedex.avsoft.android.pushcon;

/**
 * Receive updates for DLNA server selection
 * 
 */
public final class DlnaSelectThread extends Thread{
	public static String dlnaSelectTag = "DLNA_SELECT";

	PushApp pushApp = new PushApp();
	AppResponse appResponse = new AppResponse();

	boolean running = false;
	int result;

	public static int dlnaSelectFlag = 0;

	@Override
	public final void run(){
		
		while(true) {
		
			result = pushApp.wrapperDlnaSelect(appResponse);
			// Only a zero result is passed on.
			if(result == 0) {
				pushApp.handleResponse(appResponse);
			}
		}
	}
}
