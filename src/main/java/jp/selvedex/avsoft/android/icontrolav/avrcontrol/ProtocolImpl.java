/*
 * Final subclass of ProtocolBase with no added behaviour, constructible only within this package.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public final class ProtocolImpl extends ProtocolBase {
    ProtocolImpl() {
    }
}
