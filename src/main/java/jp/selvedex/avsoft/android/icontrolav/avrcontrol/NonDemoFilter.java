/*
 * Accepts a log message only when it is non-null and contains none of "DemoMode", "AST" or "VST".
 * Matching is by substring, so "LAST" is rejected too.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import org.calmelin.util.LogFilter;

final class NonDemoFilter
    implements LogFilter
{

    NonDemoFilter()
    {
    }

    @Override
    public final boolean accept(String s)
    {
        return s != null && !s.contains("DemoMode") && !s.contains("AST") && !s.contains("VST");
    }
}
