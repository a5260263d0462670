package jp.selvedex.avsoft.android.icontrolav.activity.input;

/** 入力ページを生成する
 */
abstract class InputSourceFactory {

    final int sourceId;
    final InputControlActivity activity;

    InputSourceFactory(InputControlActivity activity, int sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    /**
     * Subclasses build the page for this factory's sourceId.
     */
    abstract InputPage createPage(int requestId);
}
