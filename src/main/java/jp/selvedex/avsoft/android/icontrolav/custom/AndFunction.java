/*
 * Returns FALSE at the first argument that is null or FALSE, otherwise TRUE, and an empty call
 * gives TRUE. The arguments are already evaluated, so only the scan stops early.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class AndFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        while(args != null) {
            if(!LispBoolean.isTrue(args.head)) {
                return LispBoolean.FALSE;
            }
            args = args.tail;
        }
        return LispBoolean.TRUE;
    }
}
