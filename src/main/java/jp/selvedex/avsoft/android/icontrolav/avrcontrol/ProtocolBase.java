/*
 * Adds nothing to RgcHandlerV4; its package-private constructor keeps creation within this
 * package.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class ProtocolBase extends RgcHandlerV4 {
    ProtocolBase() {
    }
}
