/*
 * A Condition whose check is the static EmphasisActivity.isAppActive, so it gives the same answer
 * whichever activity it was built with.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

final class ActiveCondition implements Condition {
    final EmphasisActivity activity;

    ActiveCondition(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isMet() {
        return EmphasisActivity.isAppActive();
    }
}
