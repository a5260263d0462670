/*
 * Runs a two-tab scaler screen, audio on the left tab and video on the right, that shows which
 * input row feeds which output row. onBarCreated builds the confirmation dialog and attaches the
 * touch listeners. onBarResumed picks the tab, clears the rows and the cached status in the
 * CommandManager's AVR state, sends the status requests and posts the delayed tasks on the shared
 * handler. onBarPaused removes those tasks and clears the update flags. The update callbacks
 * select rows from the status, draw a PathDrawView line between the centres of the first active
 * input and output, and set the message text and mask overlays.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.ScalableLayoutEx.LayoutParams;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.TaggedLog;

public final class AVscaleActivity extends ScaleActivityBase {

    /**
     * Logger tagged "AVscale"; in this class only updateVideoSelection writes to it.
     */
    static final TaggedLog log = new TaggedLog("AVscale", true, (byte) 0);
    /**
     * Tab name that onBarResumed and onTabsReset use when both the wide output and the feature are
     * on; any value other than "Video" gives the audio tab. It is static and not final, so one
     * value is shared by every instance.
     */
    static String defaultLabel = "Audio";

    /**
     * Gate for updateVideoInfo. onBarResumed sets it only when isFeatureEnabled is true, and
     * onBarPaused clears it, so status callbacks that arrive after a pause change nothing.
     */
    boolean videoUpdateEnabled = true;
    /**
     * Gate for updateAudioInfo. onBarResumed sets it only when isWideOutput is true, and
     * onBarPaused clears it.
     */
    boolean audioUpdateEnabled = true;

    /**
     * Both delayed tasks are posted to this one handler with a 1000 ms delay, and onBarPaused
     * removes them from this same handler.
     */
    final Handler handler = new Handler();
    /**
     * Posted from onBarResumed only when isFeatureEnabled is true.
     */
    final Runnable videoRefreshTask = new RefreshTask(this);
    /**
     * Posted from onBarResumed only when isWideOutput is true.
     */
    final Runnable periodicCheckTask = new PeriodicCheckTask(this);

    /**
     * showMasks dismisses it, onAudioCheck refreshes its masks once it exists, and the two
     * selection callbacks set its options from the AVR status.
     */
    final AVscalePopup popup = new AVscalePopup(this);

    /**
     * Built in onBarCreated with Yes and No buttons and no cancel. It stays null until then, so
     * updateVideoMessage must not run before onBarCreated.
     */
    AlertDialog dialog;
    /**
     * Reset to 0 on every resume; updateVideoMessage shows the dialog only while this is still 0.
     */
    int dialogCount;

    /**
     * Each video resolution row has four items: input text, input point, output text button and
     * output option, all built for the same Resolution.
     */
    TextItem textInput4kControl = new TextInput4kControl(this, this, Resolution.K4);
    TouchableItem videoPointInput4KItem = new VideoPointInput4KItem(this, this, Resolution.K4);
    TextButtonItem videoTextOutput4kItem = new VideoTextOutput4kItem(this, Resolution.K4);
    OptionItem videoPointOutput4kItem = new VideoPointOutput4kItem(this, Resolution.K4);

    TextItem videoTextInput4k24pItem = new VideoTextInput4k24pItem(this, Resolution.K4_24);
    TouchableItem videoPointInput4k24pItem = new VideoPointInput4k24pItem(this, Resolution.K4_24);
    TextButtonItem videoTextOutput4k24pItem = new VideoTextOutput4k24pItem(this, Resolution.K4_24);
    OptionItem videoPointOutput4k24pItem = new VideoPointOutput4k24pItem(this, Resolution.K4_24);

    TextItem textInput1080p = new TextInput1080p(this, this, Resolution.P1080);
    TouchableItem pointInput1080p = new PointInput1080p(this, this, Resolution.P1080);
    TextButtonItem textOutput1080p = new TextOutput1080p(this, this, Resolution.P1080 );
    OptionItem pointOutput1080p  = new PointOutput1080p(this, this, Resolution.P1080 );

    TextItem textInput108024p = new TextInput108024p(this, this, Resolution.P1080_24);
    TouchableItem pointInput108024p = new PointInput108024p(this, this, Resolution.P1080_24);
    TextButtonItem textOutput108024p = new TextOutput108024p(this, this, Resolution.P1080_24);
    OptionItem pointOutput108024p  = new PointOutput108024p(this, this, Resolution.P1080_24);

    TextItem textInput1080i = new TextInput1080i(this, this, Resolution.I1080);
    TouchableItem pointInput1080i = new PointInput1080i(this, this, Resolution.I1080);
    TextButtonItem textOutput1080i = new TextOutput1080i(this, this, Resolution.I1080);
    OptionItem pointOutput1080i  = new PointOutput1080i(this, this, Resolution.I1080);

    TextItem textInput720p = new TextInput720p(this, this, Resolution.P720);
    TouchableItem pointInput720p = new PointInput720p(this, this, Resolution.P720);
    TextButtonItem textOutput720p = new TextOutput720p(this, this, Resolution.P720);
    OptionItem pointOutput720p  = new PointOutput720p(this, this, Resolution.P720);

    TextItem textInput480576p = new TextInput480576p(this, this, Resolution.P480_576);
    TouchableItem pointInput480576p = new PointInput480576p(this, this, Resolution.P480_576);
    TextButtonItem textOutput480pControl = new TextOutput480pControl(this, this, Resolution.P480_576);
    OptionItem pointOutput480pControl = new PointOutput480pControl(this, this, Resolution.P480_576);

    /**
     * The 480i row has only input items, and they take no Resolution argument, so it can be
     * selected as an input but never ends a line.
     */
    TextItem textInput480iControl = new TextInput480iControl(this, this);
    TouchableItem pointInput480iControl = new PointInput480iControl(this, this);

    /**
     * All sixteen input items, text and point for each of the eight rows; updateVideoInfo marks
     * each one selected exactly when its canUse is true.
     */
    private final StatusItem[] statusItems = {
            textInput4kControl, videoPointInput4KItem,
            videoTextInput4k24pItem, videoPointInput4k24pItem,
            textInput1080p, pointInput1080p,
            textInput108024p, pointInput108024p,
            textInput1080i, pointInput1080i,
            textInput720p, pointInput720p,
            textInput480576p, pointInput480576p,
            textInput480iControl, pointInput480iControl
    };

    /**
     * The eight input points, ordered from 4K down. updateVideoInfo takes the first whose canUse
     * is true as the start of the line, so an earlier row wins when several match. onBarCreated
     * attaches a touch listener to each.
     */
    private final TouchableItem[] touchableItems = {
            videoPointInput4KItem, videoPointInput4k24pItem,
            pointInput1080p, pointInput108024p,
            pointInput1080i, pointInput720p,
            pointInput480576p, pointInput480iControl
    };

    /**
     * The fourteen output items for the seven rows that have outputs. They are refreshed on every
     * video update and on onVideoEnd, and set to (false, false) on resume.
     */
    private final ButtonItem[] buttonItems = {
            videoTextOutput4kItem, videoPointOutput4kItem,
            videoTextOutput4k24pItem, videoPointOutput4k24pItem,
            textOutput1080p, pointOutput1080p,
            textOutput108024p, pointOutput108024p,
            textOutput1080i, pointOutput1080i,
            textOutput720p, pointOutput720p,
            textOutput480pControl, pointOutput480pControl
    };

    /**
     * Output text buttons in row order; findActiveTextButtonItem returns the first available one.
     */
    final TextButtonItem[] textButtonItems = {
            videoTextOutput4kItem,
            videoTextOutput4k24pItem,
            textOutput1080p,
            textOutput108024p,
            textOutput1080i,
            textOutput720p,
            textOutput480pControl
    };

    /**
     * Output options in row order; findActiveOptionItem returns the first available one as the end
     * point of the video line.
     */
    final OptionItem[] optionItems = {
            videoPointOutput4kItem,
            videoPointOutput4k24pItem,
            pointOutput1080p,
            pointOutput108024p,
            pointOutput1080i,
            pointOutput720p,
            pointOutput480pControl
    };


    /**
     * Each audio row takes a rate pair, the 44.1 kHz family's rate first. In wide mode the labels
     * show the first rate and in narrow mode the second; for the 48 kHz row that is KHZ_44_1 and
     * KHZ_48.
     */
    TextOutputItem textInput48kHzItem = new TextInput48kHzItem(this, this, SampleRate.KHZ_44_1, SampleRate.KHZ_48);
    /**
     * Input point of the 48 kHz row. onBarCreated attaches its listener, and it can start the
     * audio line.
     */
    ScreenTouchListener pointInput48kHzItem = new PointInput48kHzItem(this, this, SampleRate.KHZ_44_1, SampleRate.KHZ_48);
    LabelledItem textOutput48kHzItem = new TextOutput48kHzItem(this, this, SampleRate.KHZ_44_1, SampleRate.KHZ_48);
    PairedVisibilityItem pointOutput48kHzItem = new PointOutput48kHzItem(this, this, SampleRate.KHZ_44_1, SampleRate.KHZ_48);

    TextOutputItem textInput96kHzItem = new TextInput96kHzItem(this, this, SampleRate.KHZ_88_2, SampleRate.KHZ_96);
    ScreenTouchListener pointInput96kHzItem = new PointInput96kHzItem(this, this, SampleRate.KHZ_88_2, SampleRate.KHZ_96);
    LabelledItem textOutput96kHzItem = new TextOutput96kHzItem(this, this, SampleRate.KHZ_88_2, SampleRate.KHZ_96);
    PairedVisibilityItem pointOutput96kHzItem = new PointOutput96kHzItem(this, this, SampleRate.KHZ_88_2, SampleRate.KHZ_96);

    TextOutputItem textInput192kHzItem = new TextInput192kHzItem(this, this, SampleRate.KHZ_176_4, SampleRate.KHZ_192);
    ScreenTouchListener pointInput192kHzItem = new PointInput192kHzItem(this, this, SampleRate.KHZ_176_4, SampleRate.KHZ_192);
    LabelledItem textOutput192kHzItem = new TextOutput192kHzItem(this, this, SampleRate.KHZ_176_4, SampleRate.KHZ_192);
    /**
     * Output point of the 192 kHz row. Unlike the other two output points, it is built without the
     * second activity argument.
     */
    PairedVisibilityItem output192kHzItem = new Output192kHzItem(this, SampleRate.KHZ_176_4, SampleRate.KHZ_192);


    /**
     * Input text and point items of the three audio rows; each update sets their selection from
     * isEitherActive.
     */
    private final SelectableItemBase[] selectableItems = {
            textInput48kHzItem,
            pointInput48kHzItem,
            textInput96kHzItem,
            pointInput96kHzItem,
            textInput192kHzItem,
            pointInput192kHzItem
    };

    /**
     * Input text items whose text follows the mode. When neither the narrow nor the wide mode is
     * on, the text is blanked.
     */
    private final TextOutputItem[] textOutputItems = {
            textInput48kHzItem,
            textInput96kHzItem,
            textInput192kHzItem
    };


    /**
     * Input points in row order, 48 kHz first; the first with isEitherActive starts the audio
     * line.
     */
    private final ScreenTouchListener[] screenTouchItems = {
            pointInput48kHzItem,
            pointInput96kHzItem,
            pointInput192kHzItem
    };

    /**
     * Output text and output point items of the three audio rows, each driven by its active and on
     * flags.
     */
    private final AnimatedItemBase[] animatedItems = {
            textOutput48kHzItem,
            pointOutput48kHzItem,
            textOutput96kHzItem,
            pointOutput96kHzItem,
            textOutput192kHzItem,
            output192kHzItem
    };

    /**
     * Output texts whose labels follow the same narrow, wide or blank rule as the input texts.
     */
    final LabelledItem[] labelledItems = {
            textOutput48kHzItem,
            textOutput96kHzItem,
            textOutput192kHzItem
    };

    /**
     * Output points in row order. The first one with isEitherActive ends the audio line. On resume
     * each arrow view gets a click listener, and on every update each second text view shows
     * getCurrentLabel.
     */
    final PairedVisibilityItem[] pairedItems = {
            pointOutput48kHzItem,
            pointOutput96kHzItem,
            output192kHzItem
    };


    /**
     * Moves the bomb view to a window point and restarts its frame animation. Calling stop before
     * start makes an animation that is already running replay from its first frame instead of
     * being left as it is.
     */
    private void playBombAnimation(float x, float y) {
        View view = findViewById(R.id.bombAnimation);
        positionView(view, x, y);
        AnimationDrawable anim = (AnimationDrawable) view.getBackground();
        anim.stop();
        anim.start();
    }

    /**
     * Converts window coordinates into the bomb area's space by subtracting its window offset,
     * then writes the rounded values into the ScalableLayoutEx params. Example: a point at (300.4,
     * 520.6) with the area at (20, 100) gives 280.4 and 420.6, stored as 280 and 421.
     * requestLayout then applies the new position.
     */
    void positionView(View view, float centerX, float centerY) {
        View bombArea = findViewById(R.id.bombAreaAndFingerTouchPointArea);
        int[] parentWindowPos = new int[2];
        bombArea.getLocationInWindow(parentWindowPos);
        centerX -= parentWindowPos[0];
        centerY -= parentWindowPos[1];
        LayoutParams param = (LayoutParams) view.getLayoutParams();
        param.horizontal.value = Math.round(centerX);
        param.vertical.value = Math.round(centerY);
        view.requestLayout();
    }

    /**
     * White for a selected text and grey otherwise, the colours of the selected radio texts.
     */
    static void setColor(TextView view, boolean selected) {
        view.setTextColor(selected ? Color.rgb(255, 255, 255) : Color.rgb(190, 190, 190));
    }

    /**
     * Non-bold resets the view to Typeface.DEFAULT, which also drops any other style set on it.
     */
    static void setBold(TextView view, boolean bold) {
        if (bold) {
            view.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            view.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Centre in window coordinates is the view's window position plus half its size. Example: a
     * view at (100, 200) that is 80 by 40 gives (140, 220). Before layout the size is 0, so the
     * result is just the top-left corner. The result goes into the caller's array so one array can
     * be reused.
     */
    static void locateCenter(AvscaleItemBase item, float[] coords) {
        int[] pos = new int[2];
        item.findItemView().getLocationInWindow(pos);
        float width = item.findItemView().getWidth();
        float height = item.findItemView().getHeight();
        coords[0] = (width /2.0F) + pos[0];
        coords[1] = pos[1] + (height /2.0F);
    }


    /**
     * Same centre computation as the other overload, but it reads the view through getView; which
     * overload runs depends on the argument's static type.
     */
    static void locateCenter(ActivityViewItem item, float[] coords) {
        int[] pos = new int[2];
        item.getView().getLocationInWindow(pos);
        float width = item.getView().getWidth();
        float height = item.getView().getHeight();
        coords[0] = (width /2.0F) + pos[0];
        coords[1] = pos[1] + (height /2.0F);
    }

    /**
     * True while the input is 480i or 576i, the formats that have no resolution of their own.
     */
    public static boolean hasVideoFormatPending() {
        return isPendingScaleKey(VideoFormat.F480_60I) || isPendingScaleKey(VideoFormat.F576_50I);
    }


    /**
     * Branch order sets priority: no signal first, then pending 4K/4K-24p, then the model's video
     * side (isFeatureEnabled, as the tab is chosen), else "not available". Each path calls dismiss()
     * on dialog, so onBarCreated must have built it first.
     */
    private void updateVideoMessage() {
        TextView view = (TextView) findViewById(R.id.VideoMessageText);
        if (isPendingScaleKey(VideoFormat.NONE)) {
            showMasks();
            view.setText( getResources().getString(R.string.avscale_no_signal) );
            dialog.dismiss();
        } else if (isPendingSetting(Resolution.K4) || isPendingSetting(Resolution.K4_24)) {
            hideMasks();
            view.setText("");
            dialog.dismiss();
        } else if (isFeatureEnabled()) {
            hideMasks();
            view.setText("");
            dialog.dismiss();
        } else {
            showMasks();
            view.setText( getResources().getString(R.string.avscale_not_abailable) );
            // The dialog is offered only when videoScalerFlags[0] is set and videoScalerMode is
            // not 1, and only while dialogCount is still 0 since the last resume; in every other
            // unavailable case it is dismissed.
            if (CommandManager.getInstance().getAvrState().status.videoScalerFlags[0] && CommandManager.getInstance().getAvrState().status.videoScalerMode != 1) {
                if (dialogCount == 0) {
                    dialog.show();
                }
            } else {
                dialog.dismiss();
            }
        }
    }

    /**
     * The condition parses as available || (hasOption12() && !isAudioScalerManual()). Adding parentheses
     * around the || would change which states reach the inner checks.
     */
    private void updateAudioMessage() {
        TextView view = (TextView) findViewById(R.id.AudioMessageText);
        if (isAudioScalerAvailable() || hasOption12() && !isAudioScalerManual()) {
            // isModeAdjustable takes precedence: it shows the no-signal text even if a narrow or
            // wide mode is also on.
            if (isModeAdjustable()) {
                showMasks();
                String string = getResources().getString(R.string.avscale_no_signal);
                view.setText(string);
            } else if (isModeNarrow() || isModeWide()) {
                // Within narrow or wide mode, an active scale source shows the unsupported-signal
                // text and a compatible aspect shows the not-upsampling text. Only when both are
                // false are the masks lifted. Example: available, not adjustable, narrow, source
                // inactive and aspect incompatible leads to hideMasks with empty text.
                if (isScaleSourceActive()) {
                    showMasks();
                    String string = getResources().getString(R.string.avscale_unsupported_signal);
                    view.setText(string);
                } else {
                    if (isAspectCompatible()) {
                        showMasks();
                        String string = getResources().getString(R.string.avscale_not_upsampling);
                        view.setText(string);
                    } else {
                        hideMasks();
                        view.setText("");
                    }
                }
            } else {
                // Reached when the scaler is usable but the mode is neither adjustable, narrow nor
                // wide.
                showMasks();
                String string = getResources().getString(R.string.avscale_unsupported_signal);
                view.setText(string);
            }
        } else {
            showMasks();
            String string = getResources().getString(R.string.avscale_not_abailable);
            view.setText(string);
        }
    }

    /**
     * Dismisses the popup first, then shows the layout and both message masks and hides the popup
     * mask. Hiding the popup mask also lets later hideMasks calls take effect again.
     */
    private void showMasks() {
        popup.dismiss();
        View mask0 = findViewById(R.id.LayoutMask0);
        View mask1 = findViewById(R.id.LayoutMask1);
        View videoMessageMask = findViewById(R.id.VideoMaskViewOfMessageViewAndMessageView);
        View audioMessageMask = findViewById(R.id.AudioMaskViewOfMessageViewAndMessageView);
        View popupMask = findViewById(R.id.AudioMaskViewOfPopupView);
        mask0.setVisibility(View.VISIBLE);
        mask1.setVisibility(View.VISIBLE);
        videoMessageMask.setVisibility(View.VISIBLE);
        audioMessageMask.setVisibility(View.VISIBLE);
        popupMask.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing while the popup mask is visible, so masks set by showPopupMask stay until showMasks
     * or clearAllMasks clears that mask.
     */
    private void hideMasks() {
        View mask0 = findViewById(R.id.LayoutMask0);
        View mask1 = findViewById(R.id.LayoutMask1);
        View videoMessageMask = findViewById(R.id.VideoMaskViewOfMessageViewAndMessageView);
        View audioMessageMask = findViewById(R.id.AudioMaskViewOfMessageViewAndMessageView);
        View popupMask = findViewById(R.id.AudioMaskViewOfPopupView);
        if (popupMask.getVisibility() != View.VISIBLE) {
            mask0.setVisibility(View.INVISIBLE);
            mask1.setVisibility(View.INVISIBLE);
            videoMessageMask.setVisibility(View.INVISIBLE);
            audioMessageMask.setVisibility(View.INVISIBLE);
            popupMask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets fixed English tab texts and installs fresh click listeners. It runs on every resume and
     * tab reset, and each call replaces the previous listeners instead of adding to them.
     */
    private void setupBottomTabs() {
        TextView leftText = (TextView) findViewById(R.id.bottom_tab2_left_text);
        TextView rightText = (TextView) findViewById(R.id.bottom_tab2_right_text);
        leftText.setText("Audio");
        rightText.setText("Video");
        findViewById(R.id.bottom_tab2_left).setOnClickListener(new BottomTabLeftClickListener(this));
        findViewById(R.id.bottom_tab2_right).setOnClickListener(new BottomTabRightClickListener(this));
    }
    /**
     * Looked up by id on every call rather than cached.
     */
    final jp.selvedex.avsoft.android.icontrolav.activity.avscale.PathDrawView getPathDrawView() {
        return (PathDrawView) findViewById(R.id.PathDrawView);
    }

    /**
     * Returns null when no option is available, which makes updateVideoInfo reset the line.
     */
    final jp.selvedex.avsoft.android.icontrolav.activity.avscale.OptionItem findActiveOptionItem() {
        jp.selvedex.avsoft.android.icontrolav.activity.avscale.OptionItem result = null;
        for (jp.selvedex.avsoft.android.icontrolav.activity.avscale.OptionItem item : optionItems) {
            if (item.isAvailable()) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when no output point is active, which makes updateAudioInfo reset the line.
     */
    final jp.selvedex.avsoft.android.icontrolav.activity.avscale.PairedVisibilityItem findActivePairedItem() {
        jp.selvedex.avsoft.android.icontrolav.activity.avscale.PairedVisibilityItem result = null;
        for (jp.selvedex.avsoft.android.icontrolav.activity.avscale.PairedVisibilityItem item : pairedItems) {
            if (item.isEitherActive()) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * First available output text button in row order, or null when there is none.
     */
    final TextButtonItem findActiveTextButtonItem() {
        TextButtonItem result = null;
        for (TextButtonItem item : textButtonItems) {
            if (item.isAvailable()) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * First active output label in row order, or null when there is none.
     */
    final LabelledItem findActiveLabelledItem() {
        LabelledItem result = null;
        for (LabelledItem item : labelledItems) {
            if (item.isEitherActive()) {
                result = item;
                break;
            }
        }
        return result;
    }

    @Override
    protected final void onAudioCheck() {
        // Acts only while the audio tab is selected, and refreshes the popup masks only after the
        // popup has been created.
        if (findViewById(R.id.bottom_tab2_left).isSelected()) {
            updateAudioMessage();
            if (popup.isPopupCreated()) {
                popup.updateMaskVisibility();
            }
        }
    }

    /**
     * Hi-Bit (the HBT reply) 1 selects the ON option. Any other value, including unknown ones,
     * selects OFF.
     */
    @Override
    protected final void updateAudioSelection() {
        if (findViewById(R.id.bottom_tab2_left).isSelected()) {
            if (CommandManager.getInstance().getAvrState().status.hiBitCode == 1) {
                popup.getHibitOnOption().setSelected(true);
                popup.getHibitOffOption().setSelected(false);
            } else {
                popup.getHibitOffOption().setSelected(true);
                popup.getHibitOnOption().setSelected(false);
            }
        }
    }

    @Override
    protected final void updateVideoSelection() {
        // Acts only while the left tab is selected. digitalFilterCode 1 selects sharp, 0 selects
        // slow and 2 selects short. For codes 1 and 0 the short option is cleared only when
        // isExtendedModeActive is true. Any other code leaves every option as it was.
        if (findViewById(R.id.bottom_tab2_left).isSelected()) {
            log.debug("OK");
            if (CommandManager.getInstance().getAvrState().status.digitalFilterCode == 1) {
                popup.getSharpOption().setSelected(true);
                popup.getSlowOption().setSelected(false);
                if (isExtendedModeActive()) {
                    popup.getShortOption().setSelected(false);
                }
            } else if (CommandManager.getInstance().getAvrState().status.digitalFilterCode == 0) {
                popup.getSlowOption().setSelected(true);
                popup.getSharpOption().setSelected(false);
                if (isExtendedModeActive()) {
                    popup.getShortOption().setSelected(false);
                }
            } else if (CommandManager.getInstance().getAvrState().status.digitalFilterCode == 2) {
                popup.getShortOption().setSelected(true);
                popup.getSharpOption().setSelected(false);
                popup.getSlowOption().setSelected(false);
            }
        }
    }

    @Override
    protected final void onAudioBegin() {
        findViewById(R.id.bottom_tab2_left).isSelected();
    }

    @Override
    protected final void onAudioEnd() {
        findViewById(R.id.bottom_tab2_left).isSelected();
    }

    /**
     * Both centres go through one array, so the first point is copied into locals before the
     * second locateCenter call overwrites it.
     */
    public final void setLineBetween(ScreenTouchListener listener, jp.selvedex.avsoft.android.icontrolav.activity.avscale.PairedVisibilityItem pairItem) {
        float[] centerCoords = new float[2];

        locateCenter(listener, centerCoords);
        float localX = centerCoords[0];
        float localY = centerCoords[1];
        locateCenter(pairItem, centerCoords);
        float localXX = centerCoords[0];
        float localYY = centerCoords[1];
        getPathDrawView().setLine(localX, localY, localXX, localYY);
    }

    /**
     * Plays the bomb at the centre of the given output point.
     */
    public final void playBombAt(PairedVisibilityItem pairItem) {
        float[] centerCoords = new float[2];
        locateCenter(pairItem, centerCoords);
        playBombAnimation(centerCoords[0], centerCoords[1]);
    }

    /**
     * Video counterpart of the audio overload; it copies the first centre out before the array is
     * reused.
     */
    public final void setLineBetween(TouchableItem touchableItem, OptionItem optionItem) {
        float[] centerCoords = new float[2];
        locateCenter(touchableItem, centerCoords);
        float localTouchableX = centerCoords[0];
        float localTouchableY = centerCoords[1];
        locateCenter(optionItem, centerCoords);
        float localOptionX = centerCoords[0];
        float localOptionY = centerCoords[1];
        getPathDrawView().setLine(localTouchableX, localTouchableY, localOptionX, localOptionY);
    }

    /**
     * Plays the bomb at the centre of the given output option.
     */
    public final void playBombAt(OptionItem optionItem) {
        float[] centerCoords = new float[2];
        locateCenter(optionItem, centerCoords);
        playBombAnimation(centerCoords[0], centerCoords[1]);
    }

    @Override
    protected final void onVideoUpdate() {
        // Refreshes the video message only while the video tab is selected.
        if (findViewById(R.id.bottom_tab2_right).isSelected()) {
            updateVideoMessage();
        }
    }

    @Override
    protected final void updateAudioInfo() {
        // Runs only with the audio tab selected and after onBarResumed has enabled audio updates.
        if (findViewById(R.id.bottom_tab2_left).isSelected() && audioUpdateEnabled) {
            ScreenTouchListener activeListener = null;
            for (ScreenTouchListener listener : screenTouchItems) {
                if (listener.isEitherActive()) {
                    activeListener = listener;
                    break;
                }
            }

            PairedVisibilityItem activePairedItem = findActivePairedItem();
            // The line is drawn only when both ends are found. Otherwise it is reset, so a line
            // from an earlier status does not stay on screen.
            if (activeListener != null && activePairedItem != null) {
                setLineBetween(activeListener, activePairedItem);
            } else {
                getPathDrawView().resetLine();
            }

            // Each selectable item simply mirrors whether either of its two rates is active.
            for (SelectableItemBase selectableItem : selectableItems) {
                selectableItem.setSelected2(selectableItem.isEitherActive());
            }

            for (AnimatedItemBase animatedItem : animatedItems) {
                animatedItem.setState(animatedItem.isEitherActive(), animatedItem.isEitherOn());
                animatedItem.setState(animatedItem.isEitherActive(), animatedItem.isEitherOn());
            }

            for (TextOutputItem outputItem : textOutputItems) {
                if (isModeNarrow()) {
                    TextView textView = (TextView) outputItem.findItemView();
                    textView.setText(outputItem.secondaryStatus.format());
                } else if (isModeWide()) {
                    TextView textView = (TextView) outputItem.findItemView();
                    textView.setText(outputItem.primaryStatus.format());
                } else {
                    TextView textView = (TextView) outputItem.findItemView();
                    textView.setText("");
                }
            }

            for (LabelledItem labelledItem : labelledItems) {
                if (isModeNarrow()) {
                    TextView textView = (TextView) labelledItem.findItemView();
                    textView.setText(labelledItem.secondaryStatus.format());
                } else if (isModeWide()) {
                    TextView textView = (TextView) labelledItem.findItemView();
                    textView.setText(labelledItem.primaryStatus.format());
                } else {
                    TextView textView = (TextView) labelledItem.findItemView();
                    textView.setText("");
                }
            }

            // Every output point's second text view gets the same current label, whichever row is
            // active.
            for (PairedVisibilityItem pairedItem : pairedItems) {
                TextView textView = (TextView) pairedItem.activity.findViewById(pairedItem.textViewId2);
                textView.setText(getCurrentLabel());
            }

            // The message runs after the items are drawn, so its masks reflect the status just
            // applied.
            updateAudioMessage();
        }
    }

    @Override
    protected final void updateVideoInfo() {
        // Runs only with the video tab selected and after onBarResumed has enabled video updates.
        if (findViewById(R.id.bottom_tab2_right).isSelected() && videoUpdateEnabled) {
            TouchableItem activeTouchable = null;
            for (TouchableItem item : touchableItems) {
                if (item.canUse()) {
                    activeTouchable = item;
                    break;
                }
            }

            // The line's end is the first available option, found independently of which input was
            // chosen.
            OptionItem activeOption = findActiveOptionItem();
            if (activeTouchable != null && activeOption != null) {
                setLineBetween(activeTouchable, activeOption);
            } else {
                getPathDrawView().resetLine();
            }

            for (StatusItem item : statusItems) {
                item.setItemSelected(item.canUse());
            }

            for (ButtonItem item : buttonItems) {
                item.refreshState();
            }

            // The message comes last, so its masks cover the rows just refreshed.
            updateVideoMessage();
        }
    }

    @Override
    protected final void onVideoEnd() {
        // Refreshes only the output buttons; the line and the message are left unchanged.
        if (findViewById(R.id.bottom_tab2_right).isSelected()) {
            for (ButtonItem item : buttonItems) {
                item.refreshState();
            }
        }
    }

    /**
     * Leaves for the portal only when the change is for the zone in use and its power state is 0.
     * The transition is set before moving.
     */
    @Override
    protected final void updateZonePower(SourceState input) {
        if (input.equals(getCurrentSource()) && input.getPowerState() == 0) {
            setTransitionType(3);
            goTo(PortalActivity.class);
        }
    }

    /**
     * Covers the layout with the masks and the popup mask but hides both message masks. While the
     * popup mask is visible, hideMasks changes nothing.
     */
    public final void showPopupMask() {
        View mask0 = findViewById(R.id.LayoutMask0);
        View mask1 = findViewById(R.id.LayoutMask1);
        View videoMessageMask = findViewById(R.id.VideoMaskViewOfMessageViewAndMessageView);
        View audioMessageMask = findViewById(R.id.AudioMaskViewOfMessageViewAndMessageView);
        View popupMask = findViewById(R.id.AudioMaskViewOfPopupView);
        mask0.setVisibility(View.VISIBLE);
        mask1.setVisibility(View.VISIBLE);
        videoMessageMask.setVisibility(View.INVISIBLE);
        audioMessageMask.setVisibility(View.INVISIBLE);
        popupMask.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike hideMasks, this hides every mask regardless of the popup mask, and it also deselects
     * the three output arrow buttons.
     */
    public final void clearAllMasks() {
        View mask0 = findViewById(R.id.LayoutMask0);
        View mask1 = findViewById(R.id.LayoutMask1);
        View videoMessageMask = findViewById(R.id.VideoMaskViewOfMessageViewAndMessageView);
        View audioMessageMask = findViewById(R.id.AudioMaskViewOfMessageViewAndMessageView);
        View popupMask = findViewById(R.id.AudioMaskViewOfPopupView);
        View arrow48k = findViewById(R.id.Output48kHzArrowButton);
        View arrow96k = findViewById(R.id.Output96kHzArrowButton);
        View arrow192k = findViewById(R.id.Output192kHzArrowButton);
        mask0.setVisibility(View.INVISIBLE);
        mask1.setVisibility(View.INVISIBLE);
        videoMessageMask.setVisibility(View.INVISIBLE);
        audioMessageMask.setVisibility(View.INVISIBLE);
        popupMask.setVisibility(View.INVISIBLE);
        arrow48k.setSelected(false);
        arrow96k.setSelected(false);
        arrow192k.setSelected(false);
    }

    @Override
    protected final void refreshVideoMessage() {
        // Refreshes the video message only while the video tab is selected.
        if (findViewById(R.id.bottom_tab2_right).isSelected()) {
            updateVideoMessage();
        }
    }

    /**
     * The line is reset even when hideMasks leaves the masks in place because the popup mask is
     * showing.
     */
    public final void clearPathLine() {
        hideMasks();
        getPathDrawView().resetLine();
    }

    public final void startPathAnimation() {
        getPathDrawView().startAnimation();
    }

    /**
     * Full reset of the path view, the same call that onBarPaused makes.
     */
    public final void clearPathDraw() {
        getPathDrawView().reset();
    }

    /**
     * The tabs' selected state is what the update callbacks test. INVISIBLE hides the other layout
     * but keeps its space.
     */
    public final void showAudioTab() {
        findViewById(R.id.bottom_tab2_left).setSelected(true);
        findViewById(R.id.bottom_tab2_right).setSelected(false);
        findViewById(R.id.LayoutAudioScaler).setVisibility(View.VISIBLE);
        findViewById(R.id.LayoutVideoScaler).setVisibility(View.INVISIBLE);
    }

    public final void showVideoTab() {
        findViewById(R.id.bottom_tab2_left).setSelected(false);
        findViewById(R.id.bottom_tab2_right).setSelected(true);
        findViewById(R.id.LayoutAudioScaler).setVisibility(View.INVISIBLE);
        findViewById(R.id.LayoutVideoScaler).setVisibility(View.VISIBLE);
    }

    /**
     * Raises the popup mask above its siblings in drawing and touch order.
     */
    public final void bringMaskToFront() {
        findViewById(R.id.AudioMaskViewOfPopupView).bringToFront();
    }

    @Override
    protected final void onBarCreated() {
        // The layout must be set first, because every findViewById below and in later callbacks
        // depends on it.
        setBarContent(R.layout.layout_avscale);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage( getResources().getString(R.string.avscale_alert_dialog) );

        builder.setPositiveButton( getResources().getString(R.string.yes), new DialogConfirmListener(this));
        builder.setNegativeButton( getResources().getString(R.string.no), new DialogCounterListener(this));

        // Without a cancel path the dialog closes only through its Yes or No button.
        builder.setCancelable(false);

        dialog = builder.create();

        // Touch listeners are attached once here, not on each resume.
        for (TouchableItem item : touchableItems) {
            item.attachTouchListener();
        }

        for (ScreenTouchListener listener : screenTouchItems) {
            listener.attachListener();
        }
    }

    @Override
    protected final void onBarResumed() {
        // Tab choice: both the wide output and the feature give defaultLabel, which is "Audio"
        // unless changed; the feature alone gives "Video"; otherwise the result is "Audio".
        dialogCount = 0;
        String tab = "Audio";
        if (isWideOutput() && isFeatureEnabled()) {
            tab = defaultLabel;
        } else if (isFeatureEnabled()) {
            tab = "Video";
        }

        if (tab.equals("Video")) {
            showVideoTab();
        } else {
            showAudioTab();
        }

        // The audio side is set up only for a wide output. Rows are cleared and the cached audio
        // status is reset before the three requests, so replies fill a fresh state.
        if (isWideOutput()) {
            for (SelectableItemBase item : selectableItems) {
                item.setSelected2(false);
            }

            for (AnimatedItemBase item : animatedItems) {
                item.setState(false, false);
            }

            CommandManager.getInstance().getAvrState().status.audioStatus.reset();
            CommandManager.getInstance().requestAudioScalerStatus();
            CommandManager.getInstance().requestAudioInputStatus();
            CommandManager.getInstance().requestAudioOutputStatus();

            handler.postDelayed(periodicCheckTask, 1000L);
            audioUpdateEnabled = true;
            getPathDrawView().startAnimation();

            // Arrow click listeners are replaced on each resume.
            for (PairedVisibilityItem pairedItem : pairedItems) {
                pairedItem.activity.findViewById(pairedItem.arrowViewId)
                        .setOnClickListener(new ItemClickListener(this, pairedItem));
            }
        }

        // The video side clears its rows and cached status, then sends the three video requests
        // and two resolution requests before posting its refresh task.
        if (isFeatureEnabled()) {
            for (StatusItem item : statusItems) {
                item.setItemSelected(false);
            }

            for (ButtonItem item : buttonItems) {
                item.setItemState(false, false);
            }

            CommandManager.getInstance().getAvrState().status.videoStatus.reset();
            CommandManager.getInstance().requestVideoScalerStatus();
            CommandManager.getInstance().requestVideoInputStatus();
            CommandManager.getInstance().requestVideoOutputStatus();
            CommandManager.getInstance().requestResolutionStatus(1);
            CommandManager.getInstance().requestResolutionStatus(0);

            handler.postDelayed(videoRefreshTask, 1000L);
            videoUpdateEnabled = true;
            getPathDrawView().startAnimation();
        }

        // The tab bar is shown only when both sides are available; otherwise it is GONE and takes
        // no space.
        View bottomTabs = findViewById(R.id.LayoutAudioAndVideoTabButton);
        int visibility = View.GONE;
        if (isWideOutput() && isFeatureEnabled()) {
            visibility = View.VISIBLE;
        }
        bottomTabs.setVisibility(visibility);
        setupBottomTabs();
    }

    @Override
    protected final void onBarPaused() {
        // Both tasks are removed and both gates are cleared, so nothing updates the screen while
        // it is paused.
        handler.removeCallbacks(videoRefreshTask);
        videoUpdateEnabled = false;
        handler.removeCallbacks(periodicCheckTask);
        audioUpdateEnabled = false;
        getPathDrawView().reset();
    }

    @Override
    protected final void onTabsReset() {
        // Makes the same choice as onBarResumed. With both sides on, the video tab is shown only
        // if defaultLabel is "Video"; otherwise isFeatureEnabled alone decides.
        if (isWideOutput() && isFeatureEnabled() ? "Video".equals(defaultLabel) : isFeatureEnabled()) {
            showVideoTab();
        } else {
            showAudioTab();
        }
        setupBottomTabs();
    }

    // Members the video screens call
    /** Video side of the periodic refresh: the requests onBarResumed makes for it. */
    static void refreshStatus() {
        CommandManager.getInstance().requestVideoScalerStatus();
        CommandManager.getInstance().requestVideoInputStatus();
        CommandManager.getInstance().requestVideoOutputStatus();
    }

    /** Audio side of the periodic check: the requests onBarResumed makes for it. */
    static void pollStatus() {
        CommandManager.getInstance().requestAudioScalerStatus();
        CommandManager.getInstance().requestAudioInputStatus();
        CommandManager.getInstance().requestAudioOutputStatus();
    }
}
