package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ActivityRefreshTask implements Runnable {
  ActivityRefreshTask(InputControlActivity activity) {
    this.activity=activity;
  }

  @Override
  public void run() {
    activity.backToInputSelect();
  }

  private final InputControlActivity activity;
}
