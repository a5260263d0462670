/*
 * States of the playlist screen's reorder button; saving order needs done.
 */
package jp.selvedex.avsoft.android.pushcon;

enum ButtonStateEnum {
    hidden,
    reorder,
    done
}
