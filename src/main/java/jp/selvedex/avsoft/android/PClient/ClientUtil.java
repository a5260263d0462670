/*
 * Empty final class with no fields or methods.
 */
package jp.selvedex.avsoft.android.PClient;

public final class ClientUtil {
}
