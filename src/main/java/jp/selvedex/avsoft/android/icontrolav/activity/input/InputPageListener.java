/*
 * Callbacks a page sends to its holder: position changes, view clicks, submitted queries,
 * dismissal and enabled changes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

public interface InputPageListener  {
    public void onPositionChanged(int page, int group, int item);
    public void onViewClicked(View view);
    public void onQuerySubmitted(String query);
    public void onDismiss();
    public void onEnabledChanged(boolean enabled);
}
