/*
 * Multiplies all integer arguments. Starting at 1 makes an empty call return 1, and int overflow
 * wraps silently.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class MultiplyFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        int result = 1;
        while(args != null) {
            IntegerValue arg = (IntegerValue) args.head;
            result *= arg.value;
            args = args.tail;
        }
        return new IntegerValue(result);
    }
}
