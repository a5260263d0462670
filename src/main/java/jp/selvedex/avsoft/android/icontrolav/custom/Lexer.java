/*
 * Splits characters from a mark-supporting Reader into tokens one at a time. read skips
 * whitespace, classifies the next token, and leaves its payload in number, symbol or pushedBack,
 * with the kind in tokenType. Lookahead uses mark and reset, so characters are consumed only once
 * a token is accepted. Integers and symbols are collected in one shared byte buffer.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;

final class Lexer
{
    /**
     * Scratch buffer, reset before each integer or symbol is collected.
     */
    final ByteArrayOutputStream buffer;
    final Reader reader;
    int number;
    String symbol;
    /**
     * Last delimiter character consumed; Parser sets it to 0 after using a ')'.
     */
    int pushedBack;
    int tokenType;
    
    static final int T_INTEGER = 2;
    static final int T_SYMBOL = 3;
    static final int EOL = 1;
    static final int EOF = -2;
    static final int T_DELIMITER = 4;
    static final int T_NONE = -1;
    
    Lexer(Reader reader)
    {
        this.buffer = new ByteArrayOutputStream();
        // peek and readInteger depend on mark and reset, so a Reader without mark support is
        // rejected here.
        if(!reader.markSupported()) {
            throw new SimpleLisp.SimpleLispException("tokenizer require markSupported Reader");
        }
        this.reader = reader;
    }
    
    static boolean isDelimiter(int ch)
    {
        return "()".indexOf(ch) >= 0;
    }
    
    private static boolean isDigit(int ch)
    {
        return "0123456789".indexOf(ch) >= 0;
    }
    
    private static boolean isWhitespace(int ch)
    {
        // Codes 0 through 32, including space, tab and newline, count as whitespace; -1 for end of
        // input does not.
        return ch >= 0 && ch <= 32;
    }
    
    final boolean read() throws IOException
    {
        this.skipWhitespace();
        if(this.peek() == -1) {
            this.tokenType = EOF;
        } else if(this.peek() == 10) {
            this.tokenType = EOL;
        } else {
            int ch = this.peek();
            boolean isDelimiter = isDelimiter(ch);
            if(isDelimiter) {
                // A delimiter is consumed here and remembered in pushedBack; integers and symbols
                // are consumed by their own readers.
                this.reader.skip(1);
                this.pushedBack = ch;
            }
            if(isDelimiter) {
                this.tokenType = T_DELIMITER;
            } else if(this.readInteger()) {
                this.tokenType = T_INTEGER;
            } else if(this.readSymbol()) {
                this.tokenType = T_SYMBOL;
            } else {
                this.tokenType = T_NONE;
            }
        }
        return this.tokenType != EOF;
    }
    
    final boolean readInteger() throws IOException
    {
        // Two characters of lookahead decide: a digit, or a sign followed by a digit, starts an
        // integer; 43 and 45 are '+' and '-'.
        this.reader.mark(2);
        int ch1 = this.reader.read();
        int ch2 = this.reader.read();
        this.reader.reset();
        if("0123456789-+".indexOf(ch1) < 0 || (ch1 == 43 || ch1 == 45) && !isDigit(ch2)) {
            return false;
        } else {
            this.buffer.reset();
            // Example: "+12)" writes '+', '1' and '2', stops at ')', and parses to 12. A value
            // outside int range makes parseInt throw NumberFormatException.
            do {
                this.buffer.write(this.reader.read());
            } while(isDigit(this.peek()));
            number = Integer.parseInt(this.buffer.toString());
            return true;
        }
    }
    
    final boolean readSymbol() throws IOException
    {
        int ch = this.peek();
        // Any character other than a digit or parenthesis may start a symbol.
        if(!isDigit(ch) && !isDelimiter(ch)) {
            this.buffer.reset();
            this.buffer.write(this.reader.read());
            while(true) {
                ch = this.peek();
                // A symbol ends at end of input, newline, a parenthesis or whitespace, and that
                // character is left unread for the next token.
                if(ch != -1 && ch != 10 && !isDelimiter(ch) && !isWhitespace(ch)) {
                    this.reader.skip(1);
                    this.buffer.write(ch);
                } else {
                    this.symbol = this.buffer.toString();
                    return true;
                }
            }
        }
        return false;
    }
    
    final int peek() throws IOException
    {
        // Marks, reads one character and resets, so the next read sees it again; -1 means end of
        // input.
        this.reader.mark(1);
        int ch = this.reader.read();
        this.reader.reset();
        return ch;
    }
    
    final void skipWhitespace() throws IOException
    {
        while(isWhitespace(this.peek())) {
            this.reader.skip(1);
        }
    }
}
