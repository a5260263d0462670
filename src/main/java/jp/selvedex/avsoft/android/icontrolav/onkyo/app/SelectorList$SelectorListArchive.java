/*
 * Serializable record of a selector id, an enable flag and a name, with only a private no-argument
 * constructor.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app;

import java.io.Serializable;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;

class SelectorList$SelectorListArchive implements Serializable {
    private static final long serialVersionUID = 1L;
    SelectorId _selectorId;
    boolean _enable;
    String _name;

    private SelectorList$SelectorListArchive() {}
}
