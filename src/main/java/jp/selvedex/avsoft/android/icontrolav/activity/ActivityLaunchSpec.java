/*
 * Pairs an activity class with an empty extras Bundle and an int field holding either the dummy
 * upper-screen layout resource or 0, chosen by which factory builds it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.os.Bundle;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ActivityLaunchSpec {
	public final Class activityClass;
	public final int flags;
	public final Bundle extras;
	private ActivityLaunchSpec(Class cls, int layoutId) {
		extras = new Bundle();
		activityClass = cls;
		flags = layoutId;
	}
	
	public static ActivityLaunchSpec withDummyLayout(Class cls) {
		return new ActivityLaunchSpec(cls, R.layout.layout_dummy_upper_screen);
	}
	
	public static ActivityLaunchSpec create(Class cls) {
		return new ActivityLaunchSpec(cls, 0);
	}
}
