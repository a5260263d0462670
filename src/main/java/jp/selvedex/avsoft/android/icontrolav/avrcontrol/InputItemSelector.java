/*
 * Per-source checks on whether an indexed item is enabled or supported, plus handler registration
 * for a source.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

public interface InputItemSelector {
    boolean isItemEnabled(InputSource inputSource, int i);

    boolean isItemSupported(InputSource inputSource, int i);

    boolean registerHandlers(InputSource inputSource);
}
