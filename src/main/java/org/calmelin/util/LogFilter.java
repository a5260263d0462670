/*
 * Decides for each message whether a filtered log call goes ahead.
 */
package org.calmelin.util;

public interface LogFilter {
    boolean accept(String message);
}
