package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * アクティビティの表示更新タスク.
 *
 */
final class ActivityUpdateRunnable implements Runnable {

    /**
     * 対象のアクティビティ.
     */
    final Fy13StatusActivity activity;

    /**
     * 単一のコンストラクタ.
     *
     * @param activity 対象のアクティビティ
     */
    ActivityUpdateRunnable(final Fy13StatusActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        // Wraps updateContentView so the refresh can be queued as a Runnable.
        activity.updateContentView();
    }
}
