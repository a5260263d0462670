/*
 * Transform3d compares version() with the last seen value to decide whether to rebuild.
 */
package org.calmelin.graphics.math;

public interface Versioned {
    long version();
}
