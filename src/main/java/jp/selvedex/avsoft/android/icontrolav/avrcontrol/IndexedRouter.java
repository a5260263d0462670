/*
 * RouterBase subclass whose mapCode consults mapCode27 and uses the parent mapping only on -1. Its
 * registerGroupHandlers runs the parent registration first and then registerHandlers.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class IndexedRouter
    extends RouterBase
{

    public IndexedRouter()
    {
    }

    @Override
    protected int mapCode(int i)
    {
        int j = mapCode27(i);
        if(j == -1)
            return super.mapCode(i);
        else
            return j;
    }

    @Override
    public final void registerGroupHandlers(AvrController avrcontroller)
    {
        super.registerGroupHandlers(avrcontroller);
        registerHandlers(avrcontroller);
    }
}
