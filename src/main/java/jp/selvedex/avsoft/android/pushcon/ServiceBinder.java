/*
 * Binder returned to clients that bind to the service, through which getService gives them the
 * PushConService instance directly.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.os.Binder;

public final class ServiceBinder extends Binder {
	final PushConService service;
	
	public ServiceBinder(final PushConService service) {
		super();
		this.service = service;
	}
	
	final PushConService getService() {
		return this.service;
	}
}
