/*
 * Base for pages that inflate their own view: a subclass builds it in createView and stores it
 * with setView, and the base then offers that view, the shared CommandManager instance, and a way
 * to hide the on-screen keyboard for the view. onHide is an empty hook that NetTopPage overrides.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget.InflatedView;

/**
 * Subclasses must pass the view built in createView to setView. getView and hideSoftKeyboard use
 * the stored view.
 */
public abstract class BasePage extends InflatedView {
    /**
     * Taken once, when the page is constructed.
     */
    private final CommandManager appSession = CommandManager.getInstance();
    private View view;

    protected BasePage(Context context) {
        super(context);
    }

    public abstract View createView();

    public void onHide() {
    }

    public final View getView() {
        return view;
    }

    protected final View setView(View v) {
        view = v;
        return view;
    }

    public final void dismissKeyboard() {
        hideSoftKeyboard();
    }

    /**
     * Needs setView to have run first, or v is null and the token lookup fails.
     */
    protected final void hideSoftKeyboard() {
        Context ctx = getContext();
        View v = view;
        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        v.requestFocus();
    }

    protected final CommandManager getSession() {
        return appSession;
    }
}
