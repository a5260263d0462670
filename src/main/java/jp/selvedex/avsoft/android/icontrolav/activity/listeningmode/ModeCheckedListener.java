/*
 * Radio-group listener that turns the checked button into a list type and stores it in the static
 * ListeningModeActivity.listeningModeCache. It then refreshes the radio group and then the mode
 * list.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.widget.RadioGroup;

final class ModeCheckedListener
    implements RadioGroup.OnCheckedChangeListener
{

    final ListeningModeActivity activity;

    ModeCheckedListener(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Map the checked radio button to a list type: 0 optimum, 1 direct, 2 other
        int j = 0;
        // An id that matches none of the three buttons falls back to 0, the same result as the
        // optimum button.
        if(activity.optimumId != i)
        {
            if(activity.directId == i)
                j = 1;
            else
            if(activity.otherId == i)
                j = 2;
        }
        ListeningModeActivity.listeningModeCache = j;
        activity.updateRadioGroup();
        activity.updateModeList();
    }
}
