/*
 * Contract for a test that allows or refuses a discrete slider request.
 */
package org.calmelin.android.widget;

public interface DiscreteGuard {
    boolean check();
}
