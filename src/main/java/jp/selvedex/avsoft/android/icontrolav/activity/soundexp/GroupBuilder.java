/*
 * Turns one list of available controls into one entry for the group list.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

public interface GroupBuilder {
    Object build(List list);
}
