/*
 * Toolbar button that opens the control helper's popup above its own primary view, and is visible
 * only when the base check passes and the input status has flag 1 plus flag 2 or flag 3.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MoreButton extends AbstractInputControlItem {
  MoreButton(InputControlActivity activity, InputControlActivity parentActivity) {
    super(activity, R.id.LayoutButtonMore, R.id.ButtonMore, R.id.ImageViewMore);
    this.activity=parentActivity;
  }

  @Override
  boolean isVisible() {
    if(super.isVisible()) {
      // Example: with flag 1 and only flag 3 set, the button still shows; with flag 1 alone, it is
      // hidden.
      if(InputControlActivity.getInputStatus().isFlag1()&&(InputControlActivity.getInputStatus().isFlag2()||InputControlActivity.getInputStatus().isFlag3())) {
        return true;
      }
    }
    return false;
  }

  @Override
  void onButtonClicked() {
    activity.controlHelper.showAbove(getPrimaryView());
  }

  private final InputControlActivity activity;
}
