/*
 * Returns the remainder of the first integer argument by the second using Java %, whose sign
 * follows the dividend, so -7 % 3 gives -1.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class ModuloFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        IntegerValue lhs = (IntegerValue) args.head;
        IntegerValue rhs = (IntegerValue) args.tail.head;
        return new IntegerValue(lhs.value % rhs.value);
    }
}
