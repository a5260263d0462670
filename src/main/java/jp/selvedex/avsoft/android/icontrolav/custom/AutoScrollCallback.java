/*
 * Empty interface; it declares no methods for an implementer to supply.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public interface AutoScrollCallback {
}
