/*
 * Declares an empty interface that TouchInterceptor stores in its removeListener field.
 */
package jp.selvedex.avsoft.android.pushcon;

public  interface RemoveListener {
}
