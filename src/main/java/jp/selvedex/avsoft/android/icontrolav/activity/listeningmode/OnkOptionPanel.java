/*
 * Popup panel for ListeningModeOnkActivity, inflated from the same option layout as OptionPanel.
 * It wires only the close view and the two center-spread items. On creation it asks the session to
 * check center spread, then labels and hooks OFF and ON. Each show puts the activity's mask up and
 * sets group visibility, and dismissal takes the mask down.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.PopupHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class OnkOptionPanel extends PopupHelper
{

    final ListeningModeOnkActivity activity;

    OnkOptionPanel(ListeningModeOnkActivity listeningmodeonkactivity)
    {
        super(R.layout.layout_listening_mode_option);
        activity = listeningmodeonkactivity;
    }

    /**
     * Returns the first radio item inside the center-spread group. It returns null when the group
     * is not found, for example before the popup view exists. onPopupCreated uses the result
     * without a null check.
     */
    final TextView offButton()
    {
        View item;
TextView textview;
        View view = findViewById(R.id.group_centerspread);
        textview = null;
        if(view != null)
        {
            item = view.findViewById(R.id.radioitem_0);
            textview = (TextView)item;
        }
        return textview;
    }

    /**
     * Same lookup as offButton, but for the group's second radio item, which is labelled "ON".
     */
    final TextView onButton()
    {
        View item;
TextView textview;
        View view = findViewById(R.id.group_centerspread);
        textview = null;
        if(view != null)
        {
            item = view.findViewById(R.id.radioitem_1);
            textview = (TextView)item;
        }
        return textview;
    }

    final void updateGroupVisibility()
    {
        // Does nothing until the popup has been created. onShow calls it on every show, so the
        // center-spread group follows isDolbyActive as it is at that moment.
        if(isPopupCreated())
        {
            View centerSpreadGroup = findViewById(R.id.group_centerspread);
            int i;
            View renderingModeGroup;
            int j;
            if(ListeningModeOnkActivity.isDolbyActive())
                i = View.VISIBLE;
            else
                i = View.GONE;
            centerSpreadGroup.setVisibility(i);
            // The rendering mode group is never shown here
            renderingModeGroup = findViewById(R.id.group_renderingmode);
            j = View.GONE;
            renderingModeGroup.setVisibility(j);
        }
    }

    @Override
    protected final void onPopupCreated(Context context)
    {
        findViewById(R.id.close).setOnClickListener(new OnkCloseClickListener(this));
        ListeningModeOnkActivity.getSession().checkCenterSpread();
        offButton().setText("OFF");
        onButton().setText("ON");
        offButton().setOnClickListener(new OnkOffClickListener(this));
        onButton().setOnClickListener(new OnkOnClickListener(this));
    }

    @Override
    protected final void onShow()
    {
        activity.showMask();
        updateGroupVisibility();
    }

    @Override
    protected final void onDismissed()
    {
        activity.hideMask();
    }
}
