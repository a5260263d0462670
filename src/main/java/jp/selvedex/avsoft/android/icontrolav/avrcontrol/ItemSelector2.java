package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

/**
 * A device that lists the items of an input source (NET/USB, iPod and the like) and tells which
 * items it can select.
 */
public interface ItemSelector2 extends InputItemSelector {

    /** Asks the device for the source's item list; false when the request is not sent. */
    boolean registerHandlers(InputSource source);

    boolean isItemSupported(InputSource source, int index);
}
