/*
 * Binds a lambda's parameter symbols to the call's arguments by position, making a fresh
 * MapBinding on each call.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class ParamBinder implements BindingFactory
{
    private final ConsCell bindings;
    
    ParamBinder(ConsCell bindings)
    {
        this.bindings = bindings;
    }
    
    @Override
    public final SymbolBinding createBinding(ConsCell exprFunc)
    {
        BindingsBuilder builder = new BindingsBuilder();
        ConsCell bindings = this.bindings;
        // Stops at the shorter list: extra arguments are dropped, and unmatched parameters stay
        // unbound so they resolve in outer frames. Example: parameters (a b) with arguments (1)
        // bind only a.
        while(bindings != null && exprFunc != null) {
            Symbol symbol = (Symbol) bindings.head;
            LispValue value = exprFunc.head;
            builder.put(symbol.name, value);
            bindings = bindings.tail;
            exprFunc = exprFunc.tail;
        }
        return builder.build();
    }
}
