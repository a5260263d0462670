/*
 * Provides the demo pages for input letter 'P'. A folder list, a file list and a playing page go,
 * in that order, to DemoInputControlBase along with the value 2. DemoPage.writeList writes a page
 * as the replies GB, GC, GD and one GE per slot, each with 'P' as its third character. The eight
 * slots per page make every GB reply GBP08, independent of the listed item count.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import android.content.Context;

import org.calmelin.util.ObjectArray;

/**
 * Demo sequence of three pages: a folder list, a file list and the playing page, each listing
 * eight item slots padded with type 0 and empty text.
 */
public final class DemoInputControlCase45 extends DemoInputControlBase {
    /**
     * Sets nothing itself except timeItemIndex, which is assigned after the base constructor has
     * run.
     */
    public DemoInputControlCase45(Context context) {
        // With the update flag off, the file page's GC reply is GCP01010010"": screen 01, update
        // 0, top 1, list 00, return 1, state 0. The playing page's third slot, 0x16, goes out as
        // GEP03022"Album".
        super(context, 'P', 2,
                ObjectArray.of(new DemoPage[]{
                        new DemoPage(1, 0, 0, 1, 3, 3, ObjectArray.of(new DemoItem[]{
                                new DemoItem(1, "Folder 1"),
                                new DemoItem(1, "Folder 2"),
                                new DemoItem(1, "Folder 3"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })),
                        new DemoPage(1, 1, 0, 1, 4, 4, ObjectArray.of(new DemoItem[]{
                                new DemoItem(2, "Music File 1"),
                                new DemoItem(2, "Music File 2"),
                                new DemoItem(2, "Music File 3"),
                                new DemoItem(2, "Music File 4"),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        })),
                        new DemoPage(2, 1, 0, 1, 1, 1, ObjectArray.of(new DemoItem[]{
                                new DemoItem(0x14, "Song Name"),
                                new DemoItem(0x15, "Artist"),
                                new DemoItem(0x16, "Album"),
                                new DemoItem(0x17, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, ""),
                                new DemoItem(0, "")
                        }))
                })
        );

        // Slot 3 of the playing page is the 0x17 entry, which shows the elapsed time.
        timeItemIndex = 3;
    }
}
