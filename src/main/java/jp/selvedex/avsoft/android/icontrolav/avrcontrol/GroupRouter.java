/*
 * GroupCommands subclass whose mapCode consults mapCode27 before the parent mapping. Its
 * registerGroup registers the handlers from registerHandlers after the four prefix handlers from
 * GroupCommands.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class GroupRouter extends GroupCommands
{

    public GroupRouter()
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
    public final void registerGroup(AvrController avrcontroller)
    {
        super.registerGroup(avrcontroller);
        registerHandlers(avrcontroller);
    }
}
