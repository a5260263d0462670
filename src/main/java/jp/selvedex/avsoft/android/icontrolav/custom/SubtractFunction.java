package jp.selvedex.avsoft.android.icontrolav.custom;

final class SubtractFunction extends Procedure
{
    /**
     * Int overflow wraps, and non-integer arguments throw ClassCastException.
     */
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        int result = 0;
        while(args != null) {
            IntegerValue arg = (IntegerValue) args.head;
            result -= arg.value;
            args = args.tail;
        }
        return new IntegerValue(result);
    }
}
