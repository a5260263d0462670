package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrSettings;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrStockBase;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;

public final class AvrMemory
{
    public final AvrInfo2 info = new AvrInfo2();
    public final AvrStatus status = new AvrStatus();
    public final AvrInfo2 support = info;

    public AvrMemory()
    {
    }

    // Builds a label such as "HDMI OUT 1+3" from the active HDMI outputs, or "---" when none is active.
    public final String getHdmiOutText()
    {
        // Outputs 1 and 2 are read from hdmiOutBits, while outputs 3 and 4 come from hdmiZoneBits
        // and count only while hdmiLinkBits is 0. volumeLevel sets how many outputs are
        // considered.
        String s;
        s = "";
        if(info.volumeLevel > 0 && (status.hdmiOutBits & 1) != 0)
            s = (new StringBuilder(String.valueOf(s))).append("+1").toString();
        if(info.volumeLevel >= 2 && (status.hdmiOutBits & 2) != 0)
            s = (new StringBuilder(String.valueOf(s))).append("+2").toString();
        if(info.volumeLevel >= 3)
        {
            byte byte0 = status.hdmiZoneBits;
            if(status.hdmiLinkBits == 0 && (byte0 & 4) != 0)
                s = (new StringBuilder(String.valueOf(s))).append("+3").toString();
        }
        byte byte1 = status.hdmiZoneBits;
        if(info.volumeLevel >= 4 && status.hdmiLinkBits == 0 && (byte1 & 8) != 0)
            s = (new StringBuilder(String.valueOf(s))).append("+4").toString();
        // Each part starts with "+", so substring(1) drops the first one: "+1+3" becomes "HDMI OUT
        // 1+3".
        if(s.length() <= 0)
            s = "---";
        else
            s = (new StringBuilder("HDMI OUT ")).append(s.substring(1)).toString();
        return s;
    }

    /**
     * Replaces the info settings with the given object, then uses the same flag both to request an
     * update and to hide input names.
     */
    public final void applyInputControl(AvrSettings avrsettings, boolean flag)
    {
        info.setSettings(avrsettings);
        InputControl inputcontrol = status.inputControl;
        info.isNetworkEnabled();
        status.inputControl.setUpdateRequested(flag);
        status.inputControl.setNamesHidden(flag);
    }

    // Members the engine calls
    /** The RGC capability digits that RgcHandlerV1..V5 fill. */
    public final AvrStockBase stock = new AvrStockBase();

    // Members the sound-feature screens call
    /**
     * Whether the receiver reports each change by itself; the receivers in use echo every set
     * command, so a value never has to be read back.
     */
    public final boolean notifiesChanges()
    {
        return true;
    }
}
