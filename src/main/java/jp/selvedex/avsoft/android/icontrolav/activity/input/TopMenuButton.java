/*
 * Toolbar button that runs the activity's top menu action when clicked. It is visible only when
 * the base check passes, the input status is available, the input is active or its source is
 * ready, and the current input's properties enable the top menu.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.ControlButtons;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TopMenuButton extends AbstractInputControlItem {
  TopMenuButton(InputControlActivity activity, InputControlActivity parentActivity) {
    super(activity, R.id.LayoutButtonTopMenu, R.id.ButtonTopMenu, R.id.ImageViewTopMenu);
    this.activity=parentActivity;
  }

  @Override
  boolean isVisible() {
    if(super.isVisible()&&InputControlActivity.getInputStatus().isAvailable()) {
      // Example: an input that is available and has its source ready but is not active still shows
      // the button when topMenu is set.
      if(InputControlActivity.getInputStatus().isActive()||InputControlActivity.getInputStatus().isSourceReady()) {
        ControlButtons info=InputControlActivity.getCurrentInputProperty(activity);
        if(info.topMenu) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  void onButtonClicked() {
    InputControlActivity.performTopMenu(activity);
  }

  private final InputControlActivity activity;
}
