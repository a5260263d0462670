package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.input.avrcontrol:
//            FallbackIndexedRouter

public final class FinalIndexedRouter extends FallbackIndexedRouter {
    /**
     * Leaf of the indexed router chain; adds no behaviour.
     */
    public FinalIndexedRouter() {}
}
