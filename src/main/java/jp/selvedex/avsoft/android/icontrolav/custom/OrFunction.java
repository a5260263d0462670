/*
 * Returns TRUE at the first argument that is neither null nor FALSE, otherwise FALSE. An empty
 * call gives FALSE, and all arguments are already evaluated.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class OrFunction extends Procedure
{
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        while(args != null) {
            if(LispBoolean.isTrue(args.head)) {
                return LispBoolean.TRUE;
            }
            args = args.tail;
        }
        return LispBoolean.FALSE;
    }
}
