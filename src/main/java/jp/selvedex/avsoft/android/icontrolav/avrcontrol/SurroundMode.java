/*
 * Pairs a numeric surround mode value with its display label, for example 200 with "ECO". Both
 * fields are final.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public final class SurroundMode
{

    public final String label;
    public final int value;


    SurroundMode(int value, String label)
    {
        this.value = value;
        this.label = label;
    }
}
