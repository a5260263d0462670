/*
 * Empty final class with no fields or methods.
 */
package jp.selvedex.avsoft.android.attrs;

public final class AttrRegistry {
}
