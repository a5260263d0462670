/*
 * Final GroupRouter whose mapping tries mapCode34 first and, only on -1, defers to GroupRouter's
 * chain of mapCode27 and then its parent.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.input.avrcontrol:
//            GroupRouter

public final class FinalGroupRouter extends GroupRouter
{

    public FinalGroupRouter()
    {
    }

    @Override
    protected final int mapCode(int i)
    {
        int j = mapCode34(i);
        if(j == -1)
            return super.mapCode(i);
        else
            return j;
    }
}
