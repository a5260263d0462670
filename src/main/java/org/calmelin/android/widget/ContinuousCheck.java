/*
 * Contract for a single yes-or-no test, taking no arguments.
 */
package org.calmelin.android.widget;

public interface ContinuousCheck {
    boolean check();
}
