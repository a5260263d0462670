/*
 * Waits for the owner device's ready signal; when it comes, it detaches itself and advances the
 * SelectionTrigger that registered it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class TriggerCallback implements Callback {
    // コンストラクタ
    TriggerCallback(SelectionTrigger owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {
        // The listener is detached before the task advances.
        owner.owner2.attachListener((Callback)null);
        owner.advance();
    }

    final SelectionTrigger owner;
}
