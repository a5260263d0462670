/*
 * Special form that evaluates the condition and then only the chosen branch; anything other than
 * null or FALSE selects the first branch.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class IfFunction extends Procedure
{
    @Override
    public final boolean isSpecialForm()
    {
        return true;
    }
    
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        LispValue cond = SimpleLisp.eval(scope, args.head);
        // A false condition reads the third argument, so it must be present.
        LispValue selected = LispBoolean.isTrue(cond) ? args.tail.head : args.tail.tail.head;
        return SimpleLisp.eval(scope, selected);
    }
}
