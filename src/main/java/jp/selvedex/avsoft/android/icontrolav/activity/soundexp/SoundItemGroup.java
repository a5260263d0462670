/*
 * Base for sound groups. bindViews ties each control in a table to the group, and buildGroups
 * turns each table row into one built item made from its available controls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;
import java.util.List;

public abstract class SoundItemGroup {
    final SoundExpHost host;

    private SoundItemGroup(SoundExpHost host) {
        this.host = host;
    }

    public abstract List buildItems(GroupBuilder groupBuilder);

    protected static List buildGroups(GroupBuilder builder, ControlBase[][] groups) {
        List itemGroups = new ArrayList();
        // One list is reused for every row and cleared before each, so a builder that keeps the
        // list must copy it.
        List group = new ArrayList();
        for (ControlBase[] groupTemplate : groups) {
            group.clear();
            ControlBase[] members = groupTemplate;
            int count = members.length;
            int index = 0;
            while (index < count) {
                ControlBase child = members[index];
                if (child.getParams().isAvailable()) {
                    group.add(child);
                }
                index++;
            }
            // A row with no available control produces no item, so the result can be shorter than
            // the table.
            if (!group.isEmpty()) {
                itemGroups.add(builder.build(group));
            }
        }
        return itemGroups;
    }

    protected static final void bindViews(ControlBase[][] groups, SoundItemGroup group) {
        for (ControlBase[] row : groups) {
            ControlBase[] controls = row;
            int count = controls.length;
            for (int i = 0; i < count; i++) {
                ControlBase view = controls[i];
                if (view != null) {
                    view.setBinding(group);
                }
            }
        }
    }

    /**
     * The marker byte is ignored; subclasses use this constructor to reach the private one.
     */
    SoundItemGroup(SoundExpHost soundExpHost, byte marker) {
        this(soundExpHost);
    }
}
