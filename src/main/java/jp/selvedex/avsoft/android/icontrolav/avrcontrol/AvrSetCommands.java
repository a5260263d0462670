/*
 * Produces each command as the reply the receiver would send, in prefix form, and passes it to the
 * owner's sendCommand2. Setters encode values the same way AvrQueryCommands does but put the code
 * first, and several also call an owner hook afterwards. Queries rebuild a reply from the owner's
 * device status and substitute a default when a field is still -1 or negative. The only state held
 * here is volumeStep: it starts at the minimum of highRangeSettings, stepVolume moves it within
 * the settings' bassRange, and queryVolume reports it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.GroupEntry;
import jp.selvedex.avsoft.android.icontrolav.common.IndexedTable;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

// 対応コマンドの実装
final class AvrSetCommands implements AvrCommands {
    /**
     * Commands in prefixed form, e.g. "TR03", played back as replies through sendCommand2. Query
     * methods re-send the cached value rather than a "?" query. Several setters also update the
     * owner's state at once.
     */
    @Override
    public boolean queryVst() {
        // Sends whatever owner.getVstCode returns, unchanged.
        return owner.sendCommand2(owner.getVstCode());
    }

    @Override
    public boolean setTreble(float db) {
        db = db > 6.0f ? 6.0f : db;
        db = db < -6.0f ? -6.0f : db;
        // With the clamp above, 2 dB gives 6 - 2 = 4, so the string is "TR04".
        return owner.sendCommand2(String.format("TR%02d", (int)(6-db)));    
    }

    @Override
    public boolean setVsb(int pq) {
        // 内部状態も合わせて更新する
        boolean b = owner.sendCommand2(String.format("VSB%01d", AvScalerDevice.toTriState(pq)));
        // The hook runs after the send whatever its result, and it gets the raw pq, not the
        // toTriState value.
        owner.onBaChanged(pq);
        return b;
    }

    @Override
    public boolean setListeningMode(SpeakerOffsets offset) {
        // The ILV reply carries the same status string that the suffix form puts in front of the
        // code.
        String ilv = owner.buildStatusString(offset);
        return owner.sendCommand2("ILV" + ilv);
    }

    @Override
    public boolean queryAst() {
        return owner.sendCommand2(owner.getAstCode());
    }

    @Override
    public boolean setBass(float db) {
        db = db > 6.0f ? 6.0f : db;
        db = db < -6.0f ? -6.0f : db;
        return owner.sendCommand2(String.format("BA%02d", (int)(6-db)));
    }

    @Override
    public boolean setVht(int pq) {
        // 内部状態も合わせて更新する
        boolean b = owner.sendCommand2(String.format("VHT%01d", AvScalerDevice.toTriState(pq)));
        // Same pattern as setVsb: onTrChanged gets the raw pq after the send, whatever the send
        // returned.
        owner.onTrChanged(pq);
        return b;
    }

    @Override
    public boolean queryZt() {
        // -1 marks an unknown zone 3 source. The code then comes from the ZONE3_STATE input entry,
        // and if there is no such entry nothing is sent and false is returned.
        int source = owner.getDevice().status.zone3Source;
        if( source == -1 ) {
            InputFunctionEntry z3zs = Sources.ZONE3_STATE.getInputEntry();
            if( z3zs == null ) {
                return false;
            }
            source = z3zs.getCode();
        }
        // For example, source 4 gives "Z3F04".
        return owner.sendCommand2(String.format("Z3F%02d", source));
    }

    @Override
    public boolean setTone(int onOff) {
        // 内部状態も合わせて更新する
        boolean b = owner.sendCommand2(String.format("TO%01d", AvScalerDevice.toTriState(onOff)));
        // onModeChanged gets the raw onOff, not its toTriState value.
        owner.onModeChanged(onOff);
        return b;
    }

    @Override
    public boolean queryVolume() {
        // Reports the locally tracked step, not a value from the device: volumeStep 12 gives
        // "YV12".
        return owner.sendCommand2(String.format("YV%02d", volumeStep));
    }

    @Override
    public boolean setInput(int source) {
        // 内部状態も合わせて更新する
        boolean b = owner.sendCommand2(String.format("IS%01d", AvScalerDevice.toQuadState(source)));
        // onOutputChanged gets the raw source, not its toQuadState value.
        owner.onOutputChanged(source);
        return b;
    }

    @Override
    public boolean queryMute() {
        // Inverts the stored mute state: 1 gives "Z3MUT0", and any other value, including -1,
        // gives "Z3MUT1". ToggleHandlerAlt inverts the digit back when it parses the reply.
        return owner.sendCommand2(String.format("Z3MUT%01d",
                owner.getDevice().status.zone3Mute == 1 ? 0 : 1));
    }

    @Override
    public boolean setPq(int onOff) {
        // 内部状態も合わせて更新する
        boolean b = owner.sendCommand2(String.format("PQ%01d", AvScalerDevice.toTriState(onOff)));
        // onInputChanged gets the raw onOff after the send.
        owner.onInputChanged(onOff);        
        return b;
    }

    @Override
    public boolean queryBypass() {
        // zone3Power 0 gives "BPR1" and anything else gives "BPR0". ToggleHandler reads the digit
        // at index 3 and inverts it back.
        return owner.sendCommand2(String.format("BPR%01d",
                owner.getDevice().status.zone3Power == 0 ? 1 : 0));
    }

    @Override
    public boolean setZ3f(int source) {
        return owner.sendCommand2(String.format("Z3F%02d", source));
    }

    @Override
    public boolean queryListeningModeOffsets() {
        // Rebuilds the ILV reply from the offsets currently held in balanceStatus.
        String ilv = owner.buildStatusString(owner.getDevice().status.balanceStatus.getOffsets());
        return owner.sendCommand2("ILV" + ilv);
    }

    @Override
    public boolean stepVolume(int which) {
        // 0 moves one step up and 1 moves one step down; any other value returns false without
        // sending.
        int next;
        switch( which ) {
        case 0:
            next = volumeStep + 1;
            break;
        case 1:
            next = volumeStep - 1;
            break;
        default:
            return false;
        }
        // A step outside bassRange leaves volumeStep unchanged, so at a limit the same step is
        // sent again. ChannelHandler accepts values against the same range.
        if( owner.getSettings().bassRange.contains(next) ) {
            volumeStep = next;
        }
        return owner.sendCommand2(String.format("YV%02d", volumeStep));
    }

    @Override
    public boolean queryVsb() {
        // An unknown value (-1) is sent as 0.
        byte vbs = owner.getDevice().status.vsb;
        if( vbs == -1 ) {
            vbs = 0;
        }
        return owner.sendCommand2(String.format("VSB%01d", vbs));
    }

    @Override
    public boolean setZ3Mute(int on) {
        // Same inverted encoding as queryMute: 0 sends "Z3MUT1" and 1 sends "Z3MUT0"; any other
        // value sends nothing.
        boolean rc = false;
        switch( on ) {
        case 0:
            rc = owner.sendCommand2(String.format("Z3MUT%01d", 1));
            break;
        case 1:
            rc = owner.sendCommand2(String.format("Z3MUT%01d", 0));
            break;
        }
        return rc;
    }

    @Override
    public boolean queryVht() {
        // An unknown value (-1) is sent as 0.
        byte vht = owner.getDevice().status.vht;
        if( vht == -1 ) {
            vht = 0;
        }
        return owner.sendCommand2(String.format("VHT%01d", vht));
    }

    @Override
    public boolean setBypass(int on) {
        // Same inverted encoding as queryBypass: 0 sends "BPR1" and 1 sends "BPR0"; any other
        // value sends nothing.
        boolean rc = false;
        switch( on ) {
        case 0:
            rc = owner.sendCommand2(String.format("BPR%01d", 1));
            break;
        case 1:
            rc = owner.sendCommand2(String.format("BPR%01d", 0));
            break;
        }
        return rc;
    }

    @Override
    public boolean queryTreble() {
        // Reverses the dB encoding on status.treble: a treble of 2 gives 4, so the string is
        // "TR04".
        float db = 6.0f - owner.getDevice().status.treble;
        return owner.sendCommand2(String.format("TR%02d", (int)db));
    }

    @Override
    public boolean setRgb(int red) {
        // Writes the value padded to two digits, a literal 1, then the owner's input name: 3 gives
        // "RGB031" followed by the name.
        return owner.sendCommand2(String.format("RGB%02d1%s", red, owner.getInputName(red)));    
    }

    @Override
    public boolean queryBass() {
        // Same reverse encoding, applied to status.bass.
        float db = 6.0f - owner.getDevice().status.bass;
        return owner.sendCommand2(String.format("BA%02d", (int)db));
    }

    @Override
    public boolean queryTone() {
        // An unknown tone (-1) is sent as 1, while the other query defaults here use 0.
        byte pq = owner.getDevice().status.tone;
        if( pq == -1 ) {
            pq = 1;
        }
        return owner.sendCommand2(String.format("TO%01d", pq));
    }

    @Override
    public boolean queryInput() {
        // An unknown input state (-1) is sent as 0.
        byte source = owner.getDevice().status.inputState;
        if( source == -1 ) {
            source = 0;
        }
        return owner.sendCommand2(String.format("IS%01d", source));
    }

    @Override
    public boolean queryPq() {
        // An unknown value (-1) is sent as 0.
        byte pq = owner.getDevice().status.pq;
        if( pq == -1 ) {
            pq = 0;
        }
        return owner.sendCommand2(String.format("PQ%01d", pq));
    }

    @Override
    public boolean queryListeningMode() {
        // A negative mode falls back to the paramLm of the first child of the first group in table
        // order. If the table or that group is empty, or the value found is still negative, 1 is
        // used.
        int label = owner.getDevice().status.listeningMode;
        if( label < 0 ) {
            ListeningModeTable modeTable = owner.getModeTable();
            if( modeTable.orderModes.size() > 0 ) {
                IndexedTable children = modeTable.groupOf((GroupEntry) modeTable.orderModes.get(0));
                if( children.size() > 0 ) {
                    label = children.get(0).paramLm;
                }
            }
            if( label < 0 ) {
                label = 1;
            }
        }
        // Formats the mode as four uppercase hex digits: 26 gives "LM001A".
        return owner.sendCommand2(String.format("LM%04X", label));
    }

    // コンストラクタ
    AvrSetCommands(AvScalerDevice owner) {
        this.owner = owner;
        // Volume tracking starts from the minimum of the high range settings.
        volumeStep = owner.highRangeSettings.getMin();
    }
    
    final AvScalerDevice owner;

    /**
     * Changed only by stepVolume; read by stepVolume and queryVolume.
     */
    private int volumeStep;
}
