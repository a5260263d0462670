/*
 * Applies compare to each adjacent pair of integer arguments and returns FALSE at the first pair
 * that fails.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

abstract class NumericComparison extends Procedure
{
    abstract boolean compare(int lhs, int rhs);
    
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        int sublhs = ((IntegerValue) args.head).value;
        ConsCell subrhsCell = args.tail;
        while(subrhsCell != null) {
            int subrhs = ((IntegerValue) subrhsCell.head).value;
            if(!compare(sublhs, subrhs)) {
                return LispBoolean.FALSE;
            }
            // Example with < on (1 3 2): 1 < 3 holds, then 3 < 2 fails, giving FALSE. A single
            // argument gives TRUE.
            sublhs = subrhs;
            subrhsCell = subrhsCell.tail;
        }
        return LispBoolean.TRUE;
    }
}
