package org.calmelin.graphics.wavefront;

/**
 * Scans the string while delimits its token using the specified delimiter.
 */
final class TokenScanner {
    /**
     * Subject — the string to be scanned.
     */
    private String str;
    
    /**
     * Token’s start index in the subject.
     */
    private int start;
    
    /**
     * Token length.
     * Negative length means scanning is done (the current token is not valid).
     */
    private int length;
    
    /**
     * Delimiter used to separate the token.
     */
    private String delim;
    
    /**
     * Creates new scanner.
     */
    private TokenScanner() {
        // do nothing
    }
    
    /**
     * Creates new scanner; the argument is not used.
     */
    TokenScanner(byte unused) {
        this();
    }

    /**
     * Returns the next token's length, 0 for an empty token between adjacent delimiters, or -1
     * once scanning is done; with delimiter "/", "1//3" gives 1, 0, 1, then -1.
     */
    final int advance() {
        int ret = -1;
        
        if (null == str || length < 0) {
            // done
            length = -1;
        } else if (start < 0) {
            // first advance
            
            // token starts at the beginning of the string
            start = 0;
            
            // Searching from 0, the delimiter index equals the first token's length.
            length = str.indexOf(delim, start);
            
            if (length < 0) {
                // token is the whole string
                length = str.length();
            } 
            
            ret = length;
        } else {
            // token starts after previous delimiter
            start += length + delim.length();
            
            // A trailing delimiter ends the scan, so no empty last token is produced.
            if (start >= str.length()) {
                // done
                length = -1;
            } else {
                // find next delimiter
                length = str.indexOf(delim, start);
                
                if (length < 0) {
                    // token is the rest of string, from token's start to the end of string
                    length = str.length() - start;
                } else {
                    // the length is the distance from token's start to the next delimiter
                    length -= start;
                }
                
                ret = length;
            }
        }
        
        return ret;
    }
    
    /**
     * Resets the whole state of scanner.
     * @param s string to be scanned
     * @param delimiter delimiter to be used to separate the token. Must not be null.
     */
    final void reset(final String s, final String delimiter) {
        str = s;
        delim = delimiter;
        // Start -1 marks the first advance; length 0 keeps the done check from firing.
        start = -1;
        length = 0;
    }
    
    final boolean matchesToken(final String s) {
        boolean ret = false;
        
        if (length == s.length()) {
            for (int i = 0; i < length; i++) {
                if (str.charAt(start + i) != s.charAt(i)) {
                    // not matches
                    return ret;
                }
            }

            ret = true;
        }
        
        return ret;
    }
    
    /**
     * Skips empty tokens, returning the first positive length or -1 when none remain.
     */
    final int advanceNonEmpty() {
        int len;
        
        do {
            len = advance();
        } while (len == 0);
        
        return len;
    }
    
    final int getLength() {
        return length;
    }
    
    final String getToken() {
        // Null for an empty token and after scanning is done.
        return length <= 0 ? null : str.substring(start, start + length);
    }
    
    /**
     * Empty or finished tokens read as 0.
     */
    final float readFloat() {
        return length <= 0 ? 0.0F : WavefrontObj.parseFloat(str, start, length);
    }
    
    final int readInt() {
        return length > 0 ? WavefrontObj.parseInt(str, start, length, 0) : 0;
    }
}
