/*
 * Ties a DiscreteSliderView to one SliderThumb and lets an optional DiscreteGuard decide whether
 * requests proceed. The constructor registers the handler as the thumb's tag through setTag.
 */
package org.calmelin.android.widget;

public final class DiscreteEventHandler {
    /**
     * May be null. It is package-visible and is read again by checkGuard on each call.
     */
    DiscreteGuard guard;
    final DiscreteSliderView view;
    private final SliderThumb model;

    DiscreteEventHandler(DiscreteSliderView view, SliderThumb model) {
        this.view = view;
        this.model = model;
        model.setTag(this);
    }

    // Without a guard every request is allowed.
    static boolean checkGuard(DiscreteEventHandler handler) {
        boolean allowed;
        if (handler.guard != null) {
            DiscreteGuard guard = handler.guard;
            DiscreteSliderView view = handler.view;
            // The guard's result is passed back unchanged.
            allowed = guard.check();
        } else {
            allowed = true;
        }
        return allowed;
    }

    static void notifyGuardEnd(DiscreteEventHandler handler) {
        if (handler.guard != null) {
            DiscreteGuard guard = handler.guard;
            DiscreteSliderView view = handler.view;
        }
    }

    static void notifyGuardCancel(DiscreteEventHandler handler) {
        if (handler.guard != null) {
            DiscreteGuard guard = handler.guard;
            DiscreteSliderView view = handler.view;
        }
    }
}
