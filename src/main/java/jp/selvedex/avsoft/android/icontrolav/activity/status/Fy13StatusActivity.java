/*
 * Shows the receiver's audio and video status on a screen with two top tabs, Audio and Video. Each
 * tab has its own row of sub-tabs: input and output for audio, and input, output and an HDMI
 * monitor list for video. setUpViews inflates every page once. updateTabs syncs the radio buttons
 * with currentTab and the two sub-tab indexes, and updateContentView chooses which single page
 * sits in statusContainer, recorded in displayMode. Status is read from the AvrMemory held by
 * CommandManager: the update*Info hooks refresh the shown page, and requestCurrentStatus asks for
 * whichever status that page needs. Enum values become labels through lazily built ordinal tables
 * feeding switch statements, and anything unmatched shows "---".
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.RepeatingTask;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoSettings;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eAspect;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eColorFormat;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eConnecter;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eDeepColor;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus.eExtendColorSpace;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Keeps one instance of each page view for its whole life and only swaps which one is attached.
 * Text written to a detached page therefore stays in place until that page is shown again.
 */
public class Fy13StatusActivity extends TransitionBarActivity {
    /**
     * Static, so the chosen tab, Audio (0) or Video (1), outlives this instance and is restored by
     * updateTabs in the next onCreate. Any other value checks no tab button and makes
     * updateContentView pick display mode 4.
     */
    static int currentTab = 0;
    /**
     * Caches for the tables built by the *OrdinalMap methods. Each stays null until its first use
     * and then holds the table for the rest of the process.
     */
    private static int[] connecterSwitchTable;
    private static int[] aspectSwitchTable;
    private static int[] colorFormatSwitchTable;
    private static int[] deepColorSwitchTable;
    private static int[] extendColorSpaceSwitchTable;
    private final int TIMEOUT_MS = 1000;
    /**
     * Length in milliseconds of one speaker cover fade started by setButtonTouch.
     */
    private final int FADE_MS = 800;
    private final int BLINK_MS = 300;
    private final int STATE_NONE = 0;
    private final int STATE_ONE = 1;
    private final int STATE_TWO = 2;
    private final int STATE_THREE = 3;
    private final int STATE_FOUR = 4;
    private final int TAB_AUDIO = 0;
    private final int TAB_VIDEO = 1;
    private final int SOURCE_NONE = 0;
    private final int SOURCE_ONE = 1;
    private final int SOURCE_TWO = 2;
    private final int SPEAKER_0 = 0;
    private final int SPEAKER_1 = 1;
    private final int SPEAKER_2 = 2;
    private final int SPEAKER_3 = 3;
    private final int SPEAKER_4 = 4;
    private final int SPEAKER_5 = 5;
    private final int SPEAKER_6 = 6;
    private final int SPEAKER_7 = 7;
    private final int SPEAKER_8 = 8;
    private final int SPEAKER_9 = 9;
    private final int SPEAKER_10 = 10;
    private final int SPEAKER_11 = 11;
    private final int SPEAKER_12 = 12;
    private final int INPUT_NONE = 0;
    private final int INPUT_ONE = 1;
    private final int INPUT_TWO = 2;
    private final int OUTPUT_NONE = 0;
    private final int OUTPUT_ONE = 1;
    private final int DISPLAY_NONE = 0;
    private final int DISPLAY_ONE = 1;
    private final int DISPLAY_TWO = 2;
    private final int DISPLAY_THREE = 3;
    private final int DISPLAY_FOUR = 4;
    private final int DISPLAY_FIVE = 5;
    private final int CHOICE_0 = 0;
    private final int CHOICE_1 = 1;
    private final int CHOICE_2 = 2;
    private final int CHOICE_3 = 3;
    private final int CHOICE_4 = 4;
    private final int MODE_0 = 0;
    private final int MODE_1 = 1;
    private final int MODE_2 = 2;
    private final int MODE_2_ALT = 2;
    private final int MODE_3 = 3;
    private final int MODE_4 = 4;
    private final int MODE_5 = 5;
    private final int MODE_6 = 6;
    private final int MODE_7 = 7;
    /**
     * Indexed directly by AudioStatus.codec. Only 0..27 are used (28 entries); anything else
     * shows "---".
     */
    private final String[] audioFormatNames = {
            "ANALOG",
            "ANALOG",
            "ANALOG",
            "PCM",
            "PCM",
            "DOLBY DIGITAL",
            "DTS",
            "DTS-ES Matrix",
            "DTS-ES Discrete",
            "DTS 96/24",
            "DTS 96/24 ES Matrix",
            "DTS 96/24 ES Discrete",
            "MPEG-2 AAC",
            "WMA9 Pro",
            "DSD->PCM",
            "HDMI THROUGH",
            "DOLBY DIGITAL PLUS",
            "DOLBY TrueHD",
            "DTS EXPRESS",
            "DTS-HD Master Audio",
            "DTS-HD High Resolution",
            "DTS-HD High Resolution",
            "DTS-HD High Resolution",
            "DTS-HD High Resolution",
            "DTS-HD High Resolution",
            "DTS-HD High Resolution",
            "DTS-HD High Resolution",
            "DTS-HD Master Audio",
    };
    /**
     * Indexed by AudioStatus.sampleRate. Only 0..6 are used; the trailing "---" equals the
     * out-of-range fallback.
     */
    private final String[] samplingRateNames = {
            "32kHz",
            "44.1kHz",
            "48kHz",
            "88.2kHz",
            "96kHz",
            "176.4kHz",
            "192kHz",
            "---",
    };
    /**
     * Indexed by terminalIndex in updateVideoInfo: 0 for the bar or an unmapped connector, and
     * 1..5 for connector cases 2..6.
     */
    private final String[] videoInputNames = {"---", "VIDEO", "S-VIDEO", "COMPONENT", "HDMI", "Self OSD/JPEG"};
    private final String[] videoResolutionNames = {
            "---",
            "480/60i",
            "576/50i",
            "480/60p",
            "576/50p",
            "720/60p",
            "720/50p",
            "1080/60i",
            "1080/50i",
            "1080/60p",
            "1080/50p",
            "1080/24p",
            "4Kx2K/24Hz",
            "4Kx2K/25Hz",
            "4Kx2K/30Hz",
            "4Kx2K/24Hz(SMPTE)",
    };
    /**
     * Index 0 is the fallback. aspectToText turns switch case n into index n-1, so case 3
     * (ASPECT_16_9) shows aspectNames[2], "16:9".
     */
    private final String[] aspectNames = {
            "---",
            "4:3",
            "16:9",
            "14:9",
    };
    /**
     * Read by colorFormatToText with the same case n to index n-1 rule, so case 4
     * (COLORFORMAT_YCBCR444) shows "YcbCr444".
     */
    private final String[] colorFormatNames = {
            "---",
            "RGB Limit",
            "RGB Full",
            "YcbCr444",
            "YcbCr422",
    };
    /**
     * deepColorToText uses case n to index n-1, so case 3 (DEEPCOLOR_10BIT) shows
     * "30bit(10bit*3)".
     */
    private final String[] deepColorNames = {
            "---",
            "24bit(8bit*3)",
            "30bit(10bit*3)",
            "36bit(12bit*3)",
            "48bit(16bit*3)",
    };
    /**
     * extendColorSpaceToText uses case n to index n-1, so case 7 (EXTENDCOLORSPACE_ADOBERGB) shows
     * "AdobeRGB".
     */
    final String[] extendColorSpaceNames = {
            "---",
            "Standard",
            "xvYCC601",
            "xvYCC709",
            "sYCC",
            "AdobeYCC601",
            "AdobeRGB",
    };
    /**
     * Both sub-tab groups contain items with these same three ids, and each group is searched
     * inside its own layout. audioOutputIndex and videoOutputIndex index into this array, so they
     * must stay within 0..2.
     */
    private final int[] audioRadioItemIds = {R.id.radioitem_0, R.id.radioitem_1, R.id.radioitem_2, };
    /**
     * Tab buttons in currentTab order: Audio, then Video.
     */
    private final int[] sourceRadioIds = {R.id.RadioButtonAudio, R.id.RadioButtonVideo};
    /**
     * Order must match the speakerEnables slots filled in updateAudioStatus: L, C, R, SL, SR, SBL,
     * S, SBR, LFE, FHL, FHR, FWL, FWR, at slots 0 to 12.
     */
    private final int[] speakerViewIds = {
            R.id.speaker_l,
            R.id.speaker_c,
            R.id.speaker_r,
            R.id.speaker_sl,
            R.id.speaker_sr,
            R.id.speaker_sbl,
            R.id.speaker_s,
            R.id.speaker_sbr,
            R.id.speaker_lfe,
            R.id.speaker_fhl,
            R.id.speaker_fhr,
            R.id.speaker_fwl,
            R.id.speaker_fwr,
    };
    /**
     * Order matches the videoInputTexts indexes written in updateVideoInfo: terminal, resolution
     * label, aspect, color format, bit depth, color space.
     */
    private final int[] videoInputViewIds = {
            R.id.TextVideoInputTerminal,
            R.id.TextVideoInputResolution,
            R.id.TextVideoInputAspect,
            R.id.TextVideoInputColorFormat,
            R.id.TextVideoInputBit,
            R.id.TextVideoInputColorSpace,
    };
    /**
     * The input list without the terminal, so output index k holds the same kind of value as input
     * index k+1.
     */
    private final int[] videoOutputViewIds = {
            R.id.TextVideoOutputResolution,
            R.id.TextVideoOutputAspect,
            R.id.TextVideoOutputColorFormat,
            R.id.TextVideoOutputBit,
            R.id.TextVideoOutputColorSpace,
    };
    int audioInputId;
    int audioOutputId;
    int videoInputId;
    int videoOutputId;
    int videoHdmiId;
    /**
     * Created in onCreate and set to null in onDestroy. setButtonTouch uses it to drop any pending
     * blinkTask post.
     */
    Handler handler;
    private ViewGroup statusContainer;
    private View audioSourceLayout;
    private RadioGroup sourceRadioGroup;
    private RadioGroup audioOutputRadioGroup;
    private View videoSourceLayout;
    private RadioGroup videoOutputRadioGroup;
    private View audioStatusView;
    /**
     * One view per speakerViewIds entry. Each view has a speaker_cover child whose drawable level
     * and fade animation mark the speaker state.
     */
    View[] speakerCoverViews;
    private View audioInputLayout;
    private View audioOutputLayout;
    private View hdmiView;
    private View videoInputView;
    private View videoOutputView;
    private TextView audioInputSignalText;
    private TextView audioInputFrequencyText;
    private TextView listeningModeText;
    private TextView[] videoInputTexts;
    private TextView[] videoOutputTexts;
    private ListView hdmiListView;
    private HdmiCellAdapter hdmiAdapter;
    /**
     * Page currently in statusContainer: 0 audio, 1 video input, 2 video output, 3 HDMI list, 4
     * none. onCreate sets 4, and after that only updateContentView changes it.
     */
    int displayMode;
    /**
     * Selected sub-tab on each side. updateAudioTab, updateVideoTab and updateContentView read
     * these values, and a value above 2 throws when it indexes audioRadioItemIds.
     */
    int audioOutputIndex;
    int videoOutputIndex;
    ArrayList pendingHdmiItems;
    /**
     * Snapshot taken by updateVideoStatus. A null value makes the next HDMI page update rebuild
     * the list unconditionally.
     */
    private VideoStatus lastVideoStatus;
    /**
     * Set back to 0 each time setButtonTouch starts a fade; fadeListener receives the animation
     * that goes with it.
     */
    int fadeState;
    /**
     * The single animation shared by all speaker covers, or null when none is running.
     */
    AlphaAnimation fadeAnimation;
    private final Runnable timeoutTask;
    private RepeatingTask timeoutTimer;
    final Runnable blinkTask;
    private RadioGroup.OnCheckedChangeListener audioSourceChangeListener;
    private RadioGroup.OnCheckedChangeListener audioOutputChangeListener;
    private RadioGroup.OnCheckedChangeListener videoOutputChangeListener;
    Animation.AnimationListener fadeListener;

    /**
     * Builds the timer, the runnables and the listeners once per instance, each given this
     * activity. onCreate attaches the listeners only after the views exist.
     */
    public Fy13StatusActivity() {
        this.timeoutTask = new ActivityUpdateRunnable(this);
        // Built with TIMEOUT_MS and timeoutTask. It is stopped and started by
        // updateContentView, onPause and updateConnectionState.
        this.timeoutTimer = new RepeatingTask(TIMEOUT_MS, this.timeoutTask);
        this.blinkTask = new AnimationStarter(this);
        this.audioSourceChangeListener = new VideoModeCheckListener(this);
        this.audioOutputChangeListener = new SourceCheckListener(this);
        this.videoOutputChangeListener = new ChannelCheckListener(this);
        this.fadeListener = new SpeakerCoverAnimationListener(this);
    }

    /**
     * Static form of deepColorToText for callers that hold only an activity reference.
     */
    static String deepColorText(Fy13StatusActivity activity, eDeepColor color) {
        return activity.deepColorToText(color);
    }

    /**
     * Looks up the constant in aspectOrdinalMap, and each case n picks aspectNames[n-1]. For
     * example, ASPECT_14_9 maps to 4 and shows "14:9". ASPECT_BAR (1) and any unmapped constant
     * (0) fall to default and show "---".
     */
    private String aspectToText(eAspect easpect) {
        String s = aspectNames[0];
        switch (aspectOrdinalMap()[easpect.ordinal()]) {
            default: {
                s = aspectNames[0];
                break;
            }
            case 4: {
                s = aspectNames[3];
                break;
            }
            case 2: {
                s = aspectNames[1];
                break;
            }
            case 3: {
                s = aspectNames[2];
            }
        }
        return s;
    }

    /**
     * COLORFORMAT_RGB_LIMIT maps to 2 and shows "RGB Limit", and COLORFORMAT_YCBCR422 maps to 5
     * and shows "YcbCr422". Any case number without a branch, including 1 for the bar value, shows
     * "---".
     */
    private String colorFormatToText(eColorFormat ecolorformat) {
        String s = colorFormatNames[0];
        switch (colorFormatOrdinalMap()[ecolorformat.ordinal()]) {
            default: {
                s = colorFormatNames[0];
                break;
            }
            case 4: {
                s = colorFormatNames[3];
                break;
            }
            case 2: {
                s = colorFormatNames[1];
                break;
            }
            case 5: {
                s = colorFormatNames[4];
                break;
            }
            case 3: {
                s = colorFormatNames[2];
            }
        }
        return s;
    }

    /**
     * Package-private so that deepColorText can reach it. For example, DEEPCOLOR_12BIT maps to 4
     * and gives "36bit(12bit*3)", while DEEPCOLOR_BAR (1) shows "---".
     */
    String deepColorToText(eDeepColor edeepcolor) {
        String s = deepColorNames[0];
        switch (deepColorOrdinalMap()[edeepcolor.ordinal()]) {
            default: {
                s = deepColorNames[0];
                break;
            }
            case 4: {
                s = deepColorNames[3];
                break;
            }
            case 2: {
                s = deepColorNames[1];
                break;
            }
            case 5: {
                s = deepColorNames[4];
                break;
            }
            case 3: {
                s = deepColorNames[2];
            }
        }
        return s;
    }

    /**
     * EXTENDCOLORSPACE_XVYCC709 maps to 4 and shows extendColorSpaceNames[3], "xvYCC709". The bar
     * value (1) and any unmapped constant show "---".
     */
    private String extendColorSpaceToText(eExtendColorSpace eextendcolorspace) {
        String s = extendColorSpaceNames[0];
        switch (extendColorSpaceOrdinalMap()[eextendcolorspace.ordinal()]) {
            default: {
                s = extendColorSpaceNames[0];
                break;
            }
            case 6: {
                s = extendColorSpaceNames[5];
                break;
            }
            case 7: {
                s = extendColorSpaceNames[6];
                break;
            }
            case 4: {
                s = extendColorSpaceNames[3];
                break;
            }
            case 2: {
                s = extendColorSpaceNames[1];
                break;
            }
            case 5: {
                s = extendColorSpaceNames[4];
                break;
            }
            case 3: {
                s = extendColorSpaceNames[2];
            }
        }
        return s;
    }

    // Requests the status needed by the page currently shown.
    static void requestCurrentStatus(Fy13StatusActivity activity) {
        // Mode 4, with no page chosen, sends nothing. Modes 1 to 3 share one video request because
        // all three pages read the same VideoStatus.
        switch (activity.displayMode) {
            case 0: {
                CommandManager.getInstance().requestAudioStatus();
                break;
            }
            case 1:
            case 2:
            case 3: {
                CommandManager.getInstance().requestVideoStatus();
                break;
            }
        }
    }

    /**
     * Gives access to the same AvrMemory that every update method in this class reads.
     */
    static AvrMemory currentAvrState() {
        return CommandManager.getInstance().getAvrState();
    }

    /**
     * Must run once, before any update method, because those methods use the views found here.
     * Pages are inflated with no parent and stay detached until updateContentView adds one of them
     * to statusContainer.
     */
    private void setUpViews() {
        this.statusContainer = (ViewGroup) this.findViewById(R.id.LayoutStatusContent);
        this.sourceRadioGroup = (RadioGroup) this.findViewById(R.id.RadioGroupStatus);
        this.applyRadioTextColors(this.sourceRadioGroup, this.sourceRadioIds);
        this.audioSourceLayout = this.findViewById(R.id.LayoutRadioGroupAudioStatus);
        // The audio and video sub-tab groups use the same inner ids, so each search is scoped to
        // its own layout to find the right group.
        this.audioOutputRadioGroup = (RadioGroup) this.audioSourceLayout.findViewById(R.id.radiogroup);
        RadioButton radiobutton = (RadioButton) this.audioOutputRadioGroup.findViewById(R.id.radioitem_0);
        radiobutton.setText("INPUT");
        radiobutton.setBackgroundResource(R.drawable.status_audio_inputbtn);
        RadioButton radiobutton1 = (RadioButton) this.audioOutputRadioGroup.findViewById(R.id.radioitem_1);
        radiobutton1.setText("OUTPUT");
        radiobutton1.setBackgroundResource(R.drawable.status_audio_outputbtn);
        this.audioInputId = this.audioOutputRadioGroup.findViewById(R.id.radioitem_0).getId();
        this.audioOutputId = this.audioOutputRadioGroup.findViewById(R.id.radioitem_1).getId();
        this.applyRadioTextColors(this.audioOutputRadioGroup, this.audioRadioItemIds);
        this.audioStatusView = this.getLayoutInflater().inflate(R.layout.layout_status_audio, null);
        this.speakerCoverViews = new View[this.speakerViewIds.length];
        for (int i = 0; i < this.speakerViewIds.length; i++) {
            this.speakerCoverViews[i] = this.audioStatusView.findViewById(this.speakerViewIds[i]);
        }
        this.audioInputLayout = this.audioStatusView.findViewById(R.id.LayoutTextAudioInput);
        this.audioOutputLayout = this.audioStatusView.findViewById(R.id.LayoutTextAudioOutput);
        this.audioInputSignalText = (TextView) this.audioStatusView.findViewById(R.id.TextAudioInputSignal);
        this.audioInputFrequencyText = (TextView) this.audioStatusView.findViewById(R.id.TextAudioInputFrequency);
        this.listeningModeText = (TextView) this.audioStatusView.findViewById(R.id.TextAudioListeningMode);
        // Placeholders shown until updateAudioStatus first fills the texts.
        this.audioInputSignalText.setText("---");
        this.audioInputFrequencyText.setText("---");
        this.listeningModeText.setText("---");
        this.videoSourceLayout = this.findViewById(R.id.LayoutRadioGroupVideoStatus);
        this.videoOutputRadioGroup = (RadioGroup) this.videoSourceLayout.findViewById(R.id.radiogroup);
        ((RadioButton) this.videoOutputRadioGroup.findViewById(R.id.radioitem_0)).setText("INPUT");
        ((RadioButton) this.videoOutputRadioGroup.findViewById(R.id.radioitem_1)).setText("OUTPUT");
        ((RadioButton) this.videoOutputRadioGroup.findViewById(R.id.radioitem_2)).setText("HDMI Monitor");
        this.videoInputId = this.videoOutputRadioGroup.findViewById(R.id.radioitem_0).getId();
        this.videoOutputId = this.videoOutputRadioGroup.findViewById(R.id.radioitem_1).getId();
        this.videoHdmiId = this.videoOutputRadioGroup.findViewById(R.id.radioitem_2).getId();
        // The video group reuses audioRadioItemIds because its three items carry the same ids as
        // the audio ones.
        this.applyRadioTextColors(this.videoOutputRadioGroup, this.audioRadioItemIds);
        this.videoInputView = this.getLayoutInflater().inflate(R.layout.layout_status_video_input, null);
        this.videoInputTexts = new TextView[this.videoInputViewIds.length];
        for (int k = 0; k < this.videoInputViewIds.length; k++) {
            this.videoInputTexts[k] = (TextView) this.videoInputView.findViewById(this.videoInputViewIds[k]);
        }
        this.videoOutputView = this.getLayoutInflater().inflate(R.layout.layout_status_video_output, null);
        this.videoOutputTexts = new TextView[this.videoOutputViewIds.length];
        for (int l = 0; l < this.videoOutputViewIds.length; l++) {
            this.videoOutputTexts[l] = (TextView) this.videoOutputView.findViewById(this.videoOutputViewIds[l]);
        }
        this.hdmiView = this.getLayoutInflater().inflate(R.layout.layout_status_video_hdmi, null);
        this.hdmiListView = (ListView) this.hdmiView.findViewById(R.id.ListVideoHdmiMonitor);
        // The adapter is given the activity. updateVideoStatus calls notifyDataSetChanged on it to
        // redraw the HDMI list.
        this.hdmiAdapter = new HdmiCellAdapter(this);
        this.hdmiListView.setAdapter(this.hdmiAdapter);
    }

    /**
     * Checks the tab button for currentTab with its listener removed, so that the check made in
     * code does not re-enter the listener. It then syncs that tab's sub-tabs and shows only that
     * tab's sub-tab row. It does not swap the content page; updateContentView does that.
     */
    final void updateTabs() {
        boolean sourceChecked = false;
        int sourceCheckedId = 0;
        switch (currentTab) {
            case 0: {
                sourceCheckedId = R.id.RadioButtonAudio;
                sourceChecked = true;
                break;
            }
            case 1: {
                sourceCheckedId = R.id.RadioButtonVideo;
                sourceChecked = true;
                break;
            }
        }
        this.sourceRadioGroup.setOnCheckedChangeListener(null);
        if (sourceChecked) {
            this.sourceRadioGroup.check(sourceCheckedId);
            setRadioTextSelected(this.sourceRadioGroup, this.sourceRadioIds, sourceCheckedId);
        } else {
            this.sourceRadioGroup.clearCheck();
            this.applyRadioTextColors(this.sourceRadioGroup, this.sourceRadioIds);
        }
        this.sourceRadioGroup.setOnCheckedChangeListener(this.audioSourceChangeListener);
        switch (currentTab) {
            case 0: {
                this.updateAudioTab();
                this.videoSourceLayout.setVisibility(View.GONE);
                this.audioSourceLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                this.updateVideoTab();
                this.audioSourceLayout.setVisibility(View.GONE);
                this.videoSourceLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Syncs the audio sub-tab with audioOutputIndex, again with the listener detached. It then
     * picks the cover drawable level: 1 for input, 0 for output, 2 otherwise. For example,
     * audioOutputIndex 1 hides the input texts, shows the output texts and sets level 0 on all 13
     * covers.
     */
    final void updateAudioTab() {
        int btn = this.audioRadioItemIds[this.audioOutputIndex];
        this.audioOutputRadioGroup.setOnCheckedChangeListener(null);
        this.audioOutputRadioGroup.check(btn);
        setRadioTextSelected(this.audioOutputRadioGroup, this.audioRadioItemIds, btn);
        this.audioOutputRadioGroup.setOnCheckedChangeListener(this.audioOutputChangeListener);
        int speakerState = 2;
        switch (this.audioOutputIndex) {
            case 0: {
                this.audioOutputLayout.setVisibility(View.GONE);
                this.audioInputLayout.setVisibility(View.VISIBLE);
                speakerState = 1;
                break;
            }
            case 1: {
                this.audioInputLayout.setVisibility(View.GONE);
                this.audioOutputLayout.setVisibility(View.VISIBLE);
                speakerState = 0;
                break;
            }
            default: {
                this.audioInputLayout.setVisibility(View.GONE);
                this.audioOutputLayout.setVisibility(View.GONE);
            }
        }
        // Runs before the levels change, so the set of visible covers already matches the new
        // sub-tab.
        this.updateAudioStatus();
        // Each setButtonTouch(true) call cancels the shared fade and starts a new one, so the
        // covers restart from alpha 0 at their new level.
        for (int i = 0; i < this.speakerCoverViews.length; i++) {
            this.speakerCoverViews[i].findViewById(R.id.speaker_cover).getBackground().setLevel(speakerState);
            this.setButtonTouch(true);
        }
    }

    /**
     * Only syncs the video sub-tab buttons. The video texts are filled in by updateVideoInfo.
     */
    final void updateVideoTab() {
        int mode = this.audioRadioItemIds[this.videoOutputIndex];
        this.videoOutputRadioGroup.setOnCheckedChangeListener(null);
        this.videoOutputRadioGroup.check(mode);
        setRadioTextSelected(this.videoOutputRadioGroup, this.audioRadioItemIds, mode);
        this.videoOutputRadioGroup.setOnCheckedChangeListener(this.videoOutputChangeListener);
    }

    /**
     * Derives a mode from the tab and the video sub-tab, and swaps pages only when that mode
     * differs from displayMode, so repeated calls change nothing. For example, currentTab 1 with
     * videoOutputIndex 2 gives mode 3 and the HDMI page. Any other tab value, or a video sub-tab
     * outside 0..2, gives mode 4 and an empty container.
     */
    final void updateContentView() {
        int mode = 4;
        if (currentTab == 0) {
            mode = 0;
        } else if (1 == currentTab) {
            switch (this.videoOutputIndex) {
                case 0: {
                    mode = 1;
                    break;
                }
                case 1: {
                    mode = 2;
                    break;
                }
                case 2: {
                    mode = 3;
                    break;
                }
            }
        }
        if (mode != this.displayMode) {
            this.displayMode = mode;
            // Stops the speaker fade while pages change; only the audio page starts it again.
            this.setButtonTouch(false);
            // The timer is paused during the swap and restarted afterwards for every new mode,
            // including 4.
            this.timeoutTimer.stop();
            this.statusContainer.removeAllViews();
            switch (this.displayMode) {
                case 0: {
                    this.statusContainer.addView(this.audioStatusView);
                    this.setButtonTouch(true);
                    break;
                }
                case 1: {
                    this.statusContainer.addView(this.videoInputView);
                    break;
                }
                case 2: {
                    this.statusContainer.addView(this.videoOutputView);
                    break;
                }
                // The HDMI page refreshes its list and takes a new snapshot at once, rather than
                // waiting for a detected change.
                case 3: {
                    this.statusContainer.addView(this.hdmiView);
                    this.updateVideoStatus();
                }
            }
            this.timeoutTimer.start();
        }
    }

    /**
     * Fills the audio page from the shared AvrMemory. Out-of-range codes show "---" instead of
     * throwing.
     */
    private void updateAudioStatus() {
        AvrMemory avrState = CommandManager.getInstance().getAvrState();
        AudioStatus status = avrState.status.audioStatus;
        int inText = status.codec;
        int freText = status.sampleRate;
        String inputText;
        // For example, codec 5 shows "DOLBY DIGITAL", while codec 28 or -1 fails the bound and
        // shows "---" instead of throwing.
        if (inText >= 0 && inText <= 27) {
            inputText = this.audioFormatNames[inText];
        } else {
            inputText = "---";
        }
        this.audioInputSignalText.setText(inputText);
        String freqText;
        // For example, sampleRate 2 shows "48kHz". A value of 7 fails the bound, so "---" comes
        // from this branch and not from the array.
        if (freText >= 0 && freText <= 6) {
            freqText = this.samplingRateNames[freText];
        } else {
            freqText = "---";
        }
        this.audioInputFrequencyText.setText(freqText);
        this.listeningModeText.setText(getListeningModeName());
        // Slot i matches speakerViewIds[i]. A sub-tab other than 0 or 1 leaves every slot false,
        // which hides all the covers.
        boolean[] speakerEnables = new boolean[this.speakerCoverViews.length];
        switch (this.audioOutputIndex) {
            default: {
                for (int i = 0; i < this.speakerCoverViews.length; ++i) {
                    speakerEnables[i] = false;
                }
                break;
            }
            case 0: {
                speakerEnables[0] = status.inputL;
                speakerEnables[1] = status.inputC;
                speakerEnables[2] = status.inputR;
                speakerEnables[3] = status.inputSl;
                speakerEnables[4] = status.inputSr;
                speakerEnables[5] = status.inputSbl;
                speakerEnables[6] = status.inputS;
                speakerEnables[7] = status.inputSbr;
                speakerEnables[8] = status.inputLfe;
                speakerEnables[9] = status.inputFhl;
                speakerEnables[10] = status.inputFhr;
                speakerEnables[11] = status.inputFwl;
                speakerEnables[12] = status.inputFwr;
                break;
            }
            case 1: {
                speakerEnables[0] = status.outputL;
                speakerEnables[1] = status.outputC;
                speakerEnables[2] = status.outputR;
                speakerEnables[3] = status.outputSl;
                speakerEnables[4] = status.outputSr;
                speakerEnables[5] = status.outputSbl;
                speakerEnables[6] = status.outputS;
                speakerEnables[7] = status.outputSbr;
                speakerEnables[8] = status.outputLfe;
                speakerEnables[9] = status.outputFhl;
                speakerEnables[10] = status.outputFhr;
                speakerEnables[11] = status.outputFwl;
                speakerEnables[12] = status.outputFwr;
                break;
            }
        }
        // INVISIBLE rather than GONE keeps each cover's place in the layout, so the other covers
        // do not shift.
        for (int j = 0; j < this.speakerCoverViews.length; ++j) {
            if (speakerEnables[j]) {
                this.speakerCoverViews[j].setVisibility(View.VISIBLE);
            } else {
                this.speakerCoverViews[j].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Redraws the HDMI list, then passes each part of the current status, together with the
     * matching part of a new VideoStatus, to the copy helpers. It stores that new object as
     * lastVideoStatus, which updateVideoInfo compares with later status.
     */
    private void updateVideoStatus() {
        this.hdmiAdapter.notifyDataSetChanged();
        VideoStatus status = CommandManager.getInstance().getAvrState().status.videoStatus;
        VideoStatus lastStatus = new VideoStatus();
        lastStatus.connecter = status.connecter;
        VideoSettings.copy(status.aspect, lastStatus.aspect);
        VideoSettings.copy(status.colorFormat, lastStatus.colorFormat);
        VideoState.copy(status.deepColor, lastStatus.deepColor);
        VideoState.copy(status.extendColorSpace, lastStatus.extendColorSpace);
        VideoState.copy(status.signalInfo, lastStatus.signalInfo);
        this.lastVideoStatus = lastStatus;
    }

    // Maps each enum constant's ordinal to a fixed case number used by the switches above.
    private static int[] connecterOrdinalMap() {
        // Built on the first call and cached in the static field. Constants not listed keep 0,
        // which every switch using the table treats as default.
        int[] table = connecterSwitchTable;
        if (table == null) {
            table = new int[eConnecter.values().length];
            // Each assignment has its own try block. A constant absent at run time throws
            // NoSuchFieldError, leaves its slot at 0, and does not stop the assignments that
            // follow.
            try {
                table[eConnecter.CONNECTER_BAR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eConnecter.CONNECTER_COMPONENT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eConnecter.CONNECTER_CVBS.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eConnecter.CONNECTER_HDMI.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eConnecter.CONNECTER_S.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eConnecter.CONNECTER_SELF_OSD_JPG.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            connecterSwitchTable = table;
        }
        return table;
    }

    /**
     * Same lazy pattern as connecterOrdinalMap: ASPECT_BAR 1, ASPECT_4_3 2, ASPECT_16_9 3,
     * ASPECT_14_9 4.
     */
    private static int[] aspectOrdinalMap() {
        int[] table = aspectSwitchTable;
        if (table == null) {
            table = new int[eAspect.values().length];
            try {
                table[eAspect.ASPECT_14_9.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eAspect.ASPECT_16_9.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eAspect.ASPECT_4_3.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eAspect.ASPECT_BAR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            aspectSwitchTable = table;
        }
        return table;
    }

    /**
     * Same lazy pattern: the bar value 1, RGB limit 2, RGB full 3, YCbCr444 4, YCbCr422 5,
     * YCbCr420 6.
     */
    private static int[] colorFormatOrdinalMap() {
        int[] table = colorFormatSwitchTable;
        if (table == null) {
            table = new int[eColorFormat.values().length];
            try {
                table[eColorFormat.COLORFORMAT_BAR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eColorFormat.COLORFORMAT_RGB_FULL.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eColorFormat.COLORFORMAT_RGB_LIMIT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eColorFormat.COLORFORMAT_YCBCR420.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eColorFormat.COLORFORMAT_YCBCR422.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eColorFormat.COLORFORMAT_YCBCR444.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            colorFormatSwitchTable = table;
        }
        return table;
    }

    /**
     * Same lazy pattern: the bar value 1, then 8, 10, 12 and 16 bit as 2 to 5.
     */
    private static int[] deepColorOrdinalMap() {
        int[] table = deepColorSwitchTable;
        if (table == null) {
            table = new int[eDeepColor.values().length];
            try {
                table[eDeepColor.DEEPCOLOR_10BIT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eDeepColor.DEEPCOLOR_12BIT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eDeepColor.DEEPCOLOR_16BIT.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eDeepColor.DEEPCOLOR_8BIT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eDeepColor.DEEPCOLOR_BAR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            deepColorSwitchTable = table;
        }
        return table;
    }

    /**
     * Same lazy pattern: the bar value 1, standard 2, xvYCC601 3, xvYCC709 4, sYCC 5, AdobeYCC601
     * 6, AdobeRGB 7.
     */
    private static int[] extendColorSpaceOrdinalMap() {
        int[] table = extendColorSpaceSwitchTable;
        if (table == null) {
            table = new int[eExtendColorSpace.values().length];
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_ADOBERGB.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_ADOBEYCC601.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_BAR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_STANDARD.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_SYCC.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_XVYCC601.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                table[eExtendColorSpace.EXTENDCOLORSPACE_XVYCC709.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            extendColorSpaceSwitchTable = table;
        }
        return table;
    }

    // Stops the speaker cover fade animation and, if requested, starts a new one.
    private void setButtonTouch(boolean touch) {
        // Drops any pending blinkTask post first, so a blink queued for the old animation cannot
        // run after it is replaced.
        this.handler.removeCallbacks(this.blinkTask);
        if (this.fadeAnimation != null) {
            for (int i = 0; i < this.speakerCoverViews.length; ++i) {
                this.speakerCoverViews[i].findViewById(R.id.speaker_cover).setAnimation(null);
            }
            // The listener is cleared before cancel, because cancelling a started Animation
            // reports its end to the listener and would otherwise notify fadeListener.
            this.fadeAnimation.setAnimationListener(null);
            this.fadeAnimation.cancel();
            this.fadeAnimation.reset();
            this.fadeAnimation = null;
        }
        // With touch false, the covers are left with no animation at all.
        if (touch) {
            this.fadeState = 0;
            // Fades from 0 to 1 over FADE_MS. fadeState returns to 0 so fadeListener
            // starts from its first state.
            this.fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            this.fadeAnimation.setDuration(FADE_MS);
            this.fadeAnimation.setAnimationListener(this.fadeListener);
            for (int j = 0; j < this.speakerCoverViews.length; ++j) {
                this.speakerCoverViews[j].findViewById(R.id.speaker_cover).setAnimation(this.fadeAnimation);
            }
            this.fadeAnimation.start();
        }
    }

    /**
     * A signal change only issues an audio status request.
     */
    @Override
    protected final void updateSignalInfo() {
        CommandManager.getInstance().requestAudioStatus();
    }

    /**
     * In mode 4 with the audio tab chosen, builds the audio page. On the audio page it only
     * refreshes the texts and covers, and on any video page it does nothing.
     */
    @Override
    protected final void updateAudioInfo() {
        if (4 == this.displayMode && Fy13StatusActivity.currentTab == 0) {
            this.updateContentView();
        } else if (this.displayMode == 0) {
            this.updateAudioStatus();
        }
    }

    /**
     * Mirrors updateAudioInfo for the video tab. On pages 1 to 3 it writes both the input and
     * output texts, since a detached page keeps its text until it is shown.
     */
    @Override
    protected final void updateVideoInfo() {
        VideoStatus videoStatus;
        VideoStatus videoStatus2;
        if (4 == this.displayMode && 1 == Fy13StatusActivity.currentTab) {
            this.updateContentView();
        } else {
            switch (this.displayMode) {
                case 1:
                case 2:
                case 3: {
                    videoStatus = CommandManager.getInstance().getAvrState().status.videoStatus;
                    int terminalIndex;
                    // For example, CONNECTER_HDMI maps to 5, which gives terminalIndex 4 and
                    // "HDMI". CONNECTER_BAR (1) and any unmapped constant show "---".
                    switch (connecterOrdinalMap()[videoStatus.connecter.ordinal()]) {
                        case 2: {
                            terminalIndex = 1;
                            break;
                        }
                        case 3: {
                            terminalIndex = 2;
                            break;
                        }
                        case 4: {
                            terminalIndex = 3;
                            break;
                        }
                        case 5: {
                            terminalIndex = 4;
                            break;
                        }
                        case 6: {
                            terminalIndex = 5;
                            break;
                        }
                        default: {
                            terminalIndex = 0;
                        }
                    }
                    // Input texts come from videoStatus.aspect and output texts from
                    // videoStatus.colorFormat. Each of these holds a format label plus aspect,
                    // color format, deep color and color space parts.
                    this.videoInputTexts[0].setText(this.videoInputNames[terminalIndex]);
                    this.videoInputTexts[1].setText(videoStatus.aspect.format.label);
                    this.videoInputTexts[2].setText(aspectToText(videoStatus.aspect.aspect.aspect));
                    this.videoInputTexts[3].setText(colorFormatToText(videoStatus.aspect.colorFormat.colorFormat));
                    this.videoInputTexts[4].setText(deepColorToText(videoStatus.aspect.deepColor.deepColor));
                    this.videoInputTexts[5].setText(extendColorSpaceToText(videoStatus.aspect.colorSpace.colorSpace));
                    this.videoOutputTexts[0].setText(videoStatus.colorFormat.format.label);
                    this.videoOutputTexts[1].setText(aspectToText(videoStatus.colorFormat.aspect.aspect));
                    this.videoOutputTexts[2].setText(colorFormatToText(videoStatus.colorFormat.colorFormat.colorFormat));
                    this.videoOutputTexts[3].setText(deepColorToText(videoStatus.colorFormat.deepColor.deepColor));
                    this.videoOutputTexts[4].setText(extendColorSpaceToText(videoStatus.colorFormat.colorSpace.colorSpace));
                    if (3 == this.displayMode) {
                        // The HDMI list is rebuilt only when the stored status differs from the current one.
                        boolean isChanged = true;
                        // With no stored status, as after updateConnectionState, isChanged stays true
                        // and the list is always rebuilt.
                        if (this.lastVideoStatus != null) {
                            videoStatus2 = CommandManager.getInstance().getAvrState().status.videoStatus;
                            // Only deepColor, extendColorSpace and signalInfo are compared. A
                            // difference in any of them, or a null status, leaves isChanged true.
                            if (videoStatus2 != null && this.lastVideoStatus.deepColor.equals(videoStatus2.deepColor)) {
                                videoStatus2 = CommandManager.getInstance().getAvrState().status.videoStatus;
                                if (videoStatus2 != null && this.lastVideoStatus.extendColorSpace.equals(videoStatus2.extendColorSpace)) {
                                    videoStatus2 = CommandManager.getInstance().getAvrState().status.videoStatus;
                                    if (videoStatus2 != null && this.lastVideoStatus.signalInfo.equals(videoStatus2.signalInfo)) {
                                        isChanged = false;
                                    }
                                }
                            }
                        }
                        if (isChanged) {
                            this.updateVideoStatus();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reacts only to a source equal to Sources.MAIN_STATE; any other source is ignored.
     */
    @Override
    protected final void updateZoneSource(SourceState source) {
        if (Sources.MAIN_STATE.equals(source)) {
            CommandManager.getInstance().requestVideoStatus();
        }
    }

    /**
     * Clears the snapshot so that the next HDMI update rebuilds the list. With no page yet, it
     * requests both statuses, so either tab's update hook has data to build its page. Otherwise
     * only the audio page requests directly, and the timer is started.
     */
    @Override
    protected final void updateConnectionState() {
        this.lastVideoStatus = null;
        if (4 == this.displayMode) {
            CommandManager.getInstance().requestAudioStatus();
            CommandManager.getInstance().requestVideoStatus();
        } else {
            if (this.displayMode == 0) {
                CommandManager.getInstance().requestAudioStatus();
            }
            this.timeoutTimer.start();
        }
    }

    @Override
    protected final void onPrimaryClick() {
        // Transition type 3 is set before finish so that applyTransition uses it.
        this.setTransitionType(3);
        this.finish();
        this.applyTransition();
    }

    /**
     * Uses the same transition type as onPrimaryClick, but calls goTo for SettingActivity and does
     * not call finish.
     */
    @Override
    protected final void onSettingsRequested() {
        this.setTransitionType(3);
        this.goTo(SettingActivity.class);
    }

    /**
     * State is reset here, not in the constructor, so displayMode starts at 4 and the first update
     * hook for the current tab builds a page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBarContent(R.layout.layout_status);
        // Must exist before updateTabs, because the audio tab path reaches setButtonTouch,
        // which uses the handler.
        this.handler = new Handler();
        this.displayMode = 4;
        this.audioOutputIndex = 0;
        this.videoOutputIndex = 0;
        this.pendingHdmiItems = new ArrayList();
        this.lastVideoStatus = null;
        this.fadeState = 0;
        this.fadeAnimation = null;
        this.setUpViews();
        // Listeners are attached only after setUpViews has found the groups.
        // updateTabs then checks buttons with the listeners detached and reattaches them
        // afterwards.
        this.sourceRadioGroup.setOnCheckedChangeListener(this.audioSourceChangeListener);
        this.audioOutputRadioGroup.setOnCheckedChangeListener(this.audioOutputChangeListener);
        this.videoOutputRadioGroup.setOnCheckedChangeListener(this.videoOutputChangeListener);
        this.updateTabs();
    }

    /**
     * Detaches every listener before teardown, so no check change can reach them afterwards. The
     * handler is dropped, and a later setButtonTouch call would find none.
     */
    @Override
    public void onDestroy() {
        this.sourceRadioGroup.setOnCheckedChangeListener(null);
        this.audioOutputRadioGroup.setOnCheckedChangeListener(null);
        this.videoOutputRadioGroup.setOnCheckedChangeListener(null);
        this.pendingHdmiItems.clear();
        this.pendingHdmiItems = null;
        this.handler = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while the activity is not visible. onResume restarts it through
        // updateConnectionState unless no page is chosen.
        this.timeoutTimer.stop();
    }

    /**
     * Goes through updateConnectionState, which re-requests status, clears the HDMI snapshot and
     * restarts the timer stopped in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.updateConnectionState();
    }
}
