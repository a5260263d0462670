/*
 * Empty marker interface: it declares no methods, so implementing it adds no members.
 */
package jp.selvedex.avsoft.android.pushcon;

public interface RepeatListener {
}
