/*
 * Interface giving, for an integer index, an active flag and a label string.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface StringBoolQuery {

    public abstract boolean isActive(int i);

    public abstract String getLabel(int i);
}
