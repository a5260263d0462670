/*
 * Builds a four-page demo input-control screen of five categories, four categorised channels, a
 * channel details page and seven channels, handed to DemoInputControlBase with 'S' and 2. The demo
 * starts on the details page instead of the first page. It also overrides stepBack, so moving back
 * from the first page lands on startIndex instead of going negative.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import android.content.Context;

import org.calmelin.util.ObjectArray;

public final class DemoInputControlCase27 extends DemoInputControlBase {
    public DemoInputControlCase27(Context context) {
        // The fifth and sixth ints of each list page equal its filled slot count (5, 4 and 7). The
        // third page starts with 2 and holds kinds 0x20, 0x15, 0x14, 0x17 and 0x18 in place of
        // numbered entries.
        super(context, 'S', 2,
                ObjectArray.of(new DemoPage[]{
                        new DemoPage(1, 0, 1, 1, 5, 5, ObjectArray.of(new DemoItem[]{
                                new DemoItem(1, "Category 1"),
                                new DemoItem(1, "Category 2"),
                                new DemoItem(1, "Category 3"),
                                new DemoItem(1, "Category 4"),
                                new DemoItem(1, "Category 5"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })),
                        new DemoPage(1, 0, 1, 1, 4, 4, ObjectArray.of(new DemoItem[]{
                                new DemoItem(2, "Categorised Channel 1"),
                                new DemoItem(2, "Categorised Channel 2"),
                                new DemoItem(2, "Categorised Channel 3"),
                                new DemoItem(2, "Categorised Channel 4"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })),
                        new DemoPage(2, 0, 1, 0, 1, 1, ObjectArray.of(new DemoItem[]{
                                new DemoItem(0x20, "Channel Name"),
                                new DemoItem(0x15, "Artist Name"),
                                new DemoItem(0x14, "Song Title"),
                                new DemoItem(0x17, ""),
                                new DemoItem(0x18, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })),
                        new DemoPage(1, 0, 0, 1, 7, 7, ObjectArray.of(new DemoItem[]{
                                new DemoItem(2, "Channel 1"),
                                new DemoItem(2, "Channel 2"),
                                new DemoItem(2, "Channel 3"),
                                new DemoItem(2, "Channel 4"),
                                new DemoItem(2, "Channel 5"),
                                new DemoItem(2, "Channel 6"),
                                new DemoItem(2, "Channel 7"),
                                new DemoItem(0, "")
                        }))
                })
        );

        // Page 2 is the third page, the one with the channel, artist and song slots, so the demo
        // opens on that details view.
        currentPage = 2;
        // Slot 3 on the details page is the kind 0x17 item with empty text.
        timeItemIndex = 3;
    }

    @Override
    public final void stepBack() {
        // The timer is switched off on every step back, whatever page results.
        setTimerRunning(false);

        // Decrements first, then clamps. For example, from page 0 the value becomes -1, which
        // resets to startIndex when it is 0 or more and otherwise to 0. From page 3 it simply
        // becomes 2.
        if (--currentPage < 0) {
            currentPage = startIndex >= 0 ? startIndex : 0;
        }

        // Every step back clears the unsupported flag, even when the page did not change.
        unsupported = false;
    }
}
