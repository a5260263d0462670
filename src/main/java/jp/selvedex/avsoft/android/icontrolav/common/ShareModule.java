/*
 * An Application subclass that stores itself statically in onCreate; getInstance returns null
 * until onCreate has run.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.app.Application;

public class ShareModule extends Application {
	
	private static ShareModule instance;
	
	public static synchronized ShareModule getInstance() {

	    return instance;
	}

	@Override 
    public void onCreate() { 
        super.onCreate(); 
        instance = this; 
    } 
}
