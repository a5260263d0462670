/*
 * Declares an empty interface used as a marker for drag handling.
 */
package jp.selvedex.avsoft.android.pushcon;

public interface DragListener {
}
