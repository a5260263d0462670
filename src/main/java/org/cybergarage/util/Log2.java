/*
 * Static console logger that writes through one shared instance's stream, standard output by
 * default. log prints only while enabled is true, but warning and error always print.
 */
package org.cybergarage.util;

import java.io.PrintStream;

public final class Log2 {
    public static Log2 instance = new Log2();

    public static boolean enabled = false;

    private PrintStream stream = System.out;

    public static final void error(Exception e) {
        // A null message prints as "null", and the stack trace then goes to the same stream.
        warning(e.getMessage());
        e.printStackTrace(Log2.instance.getStream());
    }

    public static final void log(String message) {
        if (isEnabled()) {
            Log2.instance.getStream().println("CyberGarage message : " + message);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private synchronized PrintStream getStream() {
        return stream;
    }

    public static final void warning(String message) {
        Log2.instance.getStream().println("CyberGarage warning : " + message);
    }
}
