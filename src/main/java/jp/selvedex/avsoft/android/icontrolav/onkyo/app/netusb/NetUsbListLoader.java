/*
 * Loads a paged list from the receiver one page at a time. load resets the page tracker and asks
 * for the first page. Each NLA reply is matched to the one outstanding request by its sequence
 * number and parsed as items or as an error. The result is recorded in the tracker, and the next
 * page is then asked for from a timer. A request timeout marks its page unloaded and asks for it
 * again. cancel drops the tracker, the waiting request and the timer, so late replies and timeouts
 * find nothing to act on.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import java.io.CharConversionException;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.XmlParser;

/**
 * リスト読込みクラス。NLAで20件ずつページを要求し、応答のXMLをリストに格納する。
 */
final class NetUsbListLoader {
    /** リクエスト番号（全リクエストで共有） */
    static int requestSequence = 1;

    /**
     * コンストラクタ
     * 
     * @param list
     *            リストを定義するクラス
     */
    NetUsbListLoader(final NetUsbList list) {
        owner = list;
    }

    /**
     * リストの読込みを開始する。読込み中のリストは破棄する。
     * 
     * @param group
     *            読み込むリスト
     */
    final void load(final PagedContentList group) {
        // Cancelling first drops any request still waiting for the previous list, so its reply can
        // no longer match current.
        cancel();
        tracker = PageLoadTracker.create(group);
        requestNext();
    }

    /**
     * 読込みを中止する
     */
    final void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // With tracker and current both null, handleResponse returns false and requestNext does
        // nothing until the next load.
        tracker = null;
    }

    /**
     * 次のページを要求する。全ページ取得済みなら何もしない。
     */
    private void requestNext() {
        // Only one request is outstanding at a time; a call while one waits, or after cancel or an
        // error, does nothing.
        if (tracker == null || current != null) {
            return;
        }
        final PageRequest request = tracker.nextPage();
        // A negative start from the tracker means no page is left to ask for.
        if (request.getStart() < 0) {
            return;
        }
        current = new RequestStep(this, tracker.getList(), request);
        // The step's timeout is set up before the request goes out.
        current.schedule(new StepCallback(this, current));
        current.sendRequest();
    }

    /**
     * NLA応答を処理する。"X" + 番号(4桁16進) + 状態('S'/'E') + UI種別 + 予約2文字 + XML。
     * 
     * @param argument
     *            受信データ
     * @return 処理した場合はtrue
     */
    final boolean handleResponse(final IscpArgument argument) {
        final String text = argument.toString();
        // Nine characters is the fixed header ('X', four sequence digits, status, UI type, two
        // reserved), so the status sits at index 5 and the XML starts at index 9.
        if (current == null || text.length() < 9 || text.charAt(0) != 'X') {
            return false;
        }
        try {
            // A reply to an older request (a list left meanwhile) is dropped.
            if (argument.parseSubstring(1, 4) != current.sequence) {
                return false;
            }
        }
        catch (final CharConversionException e) {
            return false;
        }
        // The step is cancelled and current cleared before parsing, so its timeout can no longer
        // retry this page and requestNext is free to issue the next one.
        final RequestStep step = current;
        step.cancel();
        current = null;
        final String xml = text.substring(9);
        if (text.charAt(5) == 'S') {
            final ItemListParser parser = new ItemListParser(this, (byte)0);
            if (new XmlParser().parse(xml, parser, "")) {
                tracker.markPage(true, parser.getOffset(), parser.getItems());
            }
            else {
                // Unreadable item XML leaves the page unloaded at the start index the step asked
                // for.
                tracker.markPage(false, step.getStartIndex(), null);
            }
        }
        else {
            final ResponseErrorParser parser = new ResponseErrorParser(this, (byte)0);
            new XmlParser().parse(xml, parser, "");
            tracker.markPage(false, step.getStartIndex(), null);
            owner.notifyError(parser.getErrorCode(), parser.getErrorMessage());
            // A failed list is not requested again until it is loaded anew.
            tracker = null;
            return true;
        }
        // The next page is asked for from the timer, so a long list is not fetched in one burst.
        refreshTimer = PeriodicTimer.create(new RefreshCallback(this));
        refreshTimer.start(false, 50);
        return true;
    }

    /**
     * 次ページ要求タイマ
     */
    static void onTimer(final NetUsbListLoader loader) {
        // Cleared first so a later cancel does not cancel a timer that has already fired.
        loader.refreshTimer = null;
        loader.requestNext();
    }

    /**
     * 要求のタイムアウト。そのページは未取得に戻し、再度要求する。
     */
    static void onRequestTimeout(final NetUsbListLoader loader, final RequestStep step) {
        // A timeout of a step that was answered or cancelled meanwhile is ignored; when it
        // matches, tracker is still set, because current is always cleared together with or before
        // tracker.
        if (loader.current != step) {
            return;
        }
        loader.current = null;
        loader.tracker.markPage(false, step.getStartIndex(), null);
        loader.requestNext();
    }

    /**
     * コマンドを送信する
     */
    final void sendCommand(final IscpCommand command, final String parameter) {
        owner.sendCommand(command, parameter);
    }

    /** リストを定義するクラス */
    final NetUsbList owner;
    /** ページ取得状況 */
    private PageLoadTracker tracker;
    /** 応答待ちのリクエスト */
    private RequestStep current;
    /** 次ページ要求タイマ */
    private PeriodicTimer refreshTimer;
}
