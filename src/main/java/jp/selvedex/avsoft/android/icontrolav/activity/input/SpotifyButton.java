/*
 * Toolbar button that is shown only when the base visibility check passes and the current input's
 * properties have the spotify flag set. A click either starts the intent the activity supplies or
 * shows an alert.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SpotifyButton extends AbstractInputControlItem {
  SpotifyButton(InputControlActivity activity, InputControlActivity parentActivity) {
    super(activity, R.id.LayoutButtonSpotify, R.id.ButtonSpotify, R.id.ImageViewSpotify);
    this.activity=parentActivity;
  }

  @Override
  boolean isVisible() {
    return super.isVisible()&&InputControlActivity.getCurrentInputProperty(activity).spotify;
  }

  @Override
  void onButtonClicked() {
    // Launches the app if it is installed, otherwise offers its store page.
    if(activity.hasSpotifyIntent()) {
      // getSpotifyIntent is reached only after hasSpotifyIntent has returned true.
      Intent intent=activity.getSpotifyIntent();
      activity.startActivity(intent);
    } else {
      InputControlActivity.showSpotifyDownloadAlert(activity);
    }
  }

  private final InputControlActivity activity;
}
