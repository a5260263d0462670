/*
 * Holds a single boolean flag that starts false.
 */
package org.cybergarage.util;

public final class StateHolder {
    private boolean enabled = false;
}
