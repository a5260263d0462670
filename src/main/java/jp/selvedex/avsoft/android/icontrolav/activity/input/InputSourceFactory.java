package jp.selvedex.avsoft.android.icontrolav.activity.input;

/** 入力ページを生成する
 */
abstract class InputSourceFactory {

    final int layoutId;
    final InputControlActivity activity;

    InputSourceFactory(InputControlActivity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    /**
     * Subclasses build the page into this factory's layoutId.
     */
    abstract InputPage createPage(int requestId);
}
