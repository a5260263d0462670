/*
 * Gives a button touch feedback by changing the level of its background drawable, and turns a
 * release into a click by calling the activity's pressClickListener. A press sets level 1 and the
 * end of the touch sets level 0, so the background keeps its pressed look until onFinished runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.content.Context;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.TouchFeedbackListener;

final class ButtonPressHandler extends TouchFeedbackListener {

    final BdpPlayKeyActivity activity;

    ButtonPressHandler(final BdpPlayKeyActivity activity, final Context context,
            final View view, final int id) {
        super(context, view, id);
        this.activity = activity;
    }

    @Override
    public final boolean onReleased(final View view) {
        activity.pressClickListener.onClick(view);
        return true;
    }

    @Override
    public final boolean onPressed(final TouchFeedbackListener listener) {
        listener.getView().getBackground().setLevel(1);
        return true;
    }

    @Override
    public final void onFinished(final TouchFeedbackListener listener) {
        listener.getView().getBackground().setLevel(0);
    }

}
