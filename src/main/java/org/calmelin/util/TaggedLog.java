/*
 * Logging front end that tags messages and forwards them to a shared Logger, which is the Android
 * one by default. The static methods check only the global flag. The instance methods use the
 * instance's own setting once setEnabled has been called, and the global flag otherwise. Assigning
 * logger switches every caller to another target, such as the console.
 */
package org.calmelin.util;

public final class TaggedLog {
    public static final Logger androidLogger = new AndroidLogger();

    public static final Logger javaLogger = new ConsoleLogger();

    public static Logger logger = androidLogger;

    /**
     * Read by the static methods and by any instance without its own setting.
     */
    private static boolean enabled = false;

    private final String tag;

    private final LogFilter filter;

    private boolean localEnabled;

    /**
     * Becomes true once setEnabled runs; from then on localEnabled takes priority over the global
     * flag.
     */
    private boolean hasLocalOverride;

    public TaggedLog() {
        this("org.calmelin.util.Log");
    }

    /**
     * With no local setting, this instance follows the global flag.
     */
    public TaggedLog(String tag) {
        this.filter = null;
        this.hasLocalOverride = false;
        this.tag = tag;
    }

    public TaggedLog(String tag, boolean enabled) {
        this.filter = null;
        this.tag = tag;
        setEnabled(enabled);
    }

    // Public entry to the private constructor; the byte argument is ignored.
    public TaggedLog(String tag, boolean enabled, byte unused) {
        this(tag, enabled);
    }

    public static void disableAll() {
        enabled = false;
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            logger.verbose(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            logger.debug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            logger.info(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            logger.warn(tag, message);
        }
    }

    public final void verbose(String message) {
        if (isEnabled()) {
            logger.verbose(tag, message);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.localEnabled = enabled;
        this.hasLocalOverride = true;
    }

    public final void debug(String message) {
        if (isEnabled()) {
            logger.debug(tag, message);
        }
    }

    private boolean isEnabled() {
        // For example, TaggedLog("X", true) logs while the global flag is off, but TaggedLog("X")
        // does not.
        return this.hasLocalOverride ? this.localEnabled : enabled;
    }

    public final void debugFiltered(String message) {
        if (isEnabled()) {
            boolean accepted = true;
            // A message goes out only if no filter is set or the filter accepts it.
            if (this.filter != null && !this.filter.accept(message)) {
                accepted = false;
            }
            if (accepted) {
                logger.debug(tag, message);
            }
        }
    }

    public final void info(String message) {
        if (isEnabled()) {
            logger.info(tag, message);
        }
    }

    public final void warn(String message) {
        if (isEnabled()) {
            logger.warn(tag, message);
        }
    }

    public final void error(String message) {
        if (isEnabled()) {
            logger.error(tag, message);
        }
    }
}
