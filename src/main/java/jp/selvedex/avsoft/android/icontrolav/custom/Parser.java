/*
 * Builds one expression per parse call from Lexer tokens. Symbols and integers become leaf values,
 * while '(' recursively parses elements up to the matching ')' and returns them as a ConsCell
 * list. null means either end of input or a closing parenthesis, and the two are told apart by
 * lexer.pushedBack and tokenType. Newline tokens are skipped.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class Parser
{
    final Lexer lexer;
    
    Parser(Lexer reader)
    {
        this.lexer = reader;
    }
    
    /**
     * Returns one expression, or null at end of input or at a ')'.
     */
    final LispValue parse() throws IOException
    {
        while(this.lexer.read()) {
            switch(this.lexer.tokenType) {
                case Lexer.EOF:
                    return null;
                case Lexer.T_SYMBOL:
                    return new Symbol(this.lexer.symbol);
                case Lexer.T_INTEGER:
                    return new IntegerValue(this.lexer.number);
                case Lexer.T_DELIMITER:
                    // 40 and 41 are '(' and ')'; a bare ')' returns null so the list loop that
                    // contains it can close.
                    if(this.lexer.pushedBack == 41) {
                        return null;
                    }
                    if(this.lexer.pushedBack == 40) {
                        List<LispValue> expr = new ArrayList<>();
                        while(true) {
                            LispValue val = this.parse();
                            // The recursive call returns null for a ')' or for end of input.
                            if(val == null) {
                                // a closing ')' ends the list
                                if(this.lexer.pushedBack == 41) {
                                    // Clearing pushedBack stops a later end-of-input null, as in
                                    // "((a)", from being mistaken for this ')'.
                                    this.lexer.pushedBack = 0;
                                    return SimpleLisp.toConsCell(expr);
                                }
                                if(this.lexer.tokenType == Lexer.EOF) {
                                    throw new SimpleLisp.SimpleLispException("lack of ')'");
                                }
                            }
                            expr.add(val);
                        }
                    }
                    throw new SimpleLisp.SimpleLispException("unexpected character: ')'");
                case Lexer.EOL:
                    break;
                default:
                    // Any other token type, such as T_NONE, ends parsing with an exception.
                    throw new SimpleLisp.SimpleLispException("unexpected token type: " + this.lexer.tokenType);
            }
        }
        return null;
    }
}
