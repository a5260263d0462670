/*
 * Defines a callback that receives a list item's move from one position to another.
 */
package jp.selvedex.avsoft.android.pushcon;

public interface PositionMoveListener {
    void onItemMoved(final int from, final int to);
}
