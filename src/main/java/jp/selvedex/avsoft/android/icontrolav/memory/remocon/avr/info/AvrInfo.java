package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info;

/**
 * One model of a model data table: its name, its RGF code and what it can do. key is the table's
 * generation, under which the connection looks the model's input table up.
 */
public final class AvrInfo
{
    public final String key;
    public final String modelName;
    public final String rgf;
    public final boolean hmgSelectable;
    public final boolean videoOutZone2;
    public final boolean videoOutZone3;

    AvrInfo(String generation, String modelName, String rgf, boolean hmgSelectable, boolean videoOutZone2, boolean videoOutZone3)
    {
        this.key = generation;
        this.modelName = modelName;
        this.rgf = rgf;
        this.hmgSelectable = hmgSelectable;
        this.videoOutZone2 = videoOutZone2;
        this.videoOutZone3 = videoOutZone3;
    }
}
