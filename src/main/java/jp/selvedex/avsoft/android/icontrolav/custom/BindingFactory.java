/*
 * Turns a call's argument list into a SymbolBinding frame; ParamBinder pairs parameters with
 * arguments by position.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public interface BindingFactory
{
    SymbolBinding createBinding(ConsCell args);
}
