/*
 * Base for objects that build their UI from layout resources. inflate adds the shared listener to
 * each view it creates, so subclasses learn through onAttached and onDetached when such a view
 * enters or leaves a window.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class InflatedView {

    private final Context context;

    /**
     * One listener is shared by every view from inflate, and the hooks receive the view that
     * changed.
     */
    private View.OnAttachStateChangeListener attachListener = new AttachListener(this);

    public InflatedView(final Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    protected void onAttached(final View view) {
    }

    protected final View inflate(final int resource) {
        final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the caller must add the returned view to a hierarchy itself.
        final View view = inflater.inflate(resource, null);
        view.addOnAttachStateChangeListener(this.attachListener);

        return view;
    }

    protected void onDetached(final View view) {
    }

}
