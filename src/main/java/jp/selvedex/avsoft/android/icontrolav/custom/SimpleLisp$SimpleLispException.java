package jp.selvedex.avsoft.android.icontrolav.custom;

/**
 * Unchecked wrapper for the parse and evaluation errors raised by SimpleLisp.
 */
public class SimpleLisp$SimpleLispException extends RuntimeException {
   SimpleLisp$SimpleLispException(String msg) {super(msg);}
   SimpleLisp$SimpleLispException(Exception cause) {super(cause);}
   SimpleLisp$SimpleLispException(String message, Throwable throwable) {super(message, throwable);}
}
