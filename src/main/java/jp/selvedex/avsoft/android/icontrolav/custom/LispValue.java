/*
 * Something that can be evaluated against a Scope: literals and procedures return themselves,
 * symbols look themselves up, and lists make calls.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public interface LispValue
{
    LispValue evaluate(Scope environment);
}
