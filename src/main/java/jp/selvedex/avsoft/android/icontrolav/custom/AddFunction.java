/*
 * Adds all integer arguments into a new IntegerValue. An empty call gives 0, and int overflow
 * wraps silently.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class AddFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        int sum = 0;
        while(args != null) {
            // A non-integer argument throws ClassCastException.
            IntegerValue arg = (IntegerValue) args.head;
            sum += arg.value;
            args = args.tail;
        }
        return new IntegerValue(sum);
    }
}
