/*
 * A list node whose evaluation is a call. The head must evaluate to a Procedure; special forms get
 * the tail unevaluated, and others get a fresh list of evaluated arguments. toString prints the
 * elements space-separated inside parentheses.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class ConsCell extends LispObject
{
    final LispValue head;
    final ConsCell tail;
    
    public ConsCell(LispValue head, ConsCell tail)
    {
        this.head = head;
        this.tail = tail;
    }
    
    @Override
    public final LispValue evaluate(Scope scope)
    {
        LispValue callable = SimpleLisp.eval(scope, this.head);
        if(callable == null || !(callable instanceof Procedure)) {
            throw new SimpleLisp.SimpleLispException("should be function: " + this.head);
        }
        Procedure func = (Procedure) callable;
        // Example: (+ 1 x) with x bound to 2 evaluates the tail to (1 2) before AddFunction sees
        // it.
        ConsCell arguments = func.isSpecialForm() ? this.tail : SimpleLisp.toConsCell(SimpleLisp.evalArgs(scope, this.tail));
        return func.apply(scope, arguments);
    }
    
    @Override
    public final String toString()
    {
        String expr;
        expr = "";
        
        ConsCell opt = this;
        while(opt != null) {
            expr += " ";
            expr += opt.head;
            opt = opt.tail;
        }
        // substring(1) drops the space added before the first element.
        return "(" + expr.substring(1) + ")";
    }
}
