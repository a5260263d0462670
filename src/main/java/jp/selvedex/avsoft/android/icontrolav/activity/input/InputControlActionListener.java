/*
 * Click listener that hands every click to the activity's static return action, passing the
 * activity it was built with; the clicked view is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputControlActionListener implements View.OnClickListener {
  InputControlActionListener(InputControlActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    InputControlActivity.performReturn(activity);
  }

    private final InputControlActivity activity;
}
