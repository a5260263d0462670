/*
 * Sends each Logger level to the Android system log at the matching priority, passing the tag and
 * message through unchanged, so warn goes to Log.w.
 */
package org.calmelin.util;

import android.util.Log;

final class AndroidLogger implements Logger {
    @Override
    public final void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public final void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public final void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public final void error(String tag, String message) {
        Log.e(tag, message);
    }
}
