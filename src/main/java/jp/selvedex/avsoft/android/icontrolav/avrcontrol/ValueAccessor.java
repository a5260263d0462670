/*
 * TextListener adapter to the receiver: getText returns getDemoParams for the id, and notify
 * narrows the id to a byte and calls dispatchHandler only while disconnected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ValueAccessor implements TextListener {
    final AvrDevice receiver;

    ValueAccessor(AvrDevice receiver) {
        this.receiver = receiver;
    }

    @Override
    public String getText(int id) {
        return receiver.getDemoParams(id);
    }

    @Override
    public void notify(int id) {
        if (!receiver.connected) {
            receiver.dispatchHandler((byte) id);
        }
    }
}
