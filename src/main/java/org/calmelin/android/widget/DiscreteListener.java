/*
 * Callback contract covering an activity check, index changes and reset.
 */
package org.calmelin.android.widget;

public interface DiscreteListener {
    boolean isActive();

    void onIndexChanged(int i);

    void onReset();
}
