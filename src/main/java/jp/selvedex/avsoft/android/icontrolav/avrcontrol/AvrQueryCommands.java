/*
 * Builds the receiver's commands in suffix form, with the value before the command code (for
 * example "06TR"), or "?" plus the code for a query. Each one is handed to the owner's
 * sendCommand, and that call's boolean is returned. Setters only clamp or map their argument and
 * store nothing, so the owner is the only state involved.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

// 単純移譲
final class AvrQueryCommands implements AvrCommands {
    @Override
    public boolean queryVst() {
        return owner.sendCommand("?VST");
    }

    @Override
    public boolean setTreble(float db) {
        // Clamps db to the range -6 to +6, so an out-of-range request sends the nearest end value.
        db = db > 6.0f ? 6.0f : db;
        db = db < -6.0f ? -6.0f : db;
        // Encodes the level as 6 minus dB in two digits: +6 gives "00TR", 0 gives "06TR" and -6
        // gives "12TR". The int cast truncates, so 1.5 dB gives 4.5, which becomes "04TR".
        return owner.sendCommand(String.format("%02dTR", (int)(6-db)));    
    }

    @Override
    public boolean setVsb(int pq) {
        // toTriState maps the raw argument before it is written with at least one digit ahead of
        // the VSB code.
        return owner.sendCommand(String.format("%01dVSB", AvScalerDevice.toTriState(pq)));
    }

    @Override
    public boolean setListeningMode(SpeakerOffsets offset) {
        // The status string from buildStatusString goes in front of the ILV code unchanged.
        return owner.sendCommand(String.format("%sILV", owner.buildStatusString(offset)));
    }

    @Override
    public boolean queryAst() {
        return owner.sendCommand("?AST");
    }

    @Override
    public boolean setBass(float db) {
        db = db > 6.0f ? 6.0f : db;
        db = db < -6.0f ? -6.0f : db;
        // Uses the same clamp and 6-minus-dB encoding as setTreble, ending in the BA code: -2 dB
        // gives "08BA".
        return owner.sendCommand(String.format("%02dBA", (int)(6-db)));
    }

    @Override
    public boolean setVht(int pq) {
        return owner.sendCommand(String.format("%01dVHT", AvScalerDevice.toTriState(pq)));
    }

    @Override
    public boolean queryZt() {
        return owner.sendCommand("?ZT");
    }

    @Override
    public boolean setTone(int onOff) {
        return owner.sendCommand(String.format("%01dTO", AvScalerDevice.toTriState(onOff)));
    }

    @Override
    public boolean queryVolume() {
        return owner.sendCommand("?YV");
    }

    @Override
    public boolean setInput(int source) {
        // Input uses toQuadState rather than the toTriState mapping the on/off setters use.
        return owner.sendCommand(String.format("%01dIS", AvScalerDevice.toQuadState(source)));
    }

    @Override
    public boolean queryMute() {
        return owner.sendCommand("?Z3M");
    }

    @Override
    public boolean setPq(int onOff) {
        return owner.sendCommand(String.format("%01dPQ", AvScalerDevice.toTriState(onOff)));
    }

    @Override
    public boolean queryBypass() {
        return owner.sendCommand("?BP");
    }

    @Override
    public boolean setZ3f(int source) {
        // The source is not mapped, only zero-padded to two digits: 5 gives "05ZT".
        return owner.sendCommand(String.format("%02dZT", source));
    }

    @Override
    public boolean queryListeningModeOffsets() {
        return owner.sendCommand("?ILV");
    }

    @Override
    public boolean stepVolume(int which) {
        // A value of which other than 0 or 1 sends nothing and returns the initial false.
        boolean rc = false;
        switch( which ) {
        case 0:
            rc = owner.sendCommand("YU");
            break;
        case 1:
            rc = owner.sendCommand("YD");
            break;
        }
        return rc;
    }

    @Override
    public boolean queryVsb() {
        return owner.sendCommand("?VSB");
    }

    @Override
    public boolean setZ3Mute(int on) {
        // 0 sends Z3MF and 1 sends Z3MO; any other value sends nothing and returns false.
        boolean rc = false;
        switch( on ) {
        case 0:
            rc = owner.sendCommand("Z3MF");
            break;
        case 1:
            rc = owner.sendCommand("Z3MO");
            break;
        }
        return rc;
    }

    @Override
    public boolean queryVht() {
        return owner.sendCommand("?VHT");
    }

    @Override
    public boolean setBypass(int on) {
        // 0 sends BPF and 1 sends BPO; any other value sends nothing and returns false.
        boolean rc = false;
        switch( on ) {
        case 0:
            rc = owner.sendCommand("BPF");
            break;
        case 1:
            rc = owner.sendCommand("BPO");
            break;
        }
        return rc;
    }

    @Override
    public boolean queryTreble() {
        return owner.sendCommand("?TR");
    }

    @Override
    public boolean setRgb(int red) {
        // Pads the value to two digits after the ?RGB prefix: 3 gives "?RGB03".
        return owner.sendCommand(String.format("?RGB%02d", red));
    }

    @Override
    public boolean queryBass() {
        return owner.sendCommand("?BA");
    }

    @Override
    public boolean queryTone() {
        return owner.sendCommand("?TO");
    }

    @Override
    public boolean queryInput() {
        return owner.sendCommand("?IS");
    }

    @Override
    public boolean queryPq() {
        return owner.sendCommand("?PQ");
    }

    @Override
    public boolean queryListeningMode() {
        return owner.sendCommand("?L");
    }

    // コンストラクタ
    AvrQueryCommands(AvScalerDevice owner) {
        this.owner = owner;
    }
    
    /**
     * The device that every command string is sent through; this class has no other field.
     */
    final AvScalerDevice owner;
}
