package jp.selvedex.avsoft.android.icontrolav.custom;

final class SubtractFunction extends Procedure
{
    /**
     * (- a) gives -a and (- a b c) gives a - b - c. Int overflow wraps, and non-integer arguments
     * throw ClassCastException.
     */
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        int result = 0;
        if(args != null && args.tail != null) {
            result = ((IntegerValue) args.head).value;
            args = args.tail;
        }
        while(args != null) {
            IntegerValue arg = (IntegerValue) args.head;
            result -= arg.value;
            args = args.tail;
        }
        return new IntegerValue(result);
    }
}
