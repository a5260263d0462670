/*
 * Host-side services a sequence needs: connection flags, model, command list and table lookups. It
 * also provides the queue that every callback runnable in this package is posted to, with
 * postFront placing work ahead and postDelayed used for canned replies.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public interface DeviceConnection extends ClientConfig {

	boolean isConnected();
	
	void disconnect();
	
	boolean isActive();
	
	String getModelName();
	
	List<?> listCommands();
	
	InputFunctionList findInput(String key);
	
	ListeningModeTable lookupMode(String ident);

	public boolean post(Runnable runner);
	
	public boolean postFront(Runnable runner);

	boolean postDelayed(Runnable runner, long delay);

	AvrInfo lookupInfo(String modelName);
}
