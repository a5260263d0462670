/*
 * Keeps the now-playing data of the NET/USB player from the receiver's messages and passes it to
 * listeners. handleMessage stores title, artist, album, times, track and menu buttons in one
 * shared ContentInfo and notifies it. Jacket data goes to an image receiver built with this player
 * as its BitmapListener. A status change starts or stops a 1000 ms timer whose tick advances the
 * elapsed time locally. While at least one listener is registered, a second timer asks for the
 * status every five seconds.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.Bitmap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;

/**
 * NetUSB操作クラス。再生中の曲情報（NAT/NAL/NTI/NTM/NTR/NST/NMS/NJA）を保持して通知する。
 */
public final class NetUsbPlayer implements BitmapListener {
    /**
     * 再生状態（NSTの1文字目）
     */
    public enum State {
        /**
         * Each state is keyed by the first character of an NST reply; case matters, so 'P' is play
         * and 'p' is pause.
         */
        STOP('S'), PLAY('P'), PAUSE('p'), FF('F'), REW('R'), EOF('E');

        private final char code;

        private State(final char code) {
            this.code = code;
        }

        /**
         * Linear scan over the six states; an unknown character gives null, which handleMessage
         * treats as no change.
         */
        static State charToEnum(final char c) {
            for (State state : values()) {
                if (state.code == c) {
                    return state;
                }
            }
            return null;
        }
    }

    /**
     * メニューボタン（NMSのF1/F2）のアイコン種別
     */
    public enum MenuButtonType {
        LIKE(0x01), DONT_LIKE(0x02), LOVE(0x03), BAN(0x04), EPISODE(0x05), RATINGS(0x06),
        BAN_BLACK(0x07), BAN_WHITE(0x08), FAVORITE_BLACK(0x09), FAVORITE_WHITE(0x0A),
        FAVORITE_YELLOW(0x0B);

        private final int id;

        private MenuButtonType(final int id) {
            this.id = id;
        }

        public final int id() {
            return id;
        }

        /** "xx"（無効）や未知の値はnull */
        static MenuButtonType parse(final String hex) {
            // Two hex digits, e.g. "0A" gives 10, FAVORITE_WHITE; a valid number with no type,
            // such as "00", also gives null.
            try {
                final int id = Integer.parseInt(hex, 16);
                for (MenuButtonType type : values()) {
                    if (type.id == id) {
                        return type;
                    }
                }
            }
            catch (final NumberFormatException e) {
            }
            return null;
        }
    }

    /**
     * 再生情報
     */
    public static final class ContentInfo {
        /**
         * A fresh ContentInfo holds empty strings, -1 numbers and a null jacket and buttons until
         * messages fill them in.
         */
        String title = "";
        String artist = "";
        String album = "";
        /** 経過時間・曲の長さ（秒、不明なら-1） */
        int position = -1;
        int duration = -1;
        /** 曲番号・曲数（不明なら-1） */
        int track = -1;
        int trackCount = -1;
        Bitmap jacket;
        MenuButtonType button1;
        MenuButtonType button2;

        public final String getTitle() {
            return title;
        }

        public final String getArtist() {
            return artist;
        }

        public final String getAlbum() {
            return album;
        }

        public final int getPosition() {
            return position;
        }

        public final int getDuration() {
            return duration;
        }

        public final int getTrack() {
            return track;
        }

        public final int getTrackCount() {
            return trackCount;
        }

        public final Bitmap getJacket() {
            return jacket;
        }

        public final MenuButtonType getButton1() {
            return button1;
        }

        public final MenuButtonType getButton2() {
            return button2;
        }
    }

    NetUsbPlayer(final NetUsbList list) {
        this.list = list;
        imageReceiver = new IscpImageReceiver(this);
    }

    /**
     * 再生中とみなす状態か
     */
    public static boolean isPlayingState(final State state) {
        // FF and REW count as playing, so the elapsed time keeps moving and the play key shows
        // pause during a search.
        return state == State.PLAY || state == State.FF || state == State.REW;
    }

    public final State getState() {
        return state;
    }

    public final ContentInfo getContentInfo() {
        return info;
    }

    public final void addListener(final PlayerListener listener) {
        listenerHub.add(listener);
        // While anyone listens, the state is asked for every 5 seconds.
        if (stateTimer == null) {
            // Only the first listener starts the timer; later ones share it.
            stateTimer = PeriodicTimer.create(new PlayerStateCallback(this));
            stateTimer.start(true, 5000);
        }
    }

    public final void removeListener(final PlayerListener listener) {
        listenerHub.remove(listener);
        // The poll timer stops once the hub's snapshot holds no listener.
        if (!listenerHub.snapshot().iterator().hasNext() && stateTimer != null) {
            stateTimer.cancel();
            stateTimer = null;
        }
    }

    /**
     * 再生状態を問い合わせる
     */
    public final void requestState() {
        list.sendCommand(IscpCommand.NST, "QSTN");
    }

    final void notifyState(final State newState) {
        listenerHub.onStateChanged(newState);
    }

    /**
     * 停止した。経過時間の更新を止め、終了を通知する。
     */
    final void onStop() {
        // From handleMessage this runs after stopAdvance has already cleared the timer, so the
        // second call does nothing.
        stopAdvance();
        listenerHub.onEnded();
    }

    /**
     * 再生中は1秒ごとに経過時間を進める
     */
    final void tick() {
        // Only a known position moves: PLAY and FF add one second, REW takes one away and stops at
        // 0, e.g. 1 then 0 then 0.
        if (isPlayingState(state) && info.position >= 0) {
            info.position += state == State.REW ? -1 : 1;
            if (info.position < 0) {
                info.position = 0;
            }
            // Listeners always get the same shared ContentInfo instance, not a copy.
            listenerHub.onContentInfo(info);
        }
    }

    @Override
    public final void onBitmap(final Bitmap bitmap) {
        info.jacket = bitmap;
        listenerHub.onContentInfo(info);
    }

    /**
     * 再生関連コマンドを処理する
     * 
     * @return 処理した場合はtrue
     */
    final boolean handleMessage(final IscpMessage message) {
        final IscpArgument argument = message.getArgument();
        final String text = argument.toString();
        switch (message.getCommand()) {
        case NTI:
            info.title = text;
            break;
        case NAT:
            info.artist = text;
            break;
        case NAL:
            info.album = text;
            break;
        case NTM: {
            // "mm:ss/mm:ss" or "hh:mm:ss/hh:mm:ss": elapsed time / track length.
            final int slash = text.indexOf('/');
            // E.g. "01:05/03:20" gives position 65 and duration 200; without a slash the whole
            // text is the position and the duration becomes unknown.
            info.position = parseTime(slash < 0 ? text : text.substring(0, slash));
            info.duration = slash < 0 ? -1 : parseTime(text.substring(slash + 1));
            break;
        }
        case NTR: {
            // "cccc/tttt": current track / track count.
            final int slash = text.indexOf('/');
            // "0003/0012" gives track 3 of 12; text that is no number gives -1.
            info.track = parseNumber(slash < 0 ? text : text.substring(0, slash));
            info.trackCount = slash < 0 ? -1 : parseNumber(text.substring(slash + 1));
            break;
        }
        case NMS:
            // "maabbstii": the F1 and F2 button icons are at 1-2 and 3-4.
            if (text.length() >= 5) {
                // Shorter text leaves both previous buttons unchanged; an unparsable pair sets
                // that button to null.
                info.button1 = MenuButtonType.parse(text.substring(1, 3));
                info.button2 = MenuButtonType.parse(text.substring(3, 5));
            }
            break;
        case NJA:
            // Jacket data is not followed by a content notification here; onBitmap notifies once a
            // bitmap is set.
            imageReceiver.handleMessage(argument);
            return true;
        case NST: {
            // Empty text or an unknown character gives null and, like a repeated state, changes
            // nothing and notifies no one.
            final State newState = text.length() > 0 ? State.charToEnum(text.charAt(0)) : null;
            if (newState != null && newState != state) {
                state = newState;
                if (isPlayingState(state)) {
                    startAdvance();
                }
                else {
                    stopAdvance();
                }
                notifyState(state);
                // STOP additionally reports the end through onEnded after the state change is
                // sent.
                if (state == State.STOP) {
                    onStop();
                }
            }
            return true;
        }
        // Unhandled commands return false before the notification below.
        default:
            return false;
        }
        // Reached only by the text cases above, each of which sends the whole ContentInfo once.
        listenerHub.onContentInfo(info);
        return true;
    }

    private void startAdvance() {
        // Guarded so successive playing states, e.g. PLAY then FF, keep one timer rather than
        // stacking them.
        if (advanceTimer == null) {
            advanceTimer = PeriodicTimer.create(new PlayerAdvanceCallback(this));
            advanceTimer.start(true, 1000);
        }
    }

    private void stopAdvance() {
        if (advanceTimer != null) {
            advanceTimer.cancel();
            advanceTimer = null;
        }
    }

    /** "h:m:s" / "m:s" を秒に。"--:--" は-1 */
    private static int parseTime(final String text) {
        // Each part shifts the total by 60, e.g. "1:02:03" gives (1*60+2)*60+3 = 3723; an empty
        // text, a part that is no number as in "--:--", or a negative part makes the whole -1.
        int seconds = 0;
        for (String part : text.split(":")) {
            final int value = parseNumber(part);
            if (value < 0) {
                return -1;
            }
            seconds = seconds * 60 + value;
        }
        return seconds;
    }

    private static int parseNumber(final String text) {
        try {
            // Spaces around the digits are allowed; anything else that is not a decimal integer
            // gives -1.
            return Integer.parseInt(text.trim());
        }
        catch (final NumberFormatException e) {
            return -1;
        }
    }

    /** リストを定義するクラス */
    private final NetUsbList list;
    /** ジャケット画像受信 */
    private final IscpImageReceiver imageReceiver;
    /** リスナー */
    private final PlayerListenerHub listenerHub = new PlayerListenerHub(this);
    /** 再生情報 */
    private final ContentInfo info = new ContentInfo();
    /** 再生状態 */
    State state;
    /** 経過時間タイマ */
    private PeriodicTimer advanceTimer;
    /** 状態問い合わせタイマ */
    private PeriodicTimer stateTimer;
}
