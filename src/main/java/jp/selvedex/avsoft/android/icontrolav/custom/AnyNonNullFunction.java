package jp.selvedex.avsoft.android.icontrolav.custom;

final class AnyNonNullFunction extends Procedure
{
    // Yields false as soon as a non-null argument is found, true when all are null.
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        // With no arguments the loop never runs, so the result is true.
        while(args != null) {
            if(args.head != null) {
                return LispBoolean.FALSE;
            }
            args = args.tail;
        }
        return LispBoolean.TRUE;
    }
}
