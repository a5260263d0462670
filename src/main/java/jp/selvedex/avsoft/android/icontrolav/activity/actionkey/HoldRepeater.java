package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

final class HoldRepeater implements Runnable {
    final HoldButton owner;

    HoldRepeater(HoldButton owner) {
        this.owner = owner;
    }

    // Repeats the button action every 200 ms while the button is held.
    @Override
    public final void run() {
        owner.trigger();
        // Posting itself again keeps the loop running until HoldButton removes it on release.
        owner.handler.postDelayed(this, 200);
    }
}
