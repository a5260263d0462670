package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ActivityRefreshTask implements Runnable {
  ActivityRefreshTask(InputControlActivity activity) {
    this.activity=activity;
  }

  @Override
  public void run() {
    // The returned offset is ignored; the task runs this call only for its effect.
    activity.getTopSlideOffset();
  }

  private final InputControlActivity activity;
}
