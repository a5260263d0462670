/*
 * Marker interface that declares no methods.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

interface Tagged {
}
