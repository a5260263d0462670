package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
 * Posted by updateZonePower once no zone is on: leaves the control screen for the portal, as the
 * home button does.
 */
final class NoActiveZoneTask implements Runnable {
    final ControlActivity activity;
    NoActiveZoneTask(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void run() {
	activity.onPrimaryClick();
    }
}
