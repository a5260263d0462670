/*
 * Shows the NET/USB player's now-playing data and sends its transport keys. The view is filled
 * once from the player's current values when created, then kept up to date by the PlayerListener
 * callbacks. These are registered only while the view is attached, and registering also starts the
 * player's five-second status poll. The previous, play/pause and next keys and the list and
 * settings entries send NTC key strings through the shared NetUsbList.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbPlayer;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.PlayerListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Now-playing page: title, artist, album, time and jacket art of the NET/USB player, with
 * previous, play/pause and next keys and the list/player/settings menu.
 */
public final class PlaybackPage extends BasePage implements PlayerListener, NetUsbMenuView.Menu {

    public PlaybackPage(Context context) {
        super(context);
        // The list and its player come from the shared receiver state held by CommandManager.
        netUsbList = CommandManager.getInstance().getAvrState().status.netUsbList;
        player = netUsbList.getPlayer();
    }

    @Override
    public final View createView() {
        View view = inflate(R.layout.layout_onk_netusb_playback);
        titleLabel = (TextView) view.findViewById(R.id.title_label);
        artistLabel = (TextView) view.findViewById(R.id.artist_label);
        albumLabel = (TextView) view.findViewById(R.id.album_label);
        timeLabel = (TextView) view.findViewById(R.id.time_label);
        jacketImage = (ImageView) view.findViewById(R.id.jacket_image);
        playButton = (Button) view.findViewById(R.id.play_button);
        view.findViewById(R.id.prev_button).setOnClickListener(new PlayerKeyClickListener(this, "TRDN"));
        playButton.setOnClickListener(new PlayerKeyClickListener(this, "P/P"));
        view.findViewById(R.id.next_button).setOnClickListener(new PlayerKeyClickListener(this, "TRUP"));
        new NetUsbMenuView(view, this);
        // Filling from the player's current values shows data received before this page existed,
        // since updates only arrive after onAttached.
        onContentInfo(player.getContentInfo());
        onStateChanged(player.getState());
        return setView(view);
    }

    @Override
    protected final void onAttached(View view) {
        player.addListener(this);
    }

    @Override
    protected final void onDetached(View view) {
        // Removing the last listener also stops the player's status poll.
        player.removeListener(this);
    }

    @Override
    public final void onContentInfo(NetUsbPlayer.ContentInfo info) {
        titleLabel.setText(info.getTitle());
        artistLabel.setText(info.getArtist());
        albumLabel.setText(info.getAlbum());
        // Unknown times (-1) leave their side blank, e.g. "1:05 / " while streaming.
        timeLabel.setText(formatTime(info.getPosition()) + " / " + formatTime(info.getDuration()));
        jacketImage.setImageBitmap(info.getJacket());
    }

    @Override
    public final void onStateChanged(NetUsbPlayer.State state) {
        // FF and REW also count as playing; a null state, before any NST arrives, shows play.
        playButton.setText(NetUsbPlayer.isPlayingState(state) ? R.string.onk_pause : R.string.onk_play);
    }

    /**
     * Nothing to do here: the STOP state change has already set the play label.
     */
    @Override
    public final void onEnded() {
    }

    /** Back to the list the track was chosen from. */
    @Override
    public final void openList() {
        sendKey("RETURN");
    }

    @Override
    public final void openPlayer() {
        // Asks the receiver for the status instead of switching pages; a changed status then
        // arrives through onStateChanged.
        player.requestState();
    }

    /** The track menu (rating and the like) of the service. */
    @Override
    public final void openSettings() {
        sendKey("MENU");
    }

    final void sendKey(String key) {
        netUsbList.sendCommand(IscpCommand.NTC, key);
    }

    private static String formatTime(int seconds) {
        // E.g. 65 gives "1:05"; minutes are not wrapped into hours, so 3723 gives "62:03".
        return seconds < 0 ? "" : String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    private final NetUsbList netUsbList;
    private final NetUsbPlayer player;
    /**
     * Set in createView; the listener callbacks read these, so createView must have run first.
     */
    private TextView titleLabel;
    private TextView artistLabel;
    private TextView albumLabel;
    private TextView timeLabel;
    private ImageView jacketImage;
    private Button playButton;
}
