/*
 * Resolves symbols by searching a stack of SymbolBinding frames, newest first, then asking
 * outerScope, which subclasses may override. The base outerScope returns null, so an unfound
 * symbol throws SimpleLispException.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.util.Iterator;
import java.util.LinkedList;

public class Environment implements Scope
{
    final LinkedList bindingStack;
    
    public Environment()
    {
        this.bindingStack = new LinkedList();
    }
    
    @Override
    public final LispValue lookup(Symbol symbol)
    {
        // push adds at the list head, so iteration starts at the most recent bind and inner frames
        // shadow outer ones.
        Iterator iterator = this.bindingStack.iterator();
        while(iterator.hasNext()) {
            SymbolBinding binding = (SymbolBinding) iterator.next();
            // The first frame whose matches is true wins, even if its get returns null.
            if(binding != null && binding.matches(symbol)) {
                return binding.get(symbol);
            }
        }
        Scope outerScope = this.outerScope();
        if(outerScope != null) {
            return outerScope.lookup(symbol);
        }
        throw new SimpleLisp.SimpleLispException("symbol not found: " + symbol.name);
    }
    
    public Scope outerScope()
    {
        return null;
    }
    
    @Override
    public final void bind(SymbolBinding binding)
    {
        this.bindingStack.push(binding);
    }
    
    @Override
    public final void unbind()
    {
        // pop on an empty stack throws NoSuchElementException.
        this.bindingStack.pop();
    }
}
