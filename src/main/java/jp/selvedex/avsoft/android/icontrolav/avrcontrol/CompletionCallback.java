/*
 * When the profile reports ready, clears the profile's listener so it fires once, then advances
 * the owning ConfirmedCheck task.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class CompletionCallback
    implements Callback
{

    final ConfirmedCheck owner;


    CompletionCallback(ConfirmedCheck confirmedcheck)
    {
        owner = confirmedcheck;
    }

    @Override
    public final void onReady()
    {
        owner.profile.setListener(null);
        owner.advance();
    }
}
