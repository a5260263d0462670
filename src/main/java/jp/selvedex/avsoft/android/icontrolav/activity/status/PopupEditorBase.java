/*
 * Supplies the shared behaviour of the status-screen popups: the static methods build the concrete
 * editors, onPopupCreated wires the close button, showPopup places the popup, and dismissal
 * notifies an optional callback. The preset and mode popups are assembled from four
 * RadioSelectorViews, each binding a radio id to an option source. That source is either a fixed
 * PresetSource or a selector that resolves its preset from the current receiver command class
 * whenever it is asked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import android.content.Context;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.common.PopupHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;
import org.calmelin.util.TaggedLog;

/**
 * Base for the status popups; static factories pick the concrete editor, and subclasses choose
 * placement through showsAboveLeft.
 */
abstract class PopupEditorBase extends PopupHelper {
    PopupEditorBase(int layoutId) {
        super(layoutId);
    }

    private static final TaggedLog log = new TaggedLog("PopupEditor");

    /**
     * Optional listener run from onDismissed; it stays null until setListener is called.
     */
    private VoidCallback callback;

    /**
     * Radio slot 0 takes a selector that resolves its preset from the current command class at
     * call time, while slots 1 to 3 use fixed presets created here.
     */
    public static PopupEditorBase createPresetPopup() {
        FirstSourceSelector firstSourceSelector = new FirstSourceSelector();
        PresetSource presetSource = new PresetSource(SoundExpManager.virtualHeight);
        PresetSource presetSource2 = new PresetSource(SoundExpManager.virtualWide);
        PresetSource presetSource3 = new PresetSource(SoundExpManager.virtualSb);
        ObjectArray options_list = ObjectArray.of(
                new RadioSelectorView[] {
                new RadioSelectorView(R.id.myradio_0, firstSourceSelector),
                new RadioSelectorView(R.id.myradio_1, presetSource),
                new RadioSelectorView(R.id.myradio_2, presetSource2),
                new RadioSelectorView(R.id.myradio_3, presetSource3)
        });
        return new SoundExpPresetPopup(options_list);
    }

    public static PopupEditorBase createMode() {
        return new VirtualDepthSwitchItem();
    }

    public static PopupEditorBase createListeningModeEditor() {
        return new ListeningModeEditDialog();
    }

    public static PopupEditorBase createIpStatusPage() {
        return new IpStatusPage();
    }

    public static PopupEditorBase createDirectSwitchItem() {
        return new DirectSwitchItem();
    }

    public static PopupEditorBase createSwitchItem() {
        return new SoundRetrieverSwitchItem();
    }

    public static PopupEditorBase createPhaseStatusPage() {
        return new PhaseStatusPage();
    }

    public static PopupEditorBase createPhaseControlDialog() {
        return new PhaseControlDialog();
    }

    public static PopupEditorBase createControlEditor() {
        return new ControlEditDialog();
    }

    /**
     * Same four-slot layout as the preset popup, but the selector-backed options sit in slots 1
     * and 2, and the resulting popup opens above-left rather than above.
     */
    public static PopupEditorBase createModePopup() {
        PresetSource presetSource = new PresetSource(SoundExpManager.audioScaler);
        PresetSource presetSource2 = new PresetSource(SoundExpManager.upsampling);
        SourceSelector sourceSelector = new SourceSelector();
        ModeSelector modeSelector = new ModeSelector();
        ObjectArray options_list = ObjectArray.of(
                new RadioSelectorView[] {
                new RadioSelectorView(R.id.myradio_0, presetSource),
                new RadioSelectorView(R.id.myradio_1, modeSelector),
                new RadioSelectorView(R.id.myradio_2, sourceSelector),
                new RadioSelectorView(R.id.myradio_3, presetSource2)
        });
        return new SoundExpPresetPopupAlt(options_list);
    }

    /**
     * Decides placement in showPopup: true opens the popup above-left of the anchor, false plain
     * above it.
     */
    abstract boolean showsAboveLeft();

    /**
     * Does nothing here; subclasses may override it.
     */
    public void refreshVisibility() {}

    @Override
    protected void onPopupCreated(Context context) {
        super.onPopupCreated(context);
        // The close view is looked up only after the superclass has created the popup content, and
        // a click on it dismisses this popup.
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
    }

    public final void showPopup(View view) {
        if (showsAboveLeft())
            showAboveLeft(view);
        else
            showAbove(view, 20);
    }

    /**
     * Replaces any previous callback; passing null means nothing is notified on dismiss.
     */
    public final void setListener(VoidCallback audiocallback) {
        callback = audiocallback;
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
        // The callback runs only after super.onDismissed has returned, and only when one is set.
        if (!(callback == null))
            callback.onAction();
    }

    // Members the status screen calls
    /**
     * The listening-mode editor lists the receiver's NRI modes when the receiver has sent its NRI
     * information, and the mode table's groups otherwise.
     */
    static boolean isNriView() {
        // Reads the current receiver state through CommandManager at each call, so the answer can
        // change between popup openings.
        return CommandManager.getInstance().getAvrState().info.getNriInfo() != null;
    }
}
