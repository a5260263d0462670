package org.calmelin.util;

/**
 * Implementations receive the tag first, then the message.
 */
public interface Logger {
    void verbose(String str, String str2);

    void debug(String str, String str2);

    void info(String str, String str2);

    void warn(String str, String str2);

    void error(String str, String str2);
}
