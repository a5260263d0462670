/*
 * Simulates the input-control screen in demo mode by walking a list of DemoPage entries and
 * writing the current one into caller-supplied lists. currentPage selects the page shown, while
 * startIndex marks the page whose state code models playback. Keys set that state, and tick turns
 * it into elapsed time, writing an m:ss label into the item at timeItemIndex. step, handlePrevious
 * and stepBack move currentPage, and arriving at startIndex through advanceStep puts that page
 * into play and starts the ticker. When unsupported is set, fillList writes the fixed
 * not-available page instead of the list.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import android.content.Context;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

/**
 * デモモード
 */
public class DemoInputControlBase
{
    /**
     * A value of 0 makes fillList, appendInfo and tick return without doing anything.
     */
    private final char inputChar;
    /**
     * A negative value means no page models playback; handleKey ignores keys, and advanceStep
     * wraps to the last page instead.
     */
    protected final int startIndex;
    /**
     * May be null, as the short constructor passes, in which case most methods return early;
     * elements are cast to DemoPage.
     */
    private final ObjectArray demoList;
    protected int currentPage;
    /**Flags：未対応入力タイプ*/
    protected boolean unsupported;
    /**経過時間表示項目のインデックス（負なら表示なし）*/
    protected int timeItemIndex;
    /**経過時間*/
    private long elapsedSeconds;
    private final DemoItem notAvailableItem;
    /**
     * One instance fills seven slots of demoPage, so a change to it would show in all seven.
     */
    private final DemoItem blankItem;
    private final DemoPage demoPage;

    /**経過時間タイマー*/
    private final RepeatingTask ticker;

    DemoInputControlBase(Context aContext)
    {
        this(aContext, 'H', 0, null);
    }

    DemoInputControlBase(final Context aContext, final char inputChar, final int aStartIndex, final ObjectArray demoList)
    {
        this.currentPage  = 0;
        this.unsupported  = false;
        this.timeItemIndex = -1;
        this.elapsedSeconds = 0;
        this.startIndex = aStartIndex;
        this.inputChar = inputChar;
        this.demoList = demoList;
        this.notAvailableItem = new DemoItem(0, "", "");
        this.blankItem = new DemoItem(0, "", "");

        final DemoItem na = this.notAvailableItem;
        na.label = aContext.getString(R.string.not_available_on_demo);

        // currentPage is still 0 here, so both byte arguments are always 0.
        this.demoPage = new DemoPage(0, (byte) (currentPage == 0 ? 0 : 1), 99, (byte) (currentPage == 0 ? 0 : 1), 1, 1,
            ObjectArray.of(new DemoItem[] {
                na,
                blankItem,
                blankItem,
                blankItem,
                blankItem,
                blankItem,
                blankItem,
                blankItem
            })
        );

        // Built with a 1000L period and a listener bound to this instance; nothing starts it until
        // setTimerRunning(true).
        this.ticker = new RepeatingTask(1000L,
                new MaskToggleListener(this)
        );
    }

    /**
     * Reads the page that is current before the move, then advances with wrap-around. Example: 5
     * pages, startIndex 2, currentPage 4 gives 5, which wraps to 2; that equals startIndex, so
     * play starts.
     */
    private void advanceStep(int aCount)
    {
        if (demoList == null) return;
        DemoPage dp;
        DemoItem di;

        if (currentPage < demoList.size())
            dp = (DemoPage) demoList.get(currentPage);
        else
            dp = null;

        currentPage++;
        if (currentPage >= demoList.size()) {
            // Without a playback page, the index stays on the last page rather than cycling.
            currentPage = (startIndex >= 0) ? startIndex : demoList.size()-1;
        }
        if (startIndex >= 0) {
            boolean isCurrent = (currentPage == startIndex);
            if (isCurrent) {
                // start play content
                handleKey(eInputControlDemoKey.INPUT_CONTROL_DEMO_KEY_PLAY);
                // -1 blanks the label; the next tick shows nothing and raises the count to 0, so
                // 0:00 appears one tick later.
                setTime(-1);
                setTimerRunning(true);
            }
        }

        // aCount is a 1-based slot in the page read before the move; codes 100 to 104 mark the
        // input as unsupported.
        di = (DemoItem) dp.items.get(aCount-1);
        this.unsupported =((dp == null) || (di.code >= 100 && di.code <= 104));
    }

    private void handleKey(eInputControlDemoKey aKey)
    {
        if (demoList == null) return;
        int state;
        DemoPage dp;

        // Every key acts on the startIndex page, whatever page is currently shown.
        if (startIndex < 0) return;
        else if (startIndex < demoList.size())
            dp = (DemoPage) demoList.get(startIndex);
        else
            dp = null;

        if (dp == null) return;

        switch (aKey)
        {
        case INPUT_CONTROL_DEMO_KEY_PAUSE:
            dp.state = 3;
            break;

        case INPUT_CONTROL_DEMO_KEY_PLAY:
            dp.state = 2;
            break;

        case INPUT_CONTROL_DEMO_KEY_STOP:
            // Stop leaves the page state as it is and only moves back one page.
            stepBack();
            break;

        case INPUT_CONTROL_DEMO_KEY_FWD_SCAN:
            dp.state = 4;
            break;

        case INPUT_CONTROL_DEMO_KEY_REV_SCAN:
            dp.state = 5;
            break;

        case INPUT_CONTROL_DEMO_KEY_NEXT:
        case INPUT_CONTROL_DEMO_KEY_PREV:
            state = dp.state;
            // Next or previous ends a scan by returning to play, and restarts the time at zero.
            if ((state == 4) || (state == 5)) {
                dp.state = 2;
            }
            setTime(0);
            break;

        default:
            break;
        }
    }

    private void setTime(final int aValue)
    {
        DemoPage dp;
        String str;

        // Example: 125 gives "2:05"; a negative value stores as is and writes an empty label.
        elapsedSeconds = aValue;

        if (startIndex<0 ||startIndex >= demoList.size()) dp = null;
        else
            dp = (DemoPage) demoList.get(startIndex);

        if (dp != null && timeItemIndex >= 0) {
            if (elapsedSeconds >= 0)
                str = String.format("%d:%02d", elapsedSeconds / 60L, elapsedSeconds % 60L);
            else
                str = "";

            ((DemoItem) dp.items.get(timeItemIndex)).label = str;
        }
    }

    final void stopTimer()
    {
        ticker.stop();
    }

    final void step(int aCount)
    {
        advanceStep(aCount);
    }

    /**
     * デモ用のページ情報をリストに追加する
     * @param aList 出力先のList
     */
    final void fillList(final ArrayList aList)
    {
        if (aList == null) return;
        if (inputChar == 0) return;
        if (unsupported) {
            demoPage.writeList(aList, inputChar, true);
        }
        else {
            if (demoList == null) return;
            DemoPage page;
            if (currentPage < demoList.size())
                page = (DemoPage) demoList.get(currentPage);
            else page = null;
            if (page != null) {
                // The ticker follows this flag, so showing any page other than startIndex stops
                // it.
                boolean running = ((startIndex >= 0) && (startIndex == currentPage));
                page.writeList(aList, inputChar, running);
                setTimerRunning(running);
            }
        }
    }

    final void pressKey(eInputControlDemoKey aKey)
    {
        handleKey(aKey);
    }

    final void setTimerRunning(boolean aEnable)
    {
        if (aEnable)
            ticker.start();
        else
            ticker.stop();
    }

    final void handlePrevious()
    {
        if (demoList == null) return;
        DemoPage dp;
        if (currentPage >= demoList.size()) return;
        dp = (DemoPage) demoList.get(currentPage);
        if (dp != null) {
            setTimerRunning(false);
            // Moves back on an unsupported input or a page in state 0; otherwise it advances using
            // slot 1 of the current page, which can restart the ticker.
            if (unsupported || (dp.state == 0))
                stepBack();
            else
                advanceStep(1);
        }
    }

    final void appendInfo(ArrayList aList)
    {
        DemoItem di;
        if (aList == null) return;
        if (inputChar == 0) return;
        if (demoList == null) return;

        DemoPage p;
        if (currentPage < demoList.size())
            p = (DemoPage) demoList.get(currentPage);
        else
            p = null;

        if (p != null) {
            // Bounded by itemCount, not by the size of items.
            for (int i=0;i<p.itemCount;i++)
            {
                di = (DemoItem) p.items.get(i);
                int j = i+1;
                String label = di.label != null ? di.label : "";
                String detail = di.detail != null ? di.detail : "";

                // Example: item 1 with code 105, label "Song" and no detail gives
                // GIB000010000105004"Song"000"".
                String info = String.format("GIB%05d%05d%02d%03d\"%s\"%03d\"%s\"",
                    j,j,di.code%100,label.length(),label,detail.length(),detail);
                aList.add(info);
            }
        }
    }

    void stepBack()
    {
        setTimerRunning(false);
        currentPage--;
        // Clamps at the first page.
        if (currentPage < 0) currentPage = 0;
        unsupported = false;
    }

    final void reset()
    {
        setTimerRunning(false);
        currentPage = 0;
        unsupported  = false;
    }

    final void resetToStart()
    {
        setTimerRunning(false);
        if (startIndex >= 0) {
            // Example with startIndex 2: page 1 jumps to 2, while page 2 or 3 returns to 0;
            // unsupported is left as it is.
            currentPage = (currentPage < startIndex) ? startIndex : 0;
        }
    }

    final void tick()
    {
        if (inputChar == 0) return;
        if (demoList == null) return;
        if (timeItemIndex < 0) return;
        DemoPage dp;
        DemoItem di;
        String time;

        if (startIndex < demoList.size())
            dp = (DemoPage) demoList.get(startIndex);
        else
            dp = null;

        if (dp == null) return;

        // The label shows the value from before this tick's change, and is blank in states 0 and
        // 1.
        if (elapsedSeconds >= 0) {
            switch (dp.state)
            {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                time = String.format("%d:%02d", elapsedSeconds / 60L, elapsedSeconds % 60L);
                break;

            case 0:
            case 1:
            default:
                time = "";
            }
        }
        else {
            time = "";
        }

        di = (DemoItem) dp.items.get(timeItemIndex);
        di.label = time;

        switch (dp.state)
        {
        case 2:
            this.elapsedSeconds += 1;
            break;

        // Forward scan adds 8 per tick, reverse scan removes 8 per tick. Example in reverse: 10
        // becomes 2, then the next tick sets 0 and switches back to play.
        case 4:
            this.elapsedSeconds += 8;
            break;

        case 5:
            if (this.elapsedSeconds > 8)
                this.elapsedSeconds -= 8;
            else {
                this.elapsedSeconds = 0;
                dp.state = 2;    // 再生状態に遷移
            }
            break;

        default:
        }

        // 599999 is 9999:59, so the display wraps to 0:00 instead of growing wider.
        if (this.elapsedSeconds > 599999)
            this.elapsedSeconds = 0;
    }

    /**
     * Keys passed to pressKey; handleKey maps pause, play, forward and reverse scan to states 3,
     * 2, 4 and 5.
     */
    public enum eInputControlDemoKey
    {
    INPUT_CONTROL_DEMO_KEY_PAUSE,      /**< Demo Key: Pause  */
    INPUT_CONTROL_DEMO_KEY_PLAY,       /**< Demo Key: Play   */
    INPUT_CONTROL_DEMO_KEY_STOP,       /**< Demo Key: Stop   */
    INPUT_CONTROL_DEMO_KEY_FWD_SCAN,   /**< Demo Key: Scan   */
    INPUT_CONTROL_DEMO_KEY_REV_SCAN,   /**< Demo Key: Scan   */
    INPUT_CONTROL_DEMO_KEY_NEXT,       /**< Demo Key: Next   */
    INPUT_CONTROL_DEMO_KEY_PREV        /**< Demo Key: Prev   */
    }
}
