/*
 * Interface that returns a name string for an integer index.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface TextQuery {

    public abstract String getName(int i);
}
