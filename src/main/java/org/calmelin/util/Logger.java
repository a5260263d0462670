/*
 * Output target for log lines, with one method per level, each taking a tag and a message.
 */
package org.calmelin.util;

public interface Logger {
    void verbose(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);
}
