package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * The RGC capability digits of the connected receiver, named by their position in the RGC
 * response. RgcHandlerV1..V5 fill them, each model year adding the positions it knows.
 */
public final class AvrStockBase {
    public boolean rgcFlag3, rgcFlag5, rgcFlag6, rgcFlag7, rgcFlag8, rgcFlag9, rgcFlag10, rgcFlag12,
        rgcFlag13, rgcFlag15, rgcFlag17, rgcFlag18, rgcFlag19, rgcFlag21, rgcFlag22, rgcFlag23,
        rgcFlag24, rgcFlag25, rgcFlag27, rgcFlag28, rgcFlag29, rgcFlag31, rgcFlag32;
    public byte rgcValue11, rgcValue14, rgcValue16, rgcValue20, rgcValue26;
}
