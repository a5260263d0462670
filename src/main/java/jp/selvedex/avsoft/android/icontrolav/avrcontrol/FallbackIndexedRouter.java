/*
 * Router whose code mapping tries mapCode34 first and uses IndexedRouter's mapping only when that
 * returns -1.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class FallbackIndexedRouter extends jp.selvedex.avsoft.android.icontrolav.avrcontrol.IndexedRouter {

    public FallbackIndexedRouter() {}

    @Override
    protected final int mapCode(int i) {
        int j = mapCode34(i);
        if(j == -1) {
            return super.mapCode(i);
        } else {
            return j;
        }
    }
}
