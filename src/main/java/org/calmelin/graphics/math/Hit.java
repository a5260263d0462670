/*
 * One object that can serve as both position and rotation source.
 */
package org.calmelin.graphics.math;

import org.calmelin.graphics.animation.UpdateListener;

public interface Hit extends UpdateListener, MatrixProvider, PositionSource {}
