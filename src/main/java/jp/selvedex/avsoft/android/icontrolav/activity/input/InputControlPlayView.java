/*
 * Builds and refreshes the now-playing page of an input: nine transport and volume keys, three
 * text lines, a time text or seek bar, content format text, the favorite and spotifyButton views,
 * and album art. onViewReady binds the views from the inflated root and onEnter releases them, so
 * onLeave, onShow and the runnables need onViewReady to have run first. onLeave reads the shared
 * input-control status from CommandManager, fills the views and schedules runnables on
 * playHandler. statusRunnable ticks the song time, timeoutRunnable repeats after timeoutMillis,
 * and keyAnimRunnable staggers the key groups into view. Per-input behaviour comes from the
 * InputOptionBase that controlSelector picks for the current source type.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputControllerSet;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.custom.OnImageLoadListener;
import jp.selvedex.avsoft.android.icontrolav.custom.UrlImageView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlItemInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlPageInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;
import org.calmelin.util.TaggedLog;

public final class InputControlPlayView extends InputPage {
    static final TaggedLog LOG = new TaggedLog("InputControlViewPlay");
    private final ControlItem revScanKey;
    private final ControlItem playKey;
    private final ControlItem stopKey;
    private final ControlItem nextKey;
    private final ControlItem prevKey;
    private final ControlItem fwdScanKey;
    private final ControlItem pauseKey;
    private final ControlItem volumeUpKey;
    private final ControlItem volumeDownKey;
    /**
     * Holds every key; the visibility updates and the touch listener binding both loop over this,
     * so a key must be listed here to take part in them.
     */
    private final ObjectArray allKeys;
    /**
     * ViewAnimRunnable reads each holder's delay from here, and onEnter stops and clears any
     * animation control a holder still has.
     */
    final ObjectArray timedKeyGroups;
    /**
     * Set in onViewReady and read for content_format by onLeave and updateFormatVisibility;
     * onEnter does not clear it.
     */
    View normalPlayLayout;
    View playBasePanel;
    private final TextViewUpdater[] textLines;
    private TextView timeText;
    private View spotifyButton;
    private View favoriteButton;
    /**
     * Page info seen by the previous onLeave, reset to EMPTY in onViewReady; onLeave compares
     * against it to spot a mode change.
     */
    private InputControlPageInfo playState;
    /**
     * One Handler carries all three runnables; built with no Looper argument, it uses the looper
     * of the thread that constructed the view.
     */
    Handler playHandler;
    Runnable statusRunnable;
    Runnable timeoutRunnable;
    /**
     * Song time shown in timeText, starting at TimeCode.EMPTY; onLeave replaces it from the status
     * and PlayStatusRunnable advances it each second.
     */
    TimeCode currentSong;
    /**
     * Last loaded thumbnail, written by AlbumArtListener and reused in onShow when its name equals
     * the status label.
     */
    InputThumbnail albumArt;
    final SeekBarController scrollController;
    private UrlImageView albumArtView;
    private View albumArtMargin;
    private final OnImageLoadListener albumArtListener;
    private final Runnable keyAnimRunnable;
    private final LocalInputControllerSet controlSelector;
    /**
     * Repeat delay for PlayTimeoutRunnable; onLeave sets it to 10, 3 or 1 seconds depending on the
     * playback state.
     */
    int timeoutMillis;

    public InputControlPlayView(Context context, LayoutInflater inflater, int layoutId) {
        super(context, inflater, layoutId);
        ControlItemBuilder builder;

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutPrevKey;
        builder.viewId = R.id.ViewPrev;
        // Each key gets its own builder holding its layout and view ids; the callback set here
        // handles press and release and, through check, decides whether the key may show.
        this.prevKey = builder.setCallback(new PlayTimeCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutNextKey;
        builder.viewId = R.id.ViewNext;
        this.nextKey = builder.setCallback(new PlayNextCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutRevScanKey;
        builder.viewId = R.id.ViewRevScan;
        this.revScanKey = builder.setCallback(new ActiveInputCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutFwdScanKey;
        builder.viewId = R.id.ViewFwdScan;
        this.fwdScanKey = builder.setCallback(new StandbyInputCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutVolumeUpKey;
        builder.viewId = R.id.ViewVolumeUp;
        this.volumeUpKey = builder.setCallback(new VolumeUpCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutVolumeDownKey;
        builder.viewId = R.id.ViewVolumeDown;
        this.volumeDownKey = builder.setCallback(new VolumeDownCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutStopKey;
        builder.viewId = R.id.ViewStop;
        this.stopKey = builder.setCallback(new ControlDelegateCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutPlayKey;
        builder.viewId = R.id.ViewPlay;
        this.playKey = builder.setCallback(new InvertedToggleCallback(this));

        builder = new ControlItemBuilder(this, (byte)0);
        builder.layoutId = R.id.LayoutPauseKey;
        builder.viewId = R.id.ViewPause;
        this.pauseKey = builder.setCallback(new ToggleCallback(this));

        this.allKeys = ObjectArray.of(new ControlItem[]{
                this.prevKey, this.stopKey, this.nextKey,
                this.volumeUpKey, this.revScanKey, this.playKey,
                this.fwdScanKey, this.volumeDownKey, this.pauseKey
                });
        // key groups appear one after another, each with its own delay
        this.timedKeyGroups = ObjectArray.of(new ControlGroupHolder[]{
                new ControlGroupHolder(this, 0L, new ControlItem[]{this.prevKey}),
                new ControlGroupHolder(this, 200L, new ControlItem[]{this.stopKey, this.revScanKey}),
                new ControlGroupHolder(this, 400L, new ControlItem[]{this.nextKey, this.playKey, this.pauseKey}),
                new ControlGroupHolder(this, 600L, new ControlItem[]{this.volumeUpKey, this.fwdScanKey}),
                new ControlGroupHolder(this, 800L, new ControlItem[]{this.volumeDownKey})
                });

        this.playHandler = null;
        this.currentSong = TimeCode.EMPTY;
        this.albumArt = null;
        this.textLines = new TextViewUpdater[]{
                new TextViewUpdater(this, R.id.TextPlayLine01),
                new TextViewUpdater(this, R.id.TextPlayLine02),
                new TextViewUpdater(this, R.id.TextPlayLine03)
        };
        this.scrollController = new SeekBarController(this);
        this.keyAnimRunnable = new ViewAnimRunnable(this);
        this.statusRunnable = new PlayStatusRunnable(this);
        this.timeoutRunnable = new PlayTimeoutRunnable(this);
        this.albumArtListener = new AlbumArtListener(this);
        // Maps source types to the options that decide time display, key availability, the timeout
        // refresh and the locked flag; getCurrentControl looks up the entry for the current
        // input's source type.
        this.controlSelector = InputSources.createPair(
                new DefaultInputOption(this, InputSources.defaultSource),
                new InputOptionBase[]{
                new PlayOptionControl(this, this, InputSources.ipodUsbSource),
                new PlayRepeatControl(this, this, InputSources.hmgSource),
                new PlayBaseControl(this, this, InputSources.siriusSource),
                new PlayShuffleControl(this, this, InputSources.regMidSource),
                new PlayStopControl(this, this, InputSources.regMidIpodUsbSource),
                new PlayModeControl(this, this, InputSources.regMidExternalSource),
                new PlayNavControl(this, this, InputSources.spotifyRemoteSource),
                new PrimaryInputOption(this, this, InputSources.qobuzConnectSource),
                new SecondaryInputOption(this, this, InputSources.btAudioFy16Source),
                new DefaultInputOption(this, InputSources.tunerSource),
                new DefaultInputOption(this, InputSources.bdSource),
                new DefaultInputOption(this, InputSources.mhlSource),
                new DefaultInputOption(this, InputSources.adapterPortSource),
                new DefaultInputOption(this, InputSources.btAudioSource)
                });

        this.playHandler = new Handler();
        this.selected = false;
        this.timeoutMillis = 10 * 1000;
    }

    /**
     * The time text is blank unless the current control shows the time and the song time parsed as
     * valid.
     */
    final void updateTitle() {
        InputOptionBase control = getCurrentControl();

        if (!control.showsTime()) {
            this.timeText.setText("");
        } else if (!this.currentSong.isValid()) {
            this.timeText.setText("");
        } else {
            this.timeText.setText(this.currentSong.toText());
        }
    }

    /**
     * Reads the input source from the global status at call time, so key callbacks act on
     * whichever source the status reports when they fire.
     */
    static InputSource getPlayerApi() {
        return CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getInputSource();
    }

    final InputOptionBase getCurrentControl() {
        // Every option registered in the constructor extends InputOptionBase, so the cast holds
        // for those entries.
        SourceType src = BaseActivity.getCurrentSource().getSourceFor(getCurrentInput());

        return (InputOptionBase) this.controlSelector.getController(src);
    }

    private void updateFormatVisibility() {
        TextView content_format = (TextView) this.normalPlayLayout.findViewById(R.id.content_format);

        // INVISIBLE rather than GONE keeps the format text's space in the layout; the text is
        // hidden when the input's output prohibits format display or the activity is restricted.
        if (InputSources.getOutput(getCurrentInput()).prohibitDisplayFormat) {
            content_format.setVisibility(View.INVISIBLE);
        } else {
            if (InputControlActivity.getCurrent().isRestricted()) {
                content_format.setVisibility(View.INVISIBLE);
            } else {
                content_format.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateKeyStates() {
        InputControlStatus info = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        boolean currentAvailable = getCurrentControl().isEnabledFor(info);

        for (ControlItem item : (Iterable<ControlItem>) this.allKeys) {
            // A key shows only if it is active and its callback accepts the availability flag. For
            // example, with PlayModeControl while paused, currentAvailable is false, yet the prev
            // and next keys still show when active because their callbacks return true regardless.
            boolean enabled = item.isActive() && item.callback.check(currentAvailable);
            item.setVisible(enabled);
        }
    }

    /**
     * Undoes what onViewReady set up: cancels keyAnimRunnable, statusRunnable and timeoutRunnable,
     * recycles the thumbnail, and drops view references and listeners.
     */
    @Override
    public final void onEnter() {
        this.playHandler.removeCallbacks(this.keyAnimRunnable);
        this.playHandler.removeCallbacks(this.statusRunnable);
        this.playHandler.removeCallbacks(this.timeoutRunnable);

        if (null != this.albumArt) {
            this.albumArt.recycleThumbnail();
        }

        this.albumArt = null;

        this.albumArtView.clear();
        this.albumArtView = null;

        this.favoriteButton.setOnClickListener(null);
        this.favoriteButton = null;
        this.spotifyButton = null;

        // Stops any group animation still running and clears the holder's control, so a later
        // onEnter does not stop it twice.
        for (ControlGroupHolder group : (Iterable<ControlGroupHolder>) this.timedKeyGroups) {
            if (group.control != null) {
                group.control.stop();
                group.control = null;
            }
        }

        for (ControlItem item : (Iterable<ControlItem>) this.allKeys) {
            item.getView().setOnTouchListener(null);
        }

        this.playBasePanel = null;
        this.timeText = null;
    }

    /**
     * Binds the page to a freshly inflated root: looks up the views, resets the text and album
     * art, and gives each key its starting visibility and touch listener.
     */
    @Override
    public final void onViewReady(View rootView) {
        this.normalPlayLayout = rootView.findViewById(R.id.LayoutNormalPlay);
        this.playBasePanel = rootView.findViewById(R.id.LayoutPlayBasePanel);

        InputOptionBase control = getCurrentControl();
        // The layout and panel fields must be assigned above, since the current control reaches
        // them through its owner.
        control.owner.normalPlayLayout.setVisibility(View.VISIBLE);
        control.owner.updateKeyStates();
        control.owner.playBasePanel.setVisibility(View.VISIBLE);
        View layout = control.owner.normalPlayLayout;

        // Blanks all three text lines so no text from an earlier page shows before the first
        // onLeave.
        for (int index = 0; index < this.textLines.length; index += 1) {
            this.textLines[index].setText("");
        }

        this.timeText = (TextView) rootView.findViewById(R.id.TextTime);

        this.favoriteButton = rootView.findViewById(R.id.ButtonPlayingFavorite);
        this.favoriteButton.setOnClickListener(new PlayEnterClickListener(this));
        // The favorite and spotifyButton views start hidden; onLeave shows them based on the
        // source flag and on the control's lock.
        this.favoriteButton.setVisibility(View.INVISIBLE);

        this.spotifyButton = rootView.findViewById(R.id.ButtonPlayingSpotify);
        this.spotifyButton.setVisibility(View.INVISIBLE);

        this.albumArtMargin = rootView.findViewById(R.id.ViewMarginAlbumArt);
        this.albumArtView = (UrlImageView) rootView.findViewById(R.id.ImageAlbumArt);
        this.albumArt = null;

        this.albumArtView.clear();
        this.albumArtView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.avr13_32k_ip_ic_2107));

        // When album art is off, the view stays INVISIBLE while its margin is GONE, so only the
        // margin gives up its space. When it is on, art is requested up front only if the output
        // asks for it on play.
        if (getRegistry().isAlbumArtShown()) {
            this.albumArtView.setVisibility(View.VISIBLE);
            this.albumArtMargin.setVisibility(View.VISIBLE);

            if (InputSources.getOutput(getCurrentInput()).albumArtOnPlay) {
                getRegistry().requestAlbumArt();
            }
        } else {
            this.albumArtView.setVisibility(View.INVISIBLE);
            this.albumArtMargin.setVisibility(View.GONE);
        }

        // Reset so that the first onLeave compares against an empty state when checking for a mode
        // change.
        this.playState = InputControlPageInfo.EMPTY;

        // Visibility here follows only isActive, replacing what updateKeyStates set above until
        // the next onLeave narrows it again.
        for (ControlItem item : (Iterable<ControlItem>) this.allKeys) {
            item.setVisible(item.isActive());
            item.getView().setOnTouchListener(new ControlTouchListener(item));
        }
    }

    /**
     * Refreshes the page from the current input-control status: text lines, content format, seek
     * bar, song time, timers, key states, and the favorite and spotifyButton views. It needs the
     * views from onViewReady and a non-null playHandler.
     */
    @Override
    public final void onLeave() {
        InputControlPageInfo pageInfo = CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getPageInfo();
        InputControlStatus info = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        List<String> lines = new ArrayList<>();
        String timeValue = null;
        String current = null;
        ItemInfo format = new ItemInfo();

        // Walks at most getCount items, capped at the list size so that a larger reported count
        // cannot index past the end.
        for (int index = 0, count = Math.min(info.getCount(), info.items.size()); index < count; index += 1) {
            InputControlItemInfo item = info.items.get(index);

            switch (item.itemType) {
                case 20:
                case 21:
                case 22:
                case 32:
                    // Types 20, 21, 22 and 32 become text lines in list order, with a null name
                    // becoming an empty string; only the first three are shown.
                    lines.add(null == item.itemName ? "" : item.itemName);
                    break;

                case 26:
                    // Types 26 to 29 fill the format parts, and a later item of the same type
                    // overwrites an earlier one.
                    format.label = item.itemName;
                    break;

                case 27:
                    format.subtitle = item.itemName;
                    break;

                case 28:
                    format.value = item.itemName;
                    break;

                case 29:
                    format.extra = item.itemName;
                    break;

                case 23:
                    // Type 23 gives the song time text and type 34 the seek position; each stays
                    // null if no such item is present.
                    timeValue = item.itemName;
                    break;

                case 34:
                    current = item.itemName;
                    break;

                default:
                    break;
            }
        }

        TextView content_format = (TextView) this.normalPlayLayout.findViewById(R.id.content_format);

        // Visibility is settled first; the text below is set even when the view is hidden.
        updateFormatVisibility();

        if (CommandManager.getInstance().getAvrState().status.isContentFormatEnabled()) {
            String text = "";

            text += null != format.label ? (" " + format.label) : "";

            // Without an extra part, the text is built from the label, value and subtitle; a
            // non-empty extra replaces the value and subtitle.
            if (null == format.extra || format.extra.isEmpty()) {
                // the separator before the subtitle depends only on the value part
                String detail = "";

                if (null != format.value && !format.value.isEmpty()) {
                    detail += " " + format.value;
                }

                if (null != format.subtitle && !format.subtitle.isEmpty()) {
                    detail += String.format("%c%s", (detail.isEmpty() ? ' ' : '/'), format.subtitle);
                }

                text += detail;
                // Example: label PCM, value 2.0ch and subtitle 48kHz build a leading space
                // followed by PCM 2.0ch/48kHz, which substring(1) trims; with every part null the
                // text stays empty.
                text = text.isEmpty() ? "" : text.substring(1);
            } else {
                text += " " + format.extra;
                // The string always starts with the space added here or with the label's space, so
                // substring(1) keeps everything after it; label PCM and extra 7.1ch give PCM
                // 7.1ch.
                text = text.substring(1);
            }

            content_format.setText(text);
        } else {
            content_format.setText(null);
        }

        // Lines beyond the third are ignored, and a text line with no new entry keeps its old
        // text.
        for (int index = 0; index < this.textLines.length; index += 1) {
            if (index < lines.size() && !lines.get(index).equals(this.textLines[index])) {
                this.textLines[index].setText(lines.get(index));
            }
        }

        info.getPageInfo().refresh();

        TimeCode newTime = TimeCode.parse(current);

        // A valid, non-zero position swaps the time text for the seek bar; a zero or unparsable
        // position shows the time text instead.
        if (newTime.isValid() && 0L != newTime.getSeconds()) {
            this.scrollController.setVisible(true);
            this.timeText.setVisibility(View.GONE);

            SeekBarController controller = this.scrollController;
            long currentTime = newTime.getSeconds();

            // leave the position alone while the user is moving the bar
            if (!controller.getSeekBar().isDragging()) {
                controller.lastPosition = currentTime;
                controller.syncPosition();
            }
        } else {
            this.scrollController.setVisible(false);
            this.timeText.setVisibility(View.VISIBLE);
        }

        TimeCode newSong = TimeCode.parse(timeValue);

        // The song time is replaced only when the parsed value is not isNear the locally ticking
        // one, and only then is the one-second tick restarted.
        if (!this.currentSong.isNear(newSong)) {
            this.currentSong = newSong;
            updateTitle();

            this.playHandler.removeCallbacks(this.statusRunnable);

            // An invalid song time leaves the tick stopped until a later refresh brings a valid
            // one.
            if (newSong.isValid()) {
                this.playHandler.postDelayed(this.statusRunnable, 1000);
            }
        }

        if (pageInfo.hasTimeBar()) {
            this.scrollController.setActive(true);
        } else {
            this.scrollController.setActive(false);
        }

        // Cancels the pending refresh and picks its delay. Active playback waits 10 seconds with a
        // valid song time and 3 seconds without one, and paused or stopped playback waits 1
        // second. In any other state, or for a non-selectable control, no refresh is posted here.
        this.playHandler.removeCallbacks(this.timeoutRunnable);
        this.timeoutMillis = 10 * 1000;

        if (getCurrentControl().isSelectable()) {
            InputControlPageInfo newInfo =
                    CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getPageInfo();

            if (newInfo.isPlaybackActive()) {
                if (this.currentSong.isValid()) {
                    this.timeoutMillis = 10 * 1000;
                } else {
                    this.timeoutMillis = 3 * 1000;
                }

                this.playHandler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
            } else if (newInfo.isPaused() || newInfo.isStopped()) {
                this.timeoutMillis = 1 * 1000;
                this.playHandler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
            }
        }

        updateKeyStates();

        // The favorite button shows only when the source flag is exactly 1.
        if (1 == this.getFlagForSource(getCurrentInput())) {
            this.favoriteButton.setVisibility(View.VISIBLE);
        } else {
            this.favoriteButton.setVisibility(View.INVISIBLE);
        }

        this.spotifyButton.setVisibility(getCurrentControl().isLocked() ? View.VISIBLE : View.INVISIBLE);

        // When playback is active and the previous page info reported a mode change, the refresh
        // is pulled in to one second; later repeats still use timeoutMillis.
        if (pageInfo.isPlaybackActive() && this.playState.isModeChanged()) {
            this.playHandler.removeCallbacks(this.timeoutRunnable);
            this.playHandler.postDelayed(this.timeoutRunnable, 1000);
        }

        // Saved for the mode-change check on the next call.
        this.playState = pageInfo;

        // The selected flag is one-shot: it starts the staggered key reveal half a second later
        // and is cleared so that later refreshes do not restart the reveal.
        if (this.selected) {
            this.selected = false;
            this.playHandler.postDelayed(this.keyAnimRunnable, 500);
        }
    }

    /**
     * Re-applies the format text rule on every visibility change, after the base class has handled
     * it.
     */
    @Override
    final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        this.updateFormatVisibility();
    }

    /**
     * Shows the stored thumbnail when its name matches the status label; otherwise it shows the
     * placeholder and starts a URL load whose result AlbumArtListener stores for the next match.
     * Does nothing once onEnter has cleared the image view.
     */
    @Override
    public final void onShow() {
        if (this.albumArtView != null) {
            String key = CommandManager.getInstance().getAvrState().status.inputControl.lastLabel;
            boolean reused = null != key && null != this.albumArt && key.equals(this.albumArt.name);

            this.albumArtView.clear();

            if (reused) {
                this.albumArtView.setImageBitmap(this.albumArt.thumbnail);
            } else {
                this.albumArtView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.avr13_32k_ip_ic_2107));

                // A null label leaves the placeholder in place with no load started.
                if (null != key) {
                    this.albumArtView.setCacheName("TMP");
                    this.albumArtView.setOnImageLoadListener(this.albumArtListener);
                    this.albumArtView.loadUrl(key);
                }
            }
        }
    }

    /**
     * Stops the song tick and the timeout refresh but leaves keyAnimRunnable queued.
     */
    @Override
    public final void onHide() {
        this.playHandler.removeCallbacks(this.statusRunnable);
        this.playHandler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * After this playHandler is null, so onLeave, onHide and the runnables must not run again.
     */
    @Override
    public final void clearListener() {
        this.statusRunnable = null;
        this.timeoutRunnable = null;
        this.timeText = null;
        this.playHandler = null;
        super.clearListener();
    }

    // Members the play keys call: the keys go out through the input's key slots as InputKeyCommands
    // names them (A play, B pause, E stop, I forward scan, J reverse scan); volume through the zone.
    final InputSource getPlayer() {
        return getPlayerApi();
    }

    final void onActiveInputPress() {
        getPlayerApi().getFunctions().capabilityJ().isEnabled();
    }

    final void onStandbyPress() {
        getPlayerApi().getFunctions().capabilityI().isEnabled();
    }

    final void onControlDelegate() {
        getPlayerApi().getFunctions().capabilityE().isEnabled();
    }

    final void toggleInverted() {
        getPlayerApi().getFunctions().capabilityA().isEnabled();
    }

    final void toggle() {
        getPlayerApi().getFunctions().capabilityB().isEnabled();
    }

    final void onEnterClicked() {
        getPlayerApi().sendEnter();
    }

    final void refreshState() {
        updateKeyStates();
    }

    /**
     * True until clearListener drops the handler.
     */
    final boolean isPeriodicRefreshActive() {
        return this.playHandler != null;
    }

    final void stepVolumeUp() {
        // stepVolume takes 0 here for up and 1 in stepVolumeDown.
        BaseActivity.getCurrentSource().stepVolume(0);
    }

    final void stepVolumeDown() {
        BaseActivity.getCurrentSource().stepVolume(1);
    }

    /**
     * Ignores the request while the current source state is not ready.
     */
    static void selectInputIndex(int index) {
        SourceState state = BaseActivity.getCurrentSource();

        if (state.isReady()) {
            state.select(index);
        }
    }
}
