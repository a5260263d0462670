/*
 * Click listener that sets the tuner screen's transition type to 3 and then navigates to the input
 * selection screen, so the type is in place before goTo runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class TunerSelectToInputListener implements View.OnClickListener {
  private final TunerSelectActivity activity;

  TunerSelectToInputListener(TunerSelectActivity activity) {
    this.activity=activity;
  }

  @Override
  public void onClick(View v) {
    TunerSelectActivity.setTransitionType(3);
    activity.goTo(InputSelectActivity.class);
  }
}
