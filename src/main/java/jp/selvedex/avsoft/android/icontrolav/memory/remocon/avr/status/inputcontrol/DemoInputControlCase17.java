/*
 * Builds a fixed demo input-control screen: five pages whose item texts run from a single Music
 * entry and a single USB entry, through five folders and eight music files, to a page of track
 * details. Everything is handed to DemoInputControlBase together with 'I' and 4, and the
 * constructor then sets only timeItemIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import android.content.Context;

import org.calmelin.util.ObjectArray;

public final class DemoInputControlCase17 extends DemoInputControlBase {
    public DemoInputControlCase17(Context context) {
        // Each page carries exactly eight DemoItem slots, and unused slots are kind 0 with empty
        // text. On the four list pages the fifth and sixth ints equal the number of filled slots
        // (1, 1, 5 and 8). The last page starts with 2 instead of 1, takes a seventh int (3), and
        // uses item kinds 0x14 to 0x18 rather than 1 for entries and folders or 2 for files.
        super(context, 'I', 4,
                ObjectArray.of(new DemoPage[]{
                        new DemoPage(
                                1, 0, 0, 0, 1, 1, ObjectArray.of(new DemoItem[]{
                                new DemoItem(1, "Music"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })
                ),
                        new DemoPage(
                                1, 1, 0, 1, 1, 1, ObjectArray.of(new DemoItem[]{
                                new DemoItem(1, "USB"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })
                ),
                        new DemoPage(
                                1, 1, 0, 1, 5, 5, ObjectArray.of(new DemoItem[]{
                                new DemoItem(1, "Folder 1"),
                                new DemoItem(1, "Folder 2"),
                                new DemoItem(1, "Folder 3"),
                                new DemoItem(1, "Folder 4"),
                                new DemoItem(1, "Folder 5"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })
                ),
                        new DemoPage(
                                1, 1, 0, 1, 8, 8, ObjectArray.of(new DemoItem[]{
                                new DemoItem(2, "Music File 1"),
                                new DemoItem(2, "Music File 2"),
                                new DemoItem(2, "Music File 3"),
                                new DemoItem(2, "Music File 4"),
                                new DemoItem(2, "Music File 5"),
                                new DemoItem(2, "Music File 6"),
                                new DemoItem(2, "Music File 7"),
                                new DemoItem(2, "Music File 8")
                        })
                ),
                        new DemoPage(
                                2, 1, 0, 1, 1, 1, 3, ObjectArray.of(new DemoItem[]{
                                new DemoItem(0x14, "Song Name"),
                                new DemoItem(0x15, "Artist"),
                                new DemoItem(0x16, "Album"),
                                new DemoItem(0x17, ""),
                                new DemoItem(0x18, "Pop"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })
                )
                })
        );

        // Index 3 is the fourth slot. On the details page that slot is the kind 0x17 item with
        // empty text, sitting between "Album" and "Pop".
        timeItemIndex = 3;
    }
}
