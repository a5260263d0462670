/*
 * Looks up selector descriptions by id in a list copied at creation, returning null when no entry
 * matches. AIRPLAY is the exception: it never comes from the list but from one SelectorInfo made
 * on first request and reused after that.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.SnapshotList;

public final class SelectorList {
    SnapshotList services;
    
    // AirPlay is not looked up in the list but created on first request
    SelectorInfo airplaySelector;
    
    private SelectorList() {
        
    }
    
    /**
     * The SnapshotList copies newArray, so later changes to that array do not affect lookups.
     */
    public static SelectorList create(ArrayList newArray) {
        
        SelectorList selectorList = new SelectorList();
        selectorList.services = new SnapshotList(newArray);
        return selectorList;
    }
    
    public final SelectorInfo find(SelectorId id) {
        SelectorInfo selectorInfo = null;
        if (id != SelectorId.AIRPLAY) {
            // The first entry with an identical id wins; any duplicates after it are never
            // returned.
            for (SelectorInfo selector : (ArrayList<SelectorInfo>) this.services.getCopy()) {
                if (selector.getSelectorId() == id) {
                    selectorInfo = selector;
                    break;
                }
            }
        }
        else {
            if (this.airplaySelector == null) {
                this.airplaySelector = SelectorInfo.createAirplay();
            }
            selectorInfo = this.airplaySelector;
        }
        return selectorInfo;
    }
}
