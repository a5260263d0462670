/*
 * Base for the sound-expansion controls: each binds one SettingItem, draws it from cached bitmaps,
 * turns touches into host calls or gestures, and answers value changes with a host refresh. The
 * static factories build one shared control, or array of controls, per field when the class
 * initializes, and group arrays list the parent before its children. Drawing shows nothing until
 * loadIcons has run, and releaseIcons frees the bitmaps. Each draw picks a base bitmap from the
 * modified and selected state, then layers the rotated icon, the extra icon and the highlight
 * overlay.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;
import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class ControlBase implements ItemRenderer, SoundValueListener {
    /**
     * The factories are declared before the controls because static fields initialize in textual
     * order; placed below them, they would still be null when createCenterImageItem and the other
     * factories pass them in.
     */
    static final BandLayoutFactory angleFactory = new AngleMarkerFactory();
    static final BandLayoutFactory msFactory = new MsMarkerFactory();
    static final BandLayoutFactory dbArcFactory = new DbArcMarkerFactory();
    static final BandLayoutFactory dbRangeFactory = new DbRangeMarkerFactory();
    static final BandLayoutFactory dbWideFactory = new DbBandLayoutFactory();

    // The controls the sound groups show
    static final ControlBase crossover = createCenterImageItem();
    static final ControlBase subWoofer = createStandingWaveItem();
    static final ControlBase centerChannel = createCenterLevelItem();
    static final ControlBase frontChannel = createPanoramaItem();
    static final ControlBase avrSetup = createDimensionItem();
    static final ControlBase surroundChannel = createCenterSpreadItem();
    static final ControlBase backSurroundChannel = createHeightGainItem();
    /**
     * Group arrays list the parent first, then its children in the order the parent's onSelect
     * passes their settings; here that is the group, then its second, third and first child.
     */
    static final ControlBase[] dimensionCorrection = createDistanceGroupItems();
    static final ControlBase phaseControlControl = createPhaseControlItem();
    static final ControlBase delayControl = createEffectItem();
    static final ControlBase subWooferLevel = createToneBassItem();
    static final ControlBase subWooferPhase = createToneTrebleItem();
    static final ControlBase netAudio = createSoundRetrieverAirItem();
    static final ControlBase[] presetEq = createToneGroupItems();
    static final ControlBase mld = createDialogEnhancementItem();
    static final ControlBase hfDamping = createSoundRetrieverItem();
    static final ControlBase playMode = createDualMonoItem();
    static final ControlBase channelLevel = createChannelLevelItem();
    static final ControlBase channelTrim = createDialogLevelItem();
    static final ControlBase rcdLevel = createDynamicRangeItem();
    static final ControlBase[] extendedPresetEq = createToneGroupVariantItems();
    static final ControlBase calEq = createEqualizerItem();
    static final ControlBase eqAutoSetAssist = createAutoLevelItem();
    static final ControlBase expertEq = createLoudnessItem();
    static final ControlBase[] eqOff = createVirtualSpItems();
    static final ControlBase[] calPresetEq = createToneItems();
    static final ControlBase[] levelRange = createVirtualSpWideItems();
    static final ControlBase peqAutoCal = createPqlsItem();
    static final ControlBase mcacc_speaker_setting = createCenterWidthItem();
    static final ControlBase mcacc_preset2 = createDigitalSafetyItem();
    static final ControlBase mcacc_preset3 = createFixedPcmItem();
    static final ControlBase crossoverForSub = createEffectItemAlt();
    static final ControlBase lfeLevel = createLfeItem();

    // 此控件所属的项目组
    protected SoundItemGroup binding;

    private BitmapCache tapIcon;  // 点击后300ms内显示的图标
    private BitmapCache selectedIcon; // 高亮且未选中时叠加显示的图标
    private BitmapCache idleIcon; // 未选中时的底图
    private BitmapCache activeIcon; // 选中时的底图
    private BitmapCache onIcon; // 设置已修改时的底图
    private BitmapCache rotateIcon; // 按角度旋转绘制的图标
    /**
     * Loaded only when the setting has a nonzero description id, and drawn over the rotated icon
     * with the same matrix.
     */
    private BitmapCache extraIcon;

    private final Paint iconPaint; // 绘制图标用
    private final Paint overlayPaint; // 禁用时覆盖的半透明遮罩
    private final Matrix drawMatrix; // 图标的缩放、旋转和平移
    private final RectF boundsRect; // 遮罩的绘制区域

    /**
     * These four fixed icon ids are the same for every control; only onIcon, rotateIcon and
     * extraIcon come from the setting.
     */
    private final int tapIconId;
    private final int idleIconId;
    private final int activeIconId;
    private final int selectedIconId;

    private final SettingItem params; // 此控件对应的设置项

    // 附加对象（如FeatureGroup）
    public Object attachment;

    // 用于标识是否高亮。
    private boolean highlighted;

    /**
     * Builds the paints, matrix and rect once per control, so the drawing methods allocate
     * nothing.
     */
    ControlBase(SettingItem params) {
        this.tapIconId = R.drawable.avr12_32k_ip_ic_1209;
        this.selectedIconId = R.drawable.avr12_32k_ip_ic_1208;
        this.idleIconId = R.drawable.avr12_32k_ip_ic_1191;
        this.activeIconId = R.drawable.avr12_32k_ip_ic_1192;
        this.attachment = null;
        this.highlighted = false;
        this.iconPaint = new Paint();
        this.overlayPaint = new Paint();
        this.drawMatrix = new Matrix();
        this.boundsRect = new RectF();

        this.params = params;

        // Android colors are ARGB, so this is alpha 0x80 over black, used for the disabled
        // overlay.
        this.overlayPaint.setColor(0x80000000);
    }

    /**
     * Tone is both source and target of the reset item, and the bass and treble dials stay
     * disabled until that item's setting reports hasValue().
     */
    static ControlBase[] createToneItems() {
        SettingItem tone = SoundExpManager.tone;
        ToneResetItem toneItem = new ToneResetItem(tone, tone);
        return new ControlBase[]{toneItem, new ZoneGuardItem(SoundExpManager.bass, toneItem), new ZoneGuardItemAlt(SoundExpManager.treble, toneItem)};
    }

    static PairedLabelView createPhaseControlItem() {
        return new PairedLabelView(SoundExpManager.fullband);
    }

    static PairedLabelView createSoundRetrieverItem() {
        return new PairedLabelView(SoundExpManager.soundRetriever);
    }

    static PairedLabelView createAutoLevelItem() {
        return new PairedLabelView(SoundExpManager.autoLevel);
    }

    static SimpleSoundView createEqualizerItem() {
        return new SimpleSoundView(SoundExpManager.geq);
    }

    static SimpleSoundView createStandingWaveItem() {
        return new SimpleSoundView(SoundExpManager.standingWave);
    }

    /**
     * The children are created first so the same instances sit in the parent and in the returned
     * array, letting the parent's onSelect list height and then sb.
     */
    static ControlBase[] createVirtualSpItems() {
        PairedLabelView sbItem = createVirtualSbItem();
        PairedLabelView heightItem = createVirtualHeightItem();
        return new ControlBase[]{new SimpleGroupTwoItem(SoundExpManager.virtualSp, heightItem, sbItem), heightItem, sbItem};
    }

    static CurveBandView createEffectItem() {
        return new PhaseControlItem(SoundExpManager.phaseControlPlusOption);
    }

    static CurveBandView createCenterImageItem() {
        return new XCurveSettingItem(SoundExpManager.xCurve, angleFactory);
    }

    static PairedLabelView createDialogEnhancementItem() {
        return new PairedLabelView(SoundExpManager.dialogEnhancement);
    }

    static PairedLabelView createDynamicRangeItem() {
        return new PairedLabelView(SoundExpManager.dynamicRange);
    }

    static PairedLabelView createDualMonoItem() {
        return new PairedLabelView(SoundExpManager.dualMono);
    }

    static SimpleSoundView createCenterSpreadItem() {
        return new SimpleSoundView(SoundExpManager.centerSpread);
    }

    /**
     * Like createVirtualSpItems, but with a wide child between height and sb. Each call builds new
     * children, so these are separate instances from the ones in eqOff.
     */
    static ControlBase[] createVirtualSpWideItems() {
        PairedLabelView sbItem = createVirtualSbItem();
        PairedLabelView heightItem = createVirtualHeightItem();
        PairedLabelView wideItem = new PairedLabelView(SoundExpManager.virtualWide);
        return new ControlBase[]{new SimpleGroupThreeItem(SoundExpManager.virtualSp, heightItem, wideItem, sbItem), heightItem, wideItem, sbItem};
    }

    static PairedLabelView createLoudnessItem() {
        return new PairedLabelView(SoundExpManager.loudness);
    }

    static CurveBandView createEffectItemAlt() {
        return new PhaseControlItemAlt(SoundExpManager.autoPhaseControlPlusOption);
    }

    static CurveBandView createCenterLevelItem() {
        return new ToggleSliderItemAlt(SoundExpManager.centerLevel, dbRangeFactory);
    }

    /**
     * The children come from the group's own fields, so the array shares the instances whose
     * isDisabled checks this group.
     */
    static ControlBase[] createToneGroupItems() {
        ToneGroup group = new ToneGroup();
        return new ControlBase[]{group, group.firstChild, group.secondChild, group.thirdChild, group.fourthChild};
    }

    static ControlBase[] createDistanceGroupItems() {
        DistanceGroup group = new DistanceGroup();
        return new ControlBase[]{group, group.secondChild, group.thirdChild, group.firstChild};
    }

    /**
     * Building this group reads the AVR state from CommandManager, so that state must be ready
     * when ControlBase initializes.
     */
    static ControlBase[] createToneGroupVariantItems() {
        ToneGroupVariant group = new ToneGroupVariant();
        return new ControlBase[]{group, group.firstChild, group.secondChild, group.thirdChild, group.fourthChild};
    }

    static PairedLabelView createDigitalSafetyItem() {
        return new PairedLabelView(SoundExpManager.digitalSafety);
    }

    static CurveBandView createLfeItem() {
        return new LfeItem(SoundExpManager.lfeLevel, dbWideFactory);
    }

    static DialSpanView createToneTrebleItem() {
        SettingItem treble = SoundExpManager.treble;
        return new ToneDelayItem(treble, treble);
    }

    static DialSpanView createToneBassItem() {
        SettingItem bass = SoundExpManager.bass;
        return new ToneDelayItemAlt(bass, bass);
    }

    static PairedLabelView createPqlsItem() {
        return new PairedLabelView(SoundExpManager.pqls);
    }

    static SimpleSoundView createFixedPcmItem() {
        return new SimpleSoundView(SoundExpManager.fixedPcm);
    }

    private static PairedLabelView createVirtualSbItem()
    {
        return new PairedLabelView(SoundExpManager.virtualSb);
    }

    static PairedLabelView createVirtualHeightItem()
    {
        return new PairedLabelView(SoundExpManager.virtualHeight);
    }

    static PairedLabelView createSoundRetrieverAirItem() {
        return new PairedLabelView(SoundExpManager.soundRetrieverAir);
    }

    static PairedLabelView createDimensionItem() {
        return new PairedLabelView(SoundExpManager.dimension);
    }

    static PairedLabelView createCenterWidthItem() {
        return new PairedLabelView(SoundExpManager.centerWidth);
    }

    static PairedLabelView createPanoramaItem() {
        return new PairedLabelView(SoundExpManager.panorama);
    }

    static SimpleSoundView createHeightGainItem() {
        return new SimpleSoundView(SoundExpManager.heightGain);
    }

    static CurveBandView createChannelLevelItem() {
        return new PhaseControlItemFlagged(SoundExpManager.autoPhaseControlPlusOption);
    }

    static CurveBandView createDialogLevelItem() {
        return new ToggleSliderItem(SoundExpManager.dialogControl, dbArcFactory);
    }

    /**
     * Each call wraps a new BitmapCache for the id and starts its default load; drawing checks
     * ensureLoaded before each use.
     */
    private static BitmapCache loadIcon(Resources resources, int id) {
        final BitmapCache icon = BitmapCache.forResource(resources, id);
        icon.loadDefault();
        return icon;
    }

    /**
     * Returns null so callers free and clear a field in one assignment; null fields are skipped,
     * so calling releaseIcons twice does no harm.
     */
    private static BitmapCache releaseIcon(BitmapCache bmp) {
        if (bmp != null) {
            bmp.recycle();
        }
        return null;
    }

    /**
     * Fits the icon to place: the scale is the place size over the decoded size, and the
     * translation centers the icon on place.x, place.y. For example, width 100 over a 50 px bitmap
     * scales by 2, and x 200 makes the icon start at 150. With rel true the cache is released
     * after drawing, as for the tap and highlight icons.
     */
    private void drawIcon(Canvas canvas, Placement place, BitmapCache icon, boolean rel) {
        // A missing or unloadable icon draws nothing instead of failing.
        if (icon != null && icon.ensureLoaded()) {
            float scaleX = place.width / icon.getDecodedWidth();
            float scaleY = place.height / icon.getDecodedHeight();
            float x = place.x - place.width / 2f;
            float y = place.y - place.height / 2f;

            Matrix matrix = this.drawMatrix;

            // drawMatrix is shared by every draw of this control, so it is reset before the new
            // transform is built.
            matrix.reset();
            matrix.postScale(scaleX, scaleY);
            matrix.postTranslate(x, y);

            icon.draw(canvas, matrix, iconPaint);

            if (rel) {
                icon.release();
            }
        }
    }

    /**
     * Null until setBinding supplies a group; getLabel, select and onValueChanged check for that.
     */
    public final SoundExpHost getCallback() {
        return this.binding == null ? null : this.binding.host;
    }

    /**
     * Unlike setStep, this sets the setting's index directly instead of going through changeValue.
     */
    void setValue(int value) {
        this.params.setCurrentIndex(value);
    }

    /**
     * Must run before anything can be drawn. The modified-state base bitmap comes from
     * getIconOffId and the rotated icon from getIconOnId. extraIcon keeps its old value when the
     * description id is 0.
     */
    public final void loadIcons(Resources resources) {
        this.tapIcon = loadIcon(resources, this.tapIconId);
        this.selectedIcon = loadIcon(resources, this.selectedIconId);
        this.idleIcon = loadIcon(resources, this.idleIconId);
        this.activeIcon = loadIcon(resources, this.activeIconId);
        this.onIcon = loadIcon(resources, this.params.getIconOffId());
        this.rotateIcon = loadIcon(resources, this.params.getIconOnId());
        if (this.params.getDescriptionId() != 0) {
            this.extraIcon = loadIcon(resources, this.params.getDescriptionId());
        }
    }

    @Override
    public final void drawTimed(Canvas canvas, Placement place, long time) {
        // Within the first 300 ms the tap icon is drawn and then released; after that the normal
        // unselected drawing resumes, so time 301 draws as drawSelected with false.
        if (time > 300)
            drawSelected(canvas, place, false);
        else
            drawIcon(canvas, place, this.tapIcon, true);
    }

    @Override
    public final void drawSelected(Canvas canvas, Placement place, boolean selected) {
        // A modified setting always shows onIcon, whatever the selected state.
        drawIcon(canvas, place,
                (this.params.isModified() ? this.onIcon : selected ? this.activeIcon : this.idleIcon),
                false);

        BitmapCache rotate = this.rotateIcon;
        if (rotate != null && rotate.ensureLoaded()) {
            float scaleX = place.width / rotate.getDecodedWidth();
            float scaleY = place.height / rotate.getDecodedHeight();
            float x = place.x - place.width / 2f;
            float y = place.y - place.height / 2f;
            float tx = place.width / 2f;
            float ty = place.height / 2f;

            // Only a selected draw updates place.angle, so later unselected draws keep the last
            // rotation stored in that Placement; the base getRotation returns 0.
            if (selected) {
                place.angle = this.getRotation();
            }

            Matrix matrix = this.drawMatrix;

            matrix.reset();
            matrix.postScale(scaleX, scaleY);
            // The rotation pivots on the center of the scaled icon before translation, so the icon
            // spins in place; Android Matrix takes the angle in degrees.
            matrix.postRotate(place.angle, tx, ty);
            matrix.postTranslate(x, y);

            rotate.draw(canvas, matrix, this.iconPaint);

            BitmapCache extra = this.extraIcon;
            // The extra icon reuses the rotated icon's matrix, including the scale taken from the
            // rotated icon's decoded size, and appears only while isInteractive is true.
            if (this.isInteractive() && extra != null && extra.ensureLoaded()) {
                extra.draw(canvas, matrix, this.iconPaint);
            }
        }

        // The highlight overlay is drawn only on unselected controls and is released after each
        // draw.
        if (highlighted && !selected) {
            drawIcon(canvas, place, this.selectedIcon, true);
        }
    }

    public final void setBinding(SoundItemGroup group) {
        this.binding = group;
    }

    @Override
    public void computeBounds(Placement place, RectF out) {
        // The bounds are centered on place; for example, x 200 with width 100 gives left 150 and
        // right 250.
        out.left = place.x - place.width / 2f;
        out.top = place.y - place.height / 2f;

        out.right = place.x + place.width / 2f;
        out.bottom = place.y + place.height / 2f;
    }

    @Override
    public void onValueChanged(SettingItem settings, int value, int stage) {
        // The setting, value and stage are ignored; any change only asks the bound host to
        // refresh.
        SoundExpHost host = this.getCallback();
        if (host != null) {
            host.refresh();
        }
    }

    public final void setHighlighted(boolean value) {
        this.highlighted = value;
    }

    /**
     * In item mode a touch is always consumed, but it reaches onGesture only when enabled.
     * Otherwise the action picks the host call (down activate, up release, any other deselect).
     * The touch is not consumed when unbound.
     */
    @Override
    public final boolean handleTouch(SoundExpViewBase view, Screen screen, TouchEvent event, Placement place) {
        boolean ret = false;

        if (view.isItemMode(screen)) {
            if (!this.isDisabled()) {
                // The boolean result of onGesture is not used here.
                onGesture(event, place);
            }

            ret = true;
        }
        else {
            SoundExpHost cb = this.getCallback();
            if (cb != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cb.onItemActivated(this, view);
                        break;
                    case MotionEvent.ACTION_UP:
                        cb.onItemReleased(this, view);
                        break;
                    // ACTION_MOVE and ACTION_CANCEL land here too, so a move during a press
                    // deselects through the host.
                    default:
                        cb.onItemDeselected(this);
                        break;
                }

                ret = true;
            }
        }

        return ret;
    }

    /**
     * Receives touches in item mode, but only while isDisabled is false.
     */
    public abstract boolean onGesture(TouchEvent event, Placement place);

    public final void releaseIcons() {
        this.tapIcon = releaseIcon(this.tapIcon);
        this.selectedIcon = releaseIcon(this.selectedIcon);
        this.idleIcon = releaseIcon(this.idleIcon);
        this.activeIcon = releaseIcon(this.activeIcon);
        this.onIcon = releaseIcon(this.onIcon);
        this.rotateIcon = releaseIcon(this.rotateIcon);
        this.extraIcon = releaseIcon(this.extraIcon);
    }

    /**
     * This method is not final, so subclass overrides also apply to the four apply helpers below.
     */
    void setStep(int step) {
        this.params.changeValue(step);
    }

    /**
     * Draws the half-transparent overlay only while isDisabled is true, over the rectangle from
     * computeBounds, which subclasses may override; enabled controls draw nothing here.
     */
    protected final void drawHighlight(Canvas canvas, Placement place) {
        if (this.isDisabled()) {
            this.computeBounds(place, this.boundsRect);
            canvas.drawRect(this.boundsRect, this.overlayPaint);
        }
    }

    public final void setSelected(boolean values) {
        // Selecting registers this control as the setting's change listener and deselecting clears
        // it; either way this happens before the active flag changes.
        this.params.setChangeListener(values ? this : null);
        this.params.setActive(values);
    }

    /**
     * Maps to the setting's pending flag, not to setActive, which setSelected uses.
     */
    final void setActive(boolean values) {
        this.params.setPending(values);
    }

    /**
     * Reports the setting's modified state, the same test drawSelected uses to choose onIcon.
     */
    public final boolean isActive() {
        return this.params.isModified();
    }

    public final String getLabel() {
        SoundExpHost host = this.getCallback();
        // The resources are null when the control is unbound, and the setting supplies the name in
        // that case.
        return this.params.getName(host == null ? null : host.getResources());
    }

    /**
     * Returns the setting's icon id, not its index; getLevel gives the index.
     */
    public final int getValue() {
        return this.params.getIconId();
    }

    public final SettingItem getParams() {
        return this.params;
    }

    /**
     * Overridable hook; returning false keeps extraIcon from being drawn in drawSelected.
     */
    public boolean isInteractive() {
        return true;
    }

    /**
     * Overridable hook; its value is stored into place.angle on selected draws.
     */
    public float getRotation() {
        return 0f;
    }

    /**
     * Child controls override this to follow their parent; true draws the overlay and keeps
     * touches from reaching onGesture.
     */
    public boolean isDisabled() {
        return false;
    }

    /**
     * host.onItemSelected runs before onSelect, and onSelect runs only when bound. Subclass
     * overrides rely on this when they call getCallback() without a null check.
     */
    final void select() {
        SoundExpHost host = this.getCallback();
        if (host != null) {
            host.onItemSelected(this);
            this.onSelect();
        }
    }

    /**
     * Empty by default; subclasses open their settings screens here.
     */
    void onSelect() {}

    final int getLevel() {
        return this.params.getIndex();
    }

    final void clearFlag() {
        this.params.setFlag(false);
    }

    /**
     * ZoneGuardItem and ZoneGuardItemAlt use this to decide whether they are enabled.
     */
    final boolean isMaxed() {
        return this.params.hasValue();
    }

    /**
     * Each apply helper reads a value from params and passes it through setStep to the setting's
     * changeValue.
     */
    final void applyMinValue() {
        this.setStep(this.params.maxValue);
    }

    final void applyMaxValue() {
        this.setStep(this.params.stepValue);
    }

    final void applyCurrentValue() {
        this.setStep(this.params.getInitialIndex());
    }

    final void applyOtherValue() {
        this.setStep(this.params.getCurrentId());
    }

    /**
     * Decimal text of the index; for example, index 3 gives "3".
     */
    String getLevelText() {
        return String.valueOf(this.params.getIndex());
    }
}
