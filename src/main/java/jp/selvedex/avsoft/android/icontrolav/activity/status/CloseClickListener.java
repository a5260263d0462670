/*
 * Click handler that dismisses the popup editor it was built with, which PopupEditorBase attaches
 * to its close view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    CloseClickListener(PopupEditorBase popupeditorbase) {
        this.editor = popupeditorbase;
    }

    final PopupEditorBase editor;

    @Override
    public final void onClick(View view) {
        editor.dismiss();
    }
}
