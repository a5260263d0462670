/*
 * Integer-divides the first argument by the second, truncating toward zero, so -7 / 2 gives -3.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class DivideFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        IntegerValue lhs = (IntegerValue) args.head;
        IntegerValue rhs = (IntegerValue) args.tail.head;
        // A zero divisor throws ArithmeticException.
        return new IntegerValue(lhs.value / rhs.value);
    }
}
