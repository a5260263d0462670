/*
 * Toolbar button that runs the activity's update action when clicked. It is visible only when the
 * base check passes, the device is both updatable and update-ready, the input is active, and the
 * activity's current binding is its default binding.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class UpdateButton extends AbstractInputControlItem {
  UpdateButton(InputControlActivity activity, InputControlActivity parentActivity) {
    super(activity, R.id.LayoutButtonUpdate, R.id.ButtonUpdate, R.id.ImageViewUpdate);
    this.activity=parentActivity;
  }

  @Override
  boolean isVisible() {
    if(super.isVisible()) {
      if(InputControlActivity.getDevice().isUpdatable()&&InputControlActivity.getDevice().isUpdateReady()) {
        // This is a reference comparison, so an equal but distinct binding object hides the
        // button.
        if(InputControlActivity.getInputStatus().isActive()&&(activity.currentBinding==activity.bindingDefault)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  void onButtonClicked() {
    InputControlActivity.performUpdate(activity);
  }

  private final InputControlActivity activity;
}
