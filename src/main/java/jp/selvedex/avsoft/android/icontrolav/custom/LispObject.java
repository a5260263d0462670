/*
 * Abstract base for the value types, adding only a package-private constructor to LispValue.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

abstract class LispObject implements LispValue
{
    LispObject()
    {
    }
}
