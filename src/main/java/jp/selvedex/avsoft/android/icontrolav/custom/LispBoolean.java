/*
 * Two shared singletons stand for true and false. The constructor is private and valueOf picks
 * between them, so identity comparison with FALSE holds.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class LispBoolean extends LispObject
{
    public static final LispBoolean TRUE = new LispBoolean(true);
    public static final LispBoolean FALSE = new LispBoolean(false);
    final boolean value;
    
    private LispBoolean(boolean value)
    {
        this.value = value;
    }
    
    static LispBoolean valueOf(boolean value)
    {
        return value ? TRUE : FALSE;
    }
    
    static boolean isTrue(LispValue value)
    {
        // Anything other than null or FALSE is truthy, so IntegerValue 0 counts as true; equals
        // here is Object identity.
        return value != null && !LispBoolean.FALSE.equals(value);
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
