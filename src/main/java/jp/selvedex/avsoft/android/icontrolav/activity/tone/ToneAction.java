/*
 * Argument-free operation. Every implementation here calls one static ToneBalanceActivity method.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

interface ToneAction {
    void execute();
}
