/*
 * Starts the fade-out animation on the owner button's tertiary view, if that view id is nonzero
 * and the view is found, then at once calls the owner's onButtonClicked. The button action does
 * not wait for the animation to finish.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class FadeOutClickListener implements View.OnClickListener {
    final InputControlButtonBase owner;

    FadeOutClickListener(InputControlButtonBase owner) {
        this.owner = owner;
    }
    public final void onClick(View v) {
        View tertiaryView = owner.getTertiaryView();
        if (tertiaryView != null) {
            tertiaryView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.input_control_button_fadeout));
        }
        owner.onButtonClicked();
    }
}
