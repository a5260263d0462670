/*
 * Logger that prints to the console: verbose, debug and info go to standard output, and warn and
 * error go to standard error.
 */
package org.calmelin.util;

final class ConsoleLogger implements Logger {
    private static void printStdout(String lvl, String tag, String msg) {
        // The format is the level letter, then the tag in brackets, then the message, so
        // debug("Net", "up") prints "d[Net] up".
        System.out.println(String.format("%s[%s] %s", lvl, tag, msg));
    }

    private static void printStderr(String lvl, String tag, String msg) {
        System.err.println(String.format("%s[%s] %s", lvl, tag, msg));
    }

    @Override
    public final void verbose(String tag, String message) {
        printStdout("v", tag, message);
    }

    @Override
    public final void debug(String tag, String message) {
        printStdout("d", tag, message);
    }

    @Override
    public final void info(String tag, String message) {
        printStdout("i", tag, message);
    }

    @Override
    public final void warn(String tag, String message) {
        printStderr("w", tag, message);
    }

    @Override
    public final void error(String tag, String message) {
        printStderr("e", tag, message);
    }
}
