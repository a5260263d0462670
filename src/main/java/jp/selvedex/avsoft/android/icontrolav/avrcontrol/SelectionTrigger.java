/*
 * A CommandTask step that passes when the owner device already has an event response. It then
 * registers a TriggerCallback, which advances this task once onReady fires. When no response is
 * ready it returns false and registers nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SelectionTrigger extends CommandTask {
    // コンストラクタ
    SelectionTrigger(AvScalerDevice owner, AvrController controller) {
        super(controller);
        owner2 = owner;
    }

    @Override
    boolean evaluate(int targetLabel) {
        boolean ready = owner2.hasEventResponse();
        // A new callback is built on each call, but it is attached only when ready is true.
        Callback callback = new TriggerCallback(this);
        if( ready ) {
            owner2.attachListener(callback);
        }
        return ready;
    }

    final AvScalerDevice owner2;
}
