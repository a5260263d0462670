/*
 * Static front end for a small Lisp dialect used by the layout code. It turns text into expression
 * values and evaluates them in a Scope. It also holds the shared table of builtin operators and
 * literals, and reads a let attribute into parallel lists of names and forms. Evaluation and parse
 * failures come out as the unchecked SimpleLispException.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class SimpleLisp {

    /**
     * Fails with a ClassCastException for a non-integer value.
     */
    static public final int asInt(LispValue x) {
        return ((IntegerValue)x).value;
    }

    // evaluates every element of the list in order
    static List<LispValue> evalArgs(Scope env, ConsCell list) {
        // A null list is empty and yields an empty result; elements are evaluated left to right,
        // so side effects follow source order.
        List<LispValue> values = new ArrayList<LispValue>();
        for (; list != null; list = list.tail) {
            values.add(eval(env, list.head));
        }
        return values;
    }

    static BindingFactory makeProcedure(ConsCell init) {
        return new ParamBinder(init);
    }

    /**
     * As a convinient frontend for Parser.parse()
     * */
    static public final LispValue parse(String source) {
        LispValue value = null;
        // Null text returns null without lexing, which callers use to mean an attribute was
        // absent. An IOException from reading is rethrown unchecked.
        if (source != null) {
            Lexer lexer = null;
            try {
                lexer = new Lexer(new StringReader(source));
                value = new Parser(lexer).parse();
            } catch (IOException e) {
                throw new SimpleLispException(e);
            }
        }
        return value;
    }

    static public LispValue eval(Scope env, LispValue expr) {
        try {
            // A null expression evaluates to null. Any throwable from evaluation is wrapped, with
            // the expression's printed form in the message.
            return (expr==null) ? null : expr.evaluate(env);
        } catch (Throwable e) {
            throw new SimpleLispException("eval failure: "+expr, e);
        }
    }

    // builds a cons list holding the values in the same order
    static ConsCell toConsCell(List<? extends LispValue> values) {
        ConsCell result = null;
        // Walks backwards so the first value ends up at the head, e.g. [a, b] becomes (a . (b .
        // null)).
        for (int i = values.size() - 1; i >= 0; i--) {
            result = new ConsCell(values.get(i), result);
        }
        return result;
    }

    /**
     * One static table shared by every layout engine, bound as its bottom scope. true and false
     * are bound as symbols to the boolean constants.
     */
    static public final SymbolBinding builtins = new BindingsBuilder()
        // arithmetic
        .put("+",          new AddFunction())
        .put("-",          new SubtractFunction())
        .put("*",          new MultiplyFunction())
        .put("/",          new DivideFunction())
        .put("%",          new ModuloFunction())
        // logical
        .put(">=",         new GreaterEqualFunction())
        .put("<=",         new LessEqualFunction())
        .put(">",          new GreaterFunction())
        .put("<",          new LessFunction())
        .put("==",         new EqualFunction())
        .put("not",        new NotFunction())
        .put("and",        new AndFunction())
        .put("or",         new OrFunction())
        .put("nullp",      new AnyNonNullFunction())
        // core builtins
        .put("lambda",   new LambdaFunction())
        .put("if",         new IfFunction())
        .put("progn",      new SequenceFunction())
        // literal
        .put("true", LispBoolean.TRUE)
        .put("false", LispBoolean.FALSE)
        .build();

    /**
     * Expects a sequence of pairs such as "(w 100) (h (* w 2))". It returns null for null text,
     * and otherwise a table with one name and one form per pair.
     */
    static public ConstantTable parseLetBindings(String let) {
    	ConstantTable result = null;
        if (let != null) {
           	Lexer lexer = new Lexer(new StringReader(let));
           	Parser parser = new Parser(lexer);
           	LispValue expr = null;
           	List<Symbol> paramNames = new ArrayList<Symbol>();
           	List<LispValue> bodyForms  = new ArrayList<LispValue>();
           	// Stops at the lexer's end of input, or earlier if parse returns null.
           	while (parser.lexer.tokenType != Lexer.EOF) {
           		try {
					expr = parser.parse();
					if(expr == null){
						break;
					}else if(expr instanceof ConsCell == false){
						throw new SimpleLispException("'let' should be ['(' <symbol> <expr> ')']*: " + expr);
					}
                    ConsCell seq = (ConsCell)expr;
                    if (seq.head instanceof Symbol) {
                        paramNames.add((Symbol)seq.head);
                        // Only the form right after the name is kept; any further forms in the
                        // pair are dropped.
                        bodyForms.add(seq.tail.head);
                    } else {
                        throw new SimpleLispException("should be symbol: "+((ConsCell)expr).head);
                    }
				}catch (IOException e) {
					throw new SimpleLispException(e);
				}
           	}
           	result = new ConstantTable(paramNames, bodyForms);
        }
      return result;
    }

    /**
     * Unchecked, so failures pass through measure and layout without declared exceptions.
     */
    public static class SimpleLispException extends RuntimeException {
       SimpleLispException(String msg) {super(msg);}
       SimpleLispException(Exception cause) {super(cause);}
       SimpleLispException(String message, Throwable throwable) {super(message, throwable);}
    }
}
