/*
 * Immutable integer literal that evaluates to itself and prints as its decimal value.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class IntegerValue extends LispObject
{
    final int value;
    
    public IntegerValue(int value)
    {
        this.value = value;
    }
    
    @Override
    public final LispValue evaluate(Scope scope)
    {
        return this;
    }
    
    @Override
    public final String toString()
    {
        return this.value + "";
    }
}
