package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

// 単純移譲
final class AvrQueryCommands implements AvrCommands {
    /**
     * Commands in legacy form: the value comes before the command, e.g. "03TR", and queries start
     * with "?". Setters here leave the owner's state untouched.
     */
    @Override
    public boolean queryVst() {
        return owner.sendCommand2("?VST");
    }

    @Override
    public boolean setTreble(float db) {
        db = db > 6.0f ? 6.0f : db;
        db = db < -6.0f ? -6.0f : db;
        // Clamp to ±6 dB, then encode as 6 - db truncated, e.g. -6 gives "12TR".
        return owner.sendCommand2(String.format("%02dTR", (int)(6-db)));    
    }

    @Override
    public boolean setVsb(int pq) {
        return owner.sendCommand2(String.format("%01dVSB", AvScalerDevice.toTriState(pq)));
    }

    @Override
    public boolean setListeningMode(SpeakerOffsets offset) {
        return owner.sendCommand2(String.format("%sILV", owner.buildStatusString(offset)));
    }

    @Override
    public boolean queryAst() {
        return owner.sendCommand2("?AST");
    }

    @Override
    public boolean setBass(float db) {
        db = db > 6.0f ? 6.0f : db;
        db = db < -6.0f ? -6.0f : db;
        return owner.sendCommand2(String.format("%02dBA", (int)(6-db)));
    }

    @Override
    public boolean setVht(int pq) {
        return owner.sendCommand2(String.format("%01dVHT", AvScalerDevice.toTriState(pq)));
    }

    @Override
    public boolean queryZt() {
        return owner.sendCommand2("?ZT");
    }

    @Override
    public boolean setTone(int onOff) {
        return owner.sendCommand2(String.format("%01dTO", AvScalerDevice.toTriState(onOff)));
    }

    @Override
    public boolean queryVolume() {
        return owner.sendCommand2("?YV");
    }

    @Override
    public boolean setInput(int source) {
        return owner.sendLegacyCommand(String.format("%01dIS", AvScalerDevice.toQuadState(source)));
    }

    @Override
    public boolean queryMute() {
        return owner.sendCommand2("?Z3M");
    }

    @Override
    public boolean setPq(int onOff) {
        return owner.sendCommand2(String.format("%01dPQ", AvScalerDevice.toTriState(onOff)));
    }

    @Override
    public boolean queryBypass() {
        return owner.sendCommand2("?BP");
    }

    @Override
    public boolean setZ3f(int source) {
        return owner.sendCommand2(String.format("%02dZT", source));
    }

    @Override
    public boolean queryListeningModeOffsets() {
        return owner.sendCommand2("?ILV");
    }

    @Override
    public boolean stepVolume(int which) {
        boolean rc = false;
        // 0 sends "YU" and 1 sends "YD". Other values send nothing and return false.
        switch( which ) {
        case 0:
            rc = owner.sendCommand2("YU");
            break;
        case 1:
            rc = owner.sendCommand2("YD");
            break;
        }
        return rc;
    }

    @Override
    public boolean queryVsb() {
        return owner.sendCommand2("?VSB");
    }

    @Override
    public boolean setZ3Mute(int on) {
        boolean rc = false;
        // 0 sends "Z3MF" and 1 sends "Z3MO". Other values send nothing.
        switch( on ) {
        case 0:
            rc = owner.sendCommand2("Z3MF");
            break;
        case 1:
            rc = owner.sendCommand2("Z3MO");
            break;
        }
        return rc;
    }

    @Override
    public boolean queryVht() {
        return owner.sendCommand2("?VHT");
    }

    @Override
    public boolean setBypass(int on) {
        boolean rc = false;
        // 0 sends "BPF" and 1 sends "BPO". Other values send nothing.
        switch( on ) {
        case 0:
            rc = owner.sendCommand2("BPF");
            break;
        case 1:
            rc = owner.sendCommand2("BPO");
            break;
        }
        return rc;
    }

    @Override
    public boolean queryTreble() {
        return owner.sendCommand2("?TR");
    }

    @Override
    public boolean setRgb(int red) {
        // Sends a "?RGB" query for the index instead of data.
        return owner.sendCommand2(String.format("?RGB%02d", red));
    }

    @Override
    public boolean queryBass() {
        return owner.sendCommand2("?BA");
    }

    @Override
    public boolean queryTone() {
        return owner.sendCommand2("?TO");
    }

    @Override
    public boolean queryInput() {
        return owner.sendCommand2("?IS");
    }

    @Override
    public boolean queryPq() {
        return owner.sendCommand2("?PQ");
    }

    @Override
    public boolean queryListeningMode() {
        return owner.sendCommand2("?L");
    }

    // コンストラクタ
    AvrQueryCommands(AvScalerDevice owner) {
        this.owner = owner;
    }
    
    final AvScalerDevice owner;
}
