/*
 * Queue task that succeeds only when the profile reports ready. In that case it installs a
 * CompletionCallback, whose onReady later advances this task. When not ready it returns false and
 * installs nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ConfirmedCheck extends CommandTask
{
    final ExtendedAvrProfile profile;


    ConfirmedCheck(ExtendedAvrProfile extendedavrprofile, AvrController avrcontroller)
    {
        super(avrcontroller);
        profile = extendedavrprofile;
    }

    @Override
    final boolean evaluate(int value)
    {
        boolean flag = profile.isReady();
        CompletionCallback completioncallback = new CompletionCallback(this);
        if (flag)
            profile.setListener(completioncallback);
        return flag;
    }
}
