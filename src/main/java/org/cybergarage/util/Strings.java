/*
 * String checks and number parsing.
 */
package org.cybergarage.util;

public final class Strings {
    public static final boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    public static final long parseLongOrZero(String value) {
        long number = 0L;
        try {
            number = Long.parseLong(value);
        } catch (Exception e) {
            // Null or malformed input such as "12a" is logged through Log2 and leaves the result
            // at 0.
            Log2.error(e);
        }
        return number;
    }
}
