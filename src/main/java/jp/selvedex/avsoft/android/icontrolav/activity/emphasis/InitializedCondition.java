/*
 * A Condition whose check is the boolean returned by requestPower on the shared CommandManager
 * instance, so every isMet call calls requestPower again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class InitializedCondition implements Condition {
    final EmphasisActivity activity;

    InitializedCondition(EmphasisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isMet() {
        // Sends the power query; main-zone power on cancels this condition.
        return CommandManager.getInstance().requestPower();
    }
}
