package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

final class InitializedCondition implements Condition {
    final EmphasisActivity activity;

    InitializedCondition(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isMet() {
        // Met once the global app status reports initialization is done.
        return EmphasisActivity.getAppStatus().isInitialized();
    }
}
