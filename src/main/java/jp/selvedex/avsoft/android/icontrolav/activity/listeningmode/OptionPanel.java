/*
 * Popup panel for ListeningModeActivity, built on PopupHelper from the option layout. It holds a
 * center-spread group with OFF and ON and a rendering-mode group with Object and Legacy.
 * onPopupCreated asks the session to check each state, then labels the four items and attaches
 * their click handlers. onShow puts the activity's mask up and decides which groups show, and
 * onDismissed takes the mask down.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.PopupHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class OptionPanel extends PopupHelper
{

    final ListeningModeActivity activity;

    OptionPanel(ListeningModeActivity listeningmodeactivity)
    {
        super(R.layout.layout_listening_mode_option);
        activity = listeningmodeactivity;
    }

    /**
     * Returns the first radio item of the center-spread group. It returns null when the group is
     * not found, for example before the popup view is built.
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

    /**
     * Both groups use the same radioitem ids, so each getter first finds its group and then
     * searches inside it. Looking up radioitem_0 on the whole popup would return whichever group's
     * item the view tree finds first.
     */
    final TextView objectButton()
    {
        View item;
TextView textview;
        View view = findViewById(R.id.group_renderingmode);
        textview = null;
        if(view != null)
        {
            item = view.findViewById(R.id.radioitem_0);
            textview = (TextView)item;
        }
        return textview;
    }

    final TextView legacyButton()
    {
        View item;
TextView textview;
        View view = findViewById(R.id.group_renderingmode);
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
        // Does nothing before the popup is created. It runs on every show, so each group follows
        // isOptionAvailable or isDirectAllowed as they stand at that moment.
        if(isPopupCreated())
        {
            View centerSpreadGroup = findViewById(R.id.group_centerspread);
            int i;
            View renderingModeGroup;
            int j;
            if(ListeningModeActivity.isOptionAvailable())
                i = View.VISIBLE;
            else
                i = View.GONE;
            centerSpreadGroup.setVisibility(i);
            renderingModeGroup = findViewById(R.id.group_renderingmode);
            j = View.GONE;
            if(ListeningModeActivity.isDirectAllowed())
                j = View.VISIBLE;
            renderingModeGroup.setVisibility(j);
        }
    }

    @Override
    protected final void onPopupCreated(Context context)
    {
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        ListeningModeActivity.getSession().checkCenterSpread();
        offButton().setText("OFF");
        onButton().setText("ON");
        offButton().setOnClickListener(new OffClickListener(this));
        onButton().setOnClickListener(new OnClickListener(this));
        ListeningModeActivity.getSession().checkRenderingMode();
        objectButton().setText("Object");
        legacyButton().setText("Legacy");
        objectButton().setOnClickListener(new ObjectClickListener(this));
        legacyButton().setOnClickListener(new LegacyClickListener(this));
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
