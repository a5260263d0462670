/*
 * Answers a zone's tuner and preset commands and keeps the tuner state behind them: one frequency
 * range per band, each with its own current frequency, a table of preset frequencies and the
 * current preset slot. onCommand routes each ISCP message to a tune, preset or preset-memory
 * handler, and onSelectorChanged switches between the FM and AM bands. Every change of frequency
 * or band ends in updateCurrentPreset, which sends the frequency to all zones and sends the preset
 * index when it changes. Replies go out through controller.host.sendCommand, and controller.setup
 * supplies the preset capacity and the zone count.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

import java.io.CharConversionException;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandTable2;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerBand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;

/**
 * ゾーンごとのチューナ状態 (周波数・プリセット) を保持する
 */
final class TunerController {
    /** コントローラ */
    ZoneController controller;

    /** 制御範囲 */
    ZoneId zone;

    /** チューナ帯 */
    private TunerBand band;
    
    /** 周波数範囲リスト */
    private BandRange[] bandRanges;
    
    /** プリセット周波数 */
    private int[] presets;

    /** プリセット番号 */
    private int currentPreset;
    
    /** AVR送信 */
    CommandTable2 sender;
    
    /**
     * controller.setup must already be set, because presetCount() sizes the preset table here. A
     * preset value of 0 marks an empty slot, and currentPreset 0 means no preset is selected.
     */
    TunerController(ZoneController controller, ZoneId zone) {
        this.controller = controller;
        this.zone = zone;
        
        band = TunerBand.FM;
        bandRanges = new BandRange[2];
        // FM is stored at ten times its wire value, so 87500 goes out as "08750". AM is stored as
        // sent.
        bandRanges[0] = new BandRange(87500, 107900, 200, 87500);
        bandRanges[1] = new BandRange(530, 1710, 9, 530);
        presets = new int[presetCount()];
        for (int i = 0; i < presetCount(); i++)
            presets[i] = 0;
        currentPreset = 0;
        
        // create sender
        sender = CommandTable2.forZone((byte)zone.index());
    }

    /**
     * プリセット数を得る
     */
    private int presetCount() {
        return controller.setup.getPresetCapacity();
    }
    
    /**
     * 周波数帯のインデックスを得る
     */
    private static int bandIndex(TunerBand band) {
        // FM maps to index 0. AM and any other band map to index 1.
        switch (band) {
            case FM:
                return 0;
            case AM:
            default:
                return 1;
        }
    }
    
    /**
     * 周波数送信 (ゾーンごと)
     */
    private void sendFrequency(int target) {
        int frequency = bandRanges[bandIndex(band)].current;
        // FM 87500 becomes 8750 and is sent as "08750". AM 530 is sent as "00530".
        String value = String.format("%05d", (band == TunerBand.FM) ? frequency / 10 : frequency);
        // target is a bit mask: 1 is the main zone, 2 is zone 2, 4 is zone 3 and 8 is zone 4, so
        // 255 covers every zone. Zone commands are sent only when setup lists that many zones.
        if ((target & 1) != 0)
            controller.host.sendCommand(IscpCommand.TUN, value);
        if ((target & 2) != 0 && controller.setup.getZones().size() >= 2)
            controller.host.sendCommand(IscpCommand.TUZ, value);
        if ((target & 4) != 0 && controller.setup.getZones().size() >= 3)
            controller.host.sendCommand(IscpCommand.TU3, value);
        if ((target & 8) != 0 && controller.setup.getZones().size() >= 4)
            controller.host.sendCommand(IscpCommand.TU4, value);
    }

    /**
     * 入力セレクタ切替要求送信 (現在と異なる場合のみ)
     */
    void onTunerSelected(SelectorId id) {
        // The zone's slot in the status selectorIds list: main 0, zone 2 to 4 in 1 to 3.
        byte code;
        switch (zone) {
            case ZONE2:
                code = 1;
                break;
            case ZONE3:
                code = 2;
                break;
            case ZONE4:
                code = 3;
                break;
            default:
                code = 0;
                break;
        }
        // The input command goes out only when the requested selector differs from the zone's
        // current one. The id is written as two hex digits.
        if (id != SelectorId.toEnum(controller.selectorValue(code)))
            controller.host.sendCommand(sender.inputCommand, String.format("%02X", id.id()));
    }
    
    /**
     * 選局コマンド応答
     */
    private void handleTuneCommand(IscpMessage message, ZoneId targetZone) {
        // A query is answered only to the zone that asked, through its bit. A change is sent to
        // every zone through updateCurrentPreset.
        if (message.isQuery()) {
            // 要求応答
            sendFrequency(targetZone.bit());
            
        } else if (message.getArgument().toString().equals("UP")) {
            stepFrequency(1);
            
        } else if (message.getArgument().toString().equals("DOWN")) {
            stepFrequency(-1);
            
        } else {
            // 数値指定
            try {
                // A parse failure is caught below and ignored. A value outside the band's range is
                // also ignored without a reply.
                int frequency = message.getArgument().getInt();
                BandRange bandRange = bandRanges[bandIndex(band)];
                frequency = (band == TunerBand.FM) ? frequency * 10 : frequency;
                if (bandRange.min <= frequency && frequency <= bandRange.max) {
                    // in the range
                    int offs = frequency - bandRange.min;
                    // The value is snapped down to the step grid. "08760" becomes 87600, an offset
                    // of 100, which 100 / 200 * 200 reduces to 0, so the current frequency becomes
                    // 87500.
                    offs = (offs / bandRange.step) * bandRange.step;
                    bandRange.current = bandRange.min + offs;
                    updateCurrentPreset();
                }
            } catch (CharConversionException e) {
            }
        }
    }

    /**
     * カレント・プリセット位置更新
     */
    private void updateCurrentPreset() {
        // The frequency is sent even if it is unchanged. The preset index is sent only when the
        // matching slot changes.
        sendFrequency(255);
        
        // プリセット変更通知送信
        int newPreset = findPresetIndex();
        // Returning to no matching preset (0) also counts as a change.
        if (currentPreset != newPreset) {
            currentPreset = newPreset;
            sendPresetIndex(255);
        }
    }

    /**
     * プリセット番号送信
     */
    private void sendPresetIndex(int target) {
        // The index is looked up again from the current frequency rather than read from
        // currentPreset. Slot 10 is sent as "0A", and "00" means no match.
        String value = String.format("%02X", findPresetIndex());
        if ((target & 1) != 0)
            controller.host.sendCommand(IscpCommand.PRS, value);
        if ((target & 2) != 0 && controller.setup.getZones().size() >= 2)
            controller.host.sendCommand(IscpCommand.PRZ, value);
        if ((target & 4) != 0 && controller.setup.getZones().size() >= 3)
            controller.host.sendCommand(IscpCommand.PR3, value);
        if ((target & 8) != 0 && controller.setup.getZones().size() >= 4)
            controller.host.sendCommand(IscpCommand.PR4, value);
    }

    /**
     * プリセット番号応答 
     */
    private void handlePresetCommand(IscpMessage message, ZoneId targetZone) {
        if (message.isQuery()) {
            // プリセット番号送信
            sendPresetIndex(targetZone.bit());
            
        } else if (message.getArgument().toString().equals("UP")) {
            stepPreset(1);
            
        } else if (message.getArgument().toString().equals("DOWN")) {
            stepPreset(-1);
            
        } else {
            // 数値指定
            try {
                // The preset number is a hex value, so "0A" selects slot 10. selectPreset ignores
                // slots that are out of range or empty.
                selectPreset(message.getArgument().getHexValue());
            } catch (CharConversionException e) {
            }
        }
        
    }

    /**
     * プリセット位置検索
     */
    private int findPresetIndex() {
        BandRange bandRange = bandRanges[bandIndex(band)];
        int frequency = bandRange.current;
        // The first slot holding the current frequency wins. The result is 1-based, and 0 means no
        // slot matched.
        for (int i = 0; i < presetCount(); i++) {
            if (presets[i] == frequency) {
                return i + 1;
            }
        }
        return 0;
    }
    
    /**
     * 周波数をステップする
     */
    private void stepFrequency(int step) {
        BandRange bandRange = bandRanges[bandIndex(band)];
        int frequency = bandRange.current + bandRange.step * step;
        // Stepping past either end wraps to the other end. FM 107900 + 200 = 108100 wraps to
        // 87500, and AM 530 − 9 = 521 wraps to 1710.
        if (frequency < bandRange.min)
            frequency = bandRange.max;
        else if (frequency > bandRange.max)
            frequency = bandRange.min;
        bandRange.current = frequency;
        updateCurrentPreset();
    }

    /**
     * プリセット局をステップする
     */
    private void stepPreset(int step) {
        // With no current preset, stepping up starts at slot 1 and stepping down starts at the
        // last slot. Otherwise it starts at the slot next to the current one.
        int slot = (currentPreset == 0) ? (step > 0) ? 1 : presetCount() : currentPreset + step;
        // At most presetCount slots are tried, wrapping at both ends. The first non-empty slot is
        // selected. If every slot is empty, nothing changes and nothing is sent.
        for (int i = 0; i < presetCount(); i++) {
            if (slot <= 0)
                slot = presetCount();
            else if (slot > presetCount())
                slot = 1;
            if (presets[slot - 1] != 0) {
                // found
                selectPreset(slot);
                return;
            }
            slot += step;
        }
    }
    
    /**
     * プリセット局を選択
     */
    private void selectPreset(int slot) {
        if (slot <= 0 || slot > presetCount() || presets[slot - 1] == 0)
            return;
        int frequency = presets[slot - 1];
        TunerBand targetBand;
        // A preset stores only a frequency, so its band is inferred from which range contains it.
        // A value in neither range is ignored.
        if (bandRanges[0].min <= frequency && frequency <= bandRanges[0].max)
            targetBand = TunerBand.FM;
        else if (bandRanges[1].min <= frequency && frequency <= bandRanges[1].max)
            targetBand = TunerBand.AM;
        else
            return;
        // The target band's current frequency is set before any band switch, so
        // updateCurrentPreset sends the preset's frequency.
        bandRanges[bandIndex(targetBand)].current = frequency;
        if (band == targetBand) {
            updateCurrentPreset();
        } else {
            band = targetBand;
            // When the band changes, the controller's selector is updated to the matching tuner
            // input before the frequency is sent.
            controller.updateSelector((targetBand == TunerBand.FM) ? SelectorId.TUNER_FM : SelectorId.TUNER_AM);
            updateCurrentPreset();
        }
    }
    
    /**
     * チューナ関連コマンド受信
     */
    protected final void onCommand(IscpMessage command) {
        switch (command.getCommand()) {
            case TUN:
                handleTuneCommand(command, ZoneId.MAIN);
                break;
            case TUZ:
                handleTuneCommand(command, ZoneId.ZONE2);
                break;
            case TU3:
                handleTuneCommand(command, ZoneId.ZONE3);
                break;
            case TU4:
                handleTuneCommand(command, ZoneId.ZONE4);
                break;
            case PRS:
                handlePresetCommand(command, ZoneId.MAIN);
                break;
            case PRZ:
                handlePresetCommand(command, ZoneId.ZONE2);
                break;
            case PR3:
                handlePresetCommand(command, ZoneId.ZONE3);
                break;
            case PR4:
                handlePresetCommand(command, ZoneId.ZONE4);
                break;
            case PRM:
                try {
                    // The preset slot is a hex value from 1 to presetCount. Any other value leaves
                    // the table unchanged.
                    int pos = command.getArgument().getHexValue();
                    if (pos <= 0 || pos > presetCount())
                        return;
                    BandRange bandRange = bandRanges[bandIndex(band)];
                    // Any other slot that already holds the current frequency is cleared, so a
                    // frequency is stored in at most one slot.
                    for (int i = 0; i < presetCount(); i++) {
                        if (presets[i] == bandRange.current)
                            presets[i] = 0;
                    }
                    presets[pos - 1] = bandRange.current;
                    // The stored slot becomes the current preset, and its index is sent to every
                    // zone.
                    currentPreset = pos;
                    sendPresetIndex(255);
                    
                } catch (CharConversionException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    
    /**
     * セレクタ変更通知
     */
    public final void onSelectorChanged(SelectorId id) {
        // Only the two tuner selectors change the band; all other ids are ignored. After a band
        // change, the frequency that band last held is sent again, along with its preset index
        // when that changes.
        switch (id) {
            case TUNER_FM:
                band = TunerBand.FM;
                controller.updateSelector(id);
                updateCurrentPreset();
                break;
            case TUNER_AM:
                band = TunerBand.AM;
                controller.updateSelector(id);
                updateCurrentPreset();
                break;
        }
    }
}
