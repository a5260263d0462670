/*
 * Holds per-frame receive fields: status bytes, two shorts and two fixed buffers of 128 and 256
 * bytes. The constructor allocates both buffers before calling reset, because reset fills them and
 * would fail on null arrays.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.Arrays;

public final class ReceiveState {
    public byte status;
    public byte mode;
    public byte channel;
    public byte type;
    public boolean ready;
    public byte flags;
    public byte[] payload;
    public short length;
    public short sequence;
    public byte[] buffer;

    public ReceiveState() {
        payload = new byte[128];
        buffer = new byte[256];
        reset();
    }

    private void reset() {
        type = 0;
        // ready is the only field that reset sets to a non-zero value.
        ready = true;
        flags = 0;
        length = 0;
        status = 0;
        mode = 0;
        channel = 0;
        sequence = 0;
        Arrays.fill(payload, (byte)0);
        Arrays.fill(buffer, (byte)0);
    }
}
