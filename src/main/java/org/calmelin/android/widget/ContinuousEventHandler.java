/*
 * Ties a ContinuousSliderView to one SliderThumb and lets an optional ContinuousGuard decide
 * whether requests proceed. The constructor registers the handler as the thumb's tag through
 * setTag.
 */
package org.calmelin.android.widget;

public final class ContinuousEventHandler {
    /**
     * May be null. It is package-visible and is read again by checkGuard on each call, so it can
     * be replaced at any time.
     */
    ContinuousGuard guard;
    private final SliderThumb model;
    final ContinuousSliderView view;

    ContinuousEventHandler(ContinuousSliderView view, SliderThumb model) {
        this.view = view;
        this.model = model;
        model.setTag(this);
    }

    // Without a guard every request is allowed.
    static boolean checkGuard(ContinuousEventHandler handler) {
        boolean allowed;
        if (handler.guard != null) {
            ContinuousGuard guard = handler.guard;
            ContinuousSliderView view = handler.view;
            // The guard's answer is returned unchanged; the handler adds no logic of its own.
            allowed = guard.check();
        } else {
            allowed = true;
        }
        return allowed;
    }

    static void notifyGuardEnd(ContinuousEventHandler handler) {
        if (handler.guard != null) {
            ContinuousGuard guard = handler.guard;
            ContinuousSliderView view = handler.view;
        }
    }

    static void notifyGuardCancel(ContinuousEventHandler handler) {
        if (handler.guard != null) {
            ContinuousGuard guard = handler.guard;
            ContinuousSliderView view = handler.view;
        }
    }

}
