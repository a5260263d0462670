/*
 * Contract for a test that allows or refuses a continuous slider request.
 */
package org.calmelin.android.widget;

public interface ContinuousGuard {
    boolean check();
}
