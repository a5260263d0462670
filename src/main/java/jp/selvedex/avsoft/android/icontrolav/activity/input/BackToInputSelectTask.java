/*
 * A Runnable that, when run, calls backToInputSelect on the activity given at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class BackToInputSelectTask implements Runnable {
  BackToInputSelectTask(InputControlActivity activity) {
    this.activity=activity;
  }

  @Override
  public void run() {
    activity.backToInputSelect();
  }

  private final InputControlActivity activity;
}
