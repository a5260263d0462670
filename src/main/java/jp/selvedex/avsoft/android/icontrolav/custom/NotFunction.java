/*
 * Returns the boolean negation of the first argument's truthiness; any further arguments are
 * ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class NotFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        return LispBoolean.valueOf(!LispBoolean.isTrue(args.head));
    }
}
