/*
 * Holds the sound-settings catalogue as static state: option sets made of value/label pairs, item
 * presets built through ItemBuilder, and the SettingItem objects built from them in the static
 * initializer. Several choice sets and defaults are picked by asking CommandManager whether
 * AvrController2 is the current command, so they follow whichever controller is current when this
 * class is first loaded and are not rebuilt afterwards. At run time, current() and getChoice()
 * pick the phase control item for the current controller, and isFlagSet() reads feature flags from
 * the connected device's status. A single weakly held listener receives every item passed to
 * notifyItemSelected(), and the static getters hand out CommandManager's controller instances by
 * class.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;

/**
 * Declared abstract and holding only static members, so it acts as a namespace of shared items and
 * cannot be instantiated directly.
 */
public abstract class SoundExpManager {
   /**
    * Weak reference to the one registered SoundItemSelectListener, or null when none is set; only
    * setListener() replaces it and only notifyItemSelected() reads it.
    */
   static Reference listenerRef = null;
   static int revision = 0;
   /**
    * Keys are boxed Integer ids; findById() casts each stored value to SettingItem, so anything
    * put here must be a SettingItem or the lookup throws ClassCastException.
    */
   static final Map itemsById = new HashMap();
   /** The uid the next SettingItem takes; SettingItem's constructor advances it. */
   static int nextUid = 0;
   /**
    * Shared option objects with values 0 and 1, reused as entries of many sets below. Their field
    * initializers come before the static block, so both are already assigned when the block runs
    * and puts them into sets.
    */
   public static final IntLabelOption off = new IntLabelOption(0, "OFF");
   public static final IntLabelOption on = new IntLabelOption(1, "ON");
   static final OptionSet onOffChoices;
   /**
    * Assigned in the static block with values 0 and 1, the same values as off and on, so a raw
    * value alone cannot tell AUTO from OFF; only the option set it is looked up in decides the
    * label.
    */
   public static final IntLabelOption auto;
   public static final IntLabelOption manual;
   private static final OptionSet autoManualChoices;
   static final ItemConfig pqlsPreset;
   static final OptionSet autoChoices;
   public static final SettingItem pqlsOn;
   public static final SettingItem pqlsOff;
   public static final SettingItem pqlsAuto;
   private static final ItemConfig geqPreset;
   public static final SettingItem geq;
   private static final ItemConfig standingWavePreset;
   public static final SettingItem standingWave;
   public static final SettingItem fullbandFilter;
   private static final OptionSet fullbandChoices;
   public static final SettingItem fullband;
   private static ItemConfig bassPreset;
   public static final SettingItem bass;
   private static ItemConfig treblePreset;
   public static final SettingItem treble;
   private static final ItemConfig tonePreset;
   public static final SettingItem tone;
   private static final ItemConfig soundRetrieverPreset;
   public static final SettingItem soundRetriever;
   private static final ItemConfig dnrPreset;
   public static final SettingItem dnr;
   public static final SettingItem pqlsFlat;
   public static final SettingItem pqlsOnly;
   private static final OptionSet eqBandChoices;
   private static final OptionSet eqStepChoices;
   public static final SettingItem eqBands;
   public static final SettingItem eqSteps;
   public static final SettingItem hiBit32;
   public static final SettingItem hiBit24;
   public static final SettingItem hiBit32Alt;
   public static final SettingItem hiBit24Alt;
   static final ItemConfig digitalFilterPreset;
   public static final SettingItem slowSharpShort;
   public static final SettingItem slowSharp;
   public static final SettingItem virtualSb;
   /**
    * Typed as VirtualSpItemBase but assigned a ToneItemTwo, so ToneItemTwo must be a subtype of
    * it.
    */
   public static final VirtualSpItemBase virtualHeight;
   public static final SettingItem virtualWide;
   private static final ItemConfig virtualSpPreset;
   public static final SettingItem virtualSp;
   public static final SettingItem virtualSpAlt;
   private static final ItemConfig virtualDepthPreset;
   private static final OptionSet virtualDepthChoices;
   public static final SettingItem virtualDepth;
   private static final ItemConfig bgcPreset;
   public static final SettingItem bgc;
   private static final ItemConfig phaseControlPlusPreset;
   private static final ItemConfig phaseControlPlus;
   private static final ItemConfig autoPhaseControlPlus;
   /**
    * The two phase control items that current() chooses between: one with plain levels 0 to 16,
    * one with an extra AUTO entry.
    */
   static final SettingItem phaseControlPlusOption;
   static final SettingItem autoPhaseControlPlusOption;
   private static final ItemConfig xCurvePreset;
   public static final SettingItem xCurve;
   private static final ItemConfig audioScalerPreset;
   public static final SettingItem audioScaler;
   private static final ItemConfig upsamplingPreset;
   private static final OptionSet upsamplingChoices;
   private static final OptionSet upsamplingChoicesAlt;
   public static final SettingItem upsampling;
   static final ItemConfig lfeAttPreset;
   static final ItemConfig lfeAttFy17Preset;
   private static final OptionSet lfeLevelChoices;
   private static final OptionSet lfeLevelChoicesAlt;
   static final OptionSet lfeLevelChoicesInf;
   public static final SettingItem lfeLevel;
   public static final SettingItem lfeLevelAlt;
   public static final SettingItem lfeLevelInf;
   private static final ItemConfig dialogControlPreset;
   public static final SettingItem dialogControl;
   /**
    * Items built from makePreset with index -1 and a CommandSettingItem feature constant; the
    * first six carry a feature CommandManager handles, the rest carry NOT_SENT.
    */
   public static final SettingItem loudness, dialogEnhancement, pqls, centerLevel, centerSpread, soundRetrieverAir;
   public static final SettingItem dynamicRange, dualMono, digitalSafety, fixedPcm, dimension, centerWidth, panorama, heightGain, autoLevel;

   /**
    * Converts the resource's CharSequence to a String, passing a null text through as null rather
    * than turning it into the text "null".
    */
   static String getString(Resources resources, int resId) {
      CharSequence text = resources.getText(resId);
      return text == null?null:text.toString();
   }

   /**
    * Boxes the id and looks it up in itemsById; an id that was never stored gives null, which
    * callers must handle.
    */
   public static SettingItem findById(int id) {
      return (SettingItem)itemsById.get(Integer.valueOf(id));
   }

   /**
    * Fixes the general icon, disabled icon, type drawable and colour, and takes name, description,
    * on/off icons and index from the caller. Note the argument order: the off icon comes before
    * the on icon, and index comes before the description id, so swapped arguments still compile.
    */
   private static ItemConfig makeSwitchPreset(int nameResId, int iconOffResId, int iconOnResId, int index, int descriptionResId) {
      ItemBuilder builder = new ItemBuilder();
      builder.nameResId = nameResId;
      builder.descriptionResId = descriptionResId;
      builder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1235;
      builder.iconOnResId = iconOnResId;
      builder.iconOffResId = iconOffResId;
      builder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1206;
      builder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1216;
      builder.color = -16761676;
      builder.index = index;
      return builder.build();
   }

   /**
    * Uses one fixed pair of avr13 drawables as on/off icons and passes the off one first, matching
    * makeSwitchPreset's parameter order; audioScaler and upsampling call makeSwitchPreset directly
    * with their own pairs.
    */
   private static ItemConfig makeBandPreset(int nameResId, int descriptionResId, int index) {
      return makeSwitchPreset(nameResId, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1622, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1612, index, descriptionResId);
   }

   /**
    * Unlike makeSwitchPreset, this never assigns type, so the preset keeps whatever type
    * ItemBuilder starts with. Used for the hiBit presets and every CommandSettingItem preset.
    */
   private static ItemConfig makePreset(int nameResId, int descriptionResId, int index) {
      ItemBuilder builder = new ItemBuilder();
      builder.nameResId = nameResId;
      builder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1227;
      builder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1146;
      builder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1171;
      builder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1198;
      builder.descriptionResId = descriptionResId;
      builder.color = -16761676;
      builder.index = index;
      return builder.build();
   }

   /**
    * Sets a literal title instead of a name resource id and assigns no index; bass and treble are
    * the callers, each passing its own on/off icons and description.
    */
   private static ItemConfig makeNamedLabelPreset(String title, int iconOnResId, int iconOffResId, int descriptionResId) {
      ItemBuilder builder = new ItemBuilder();
      builder.title = title;
      builder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1223;
      builder.iconOnResId = iconOnResId;
      builder.iconOffResId = iconOffResId;
      builder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1194;
      builder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1211;
      builder.color = -7790452;
      builder.descriptionResId = descriptionResId;
      return builder.build();
   }

   /**
    * Builds a preset with the same icons, type, colour and description as the phase control plus
    * builder in the static block, varying only the literal title and the index.
    */
   private static ItemConfig makeNamedPreset(String title, int index) {
      ItemBuilder builder = new ItemBuilder();
      builder.title = title;
      builder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1233;
      builder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1152;
      builder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1177;
      builder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1204;
      builder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1214;
      builder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_phasecontrol_plus;
      builder.color = -5270770;
      builder.index = index;
      return builder.build();
   }

   // Forwards the item to the registered listener if it is still alive.
   static void notifyItemSelected(SettingItem item) {
      // Stays null until setListener() is first called with a non-null listener, so notifications
      // before that are dropped.
      if(listenerRef != null) {
         SoundItemSelectListener listener = (SoundItemSelectListener)listenerRef.get();
         // The listener may have been garbage collected since registration, in which case the item
         // is dropped without error.
         if(listener != null) {
            listener.onItemSelected(item);
         }
      }
   }

   public static void setListener(SoundItemSelectListener listener) {
      // Only one listener is held at a time; a new call replaces the previous one and null clears
      // it. Because of the WeakReference the caller must keep its own strong reference, or
      // notifications stop once the listener is collected.
      listenerRef = listener == null?null:new WeakReference(listener);
   }

   public static boolean isActive() {
      // Delegates to the phase item chosen by current(). current() returns null when none of
      // Fy13Avr, AvrDevice or AvrController2 is current, so this needs one of them current to get
      // a result.
      return current().isModified();
   }

   // Reads the flag from the device status when available, otherwise returns the given default.
   // selectedFlags holds the AUA reply's set features, index for index with the availableFlags
   // that isSettingLocked reads.
   public static boolean isFlagSet(int index, boolean defaultValue) {
      // When not connected the caller's default is returned unchanged; when connected the default
      // is discarded and the device flag alone decides.
      if(CommandManager.getInstance().isConnected()) {
         boolean[] flags = CommandManager.getInstance().getAvrState().status.selectedFlags;
         // An index outside the array gives false, not the default: with three flags, index 5
         // yields false even when true was passed in.
         defaultValue = index >= 0 && index < flags.length && flags[index];
      }

      return defaultValue;
   }

   public static SettingItem current() {
      // The tests run in order and the first match wins, so Fy13Avr is checked before AvrDevice
      // and AvrController2. Fy13Avr and AvrController2 both give the item with AUTO plus 0 to 16,
      // AvrDevice gives the plain 0 to 16 item, and any other controller gives null.
      return CommandManager.getInstance().isCurrentCommand(Fy13Avr.class)?autoPhaseControlPlusOption:(CommandManager.getInstance().isCurrentCommand(AvrDevice.class)?phaseControlPlusOption:(CommandManager.getInstance().isCurrentCommand(AvrController2.class)?autoPhaseControlPlusOption:null));
   }

   public static IntLabelOption getChoice(int value) {
      // Maps a raw value through the option set of the phase item for the current controller; with
      // AvrController2 current, 97 finds the AUTO entry, while with AvrDevice current 97 is not in
      // the set.
      return current().findOption(value);
   }

   static AvrMemory getAvrState() {
      return CommandManager.getInstance().getAvrState();
   }

   static CommandManager getCommandManager() {
      return CommandManager.getInstance();
   }

   static AvrController2 getAvrController2() {
      // Each getter asks CommandManager on every call and keeps nothing, so the result always
      // reflects the controller CommandManager holds at that moment.
      return CommandManager.getInstance().getCommand(AvrController2.class);
   }

   static Fy13Avr getFy13Avr() {
      return CommandManager.getInstance().getCommand(Fy13Avr.class);
   }

   // The feature and profile roles are held by AvrControl and Fy16Receiver.
   static AvrControl getAvrFeatures() {
      return CommandManager.getInstance().getCommand(AvrControl.class);
   }

   static Fy16Receiver getAvrProfile() {
      return CommandManager.getInstance().getCommand(Fy16Receiver.class);
   }

   static AvrDevice getAuSetting() {
      return CommandManager.getInstance().getCommand(AvrDevice.class);
   }

   static AvScalerDevice getAvScaler() {
      return CommandManager.getInstance().getCommand(AvScalerDevice.class);
   }

   /**
    * Returns the same AvrControl lookup as getAvrFeatures(); getBarController() likewise repeats
    * getAvrProfile().
    */
   static AvrControl getAudioController() {
      return CommandManager.getInstance().getCommand(AvrControl.class);
   }

   static Fy16Receiver getBarController() {
      return CommandManager.getInstance().getCommand(Fy16Receiver.class);
   }

   // Symmetric "+n ... 0 ... -n" scale; the value mapping depends on the connected model.
   private static OptionSet buildGainChoices() {
      // 21 entries give labels "+10" down to "-10", 13 entries give "+6" down to "-6"; (count - 1)
      // / 2 is 10 or 6, the position labelled "0".
      int count = CommandManager.getInstance().isCurrentCommand(AvrController2.class)?21:13;
      IntLabelOption[] options = new IntLabelOption[count];

      for(int position = 0; position < options.length; ++position) {
         // Value and label are derived independently. With AvrController2 the value is 10 -
         // position, the signed level sent: position 0 carries 10 under label "+10", position 20 -10.
         // Otherwise the value is count - 1 - position: position 0 is 12 ("+6"), position 6 is 6
         // ("0"), position 12 is 0 ("-6"). supports() is asked again for each entry, so the value
         // mapping follows its answer at that step.
         options[position] = new IntLabelOption(CommandManager.getInstance().isCurrentCommand(AvrController2.class)?10 - position:count - 1 - position, position == (count - 1) / 2?"0":(position < (count - 1) / 2?"+" + ((count - 1) / 2 - position):"-" + (position - (count - 1) / 2)));
      }

      return new OptionSet(options);
   }

   /**
    * Seventeen entries whose value and label are both the position, 0 to 16.
    */
   private static OptionSet buildIndexChoices() {
      IntLabelOption[] options = new IntLabelOption[17];

      for(int position = 0; position < options.length; ++position) {
         options[position] = new IntLabelOption(position, "" + position);
      }

      return new OptionSet(options);
   }

   private static OptionSet buildAutoIndexChoices() {
      // Eighteen entries: AUTO with value 97 first, then values 0 to 16 shifted by one position,
      // so position 1 holds 0 and position 17 holds 16. Value 97 lies outside 0 to 16 and cannot
      // collide with a level.
      IntLabelOption[] options = new IntLabelOption[18];
      options[0] = new IntLabelOption(97, "AUTO");

      for(int position = 1; position < options.length; ++position) {
         options[position] = new IntLabelOption(position - 1, "" + (position - 1));
      }

      return new OptionSet(options);
   }

   private static OptionSet buildNegativeHalfStepChoices() {
      IntLabelOption[] options = new IntLabelOption[7];
      // The shared off option takes position 0 with value 0, so the set has no "-0.0" entry.
      options[0] = off;

      for(int position = 1; position < options.length; ++position) {
         // A float is concatenated, so position 1 gives "-0.5", position 2 "-1.0" and position 6
         // "-3.0"; whole steps keep the ".0". Values run 1 to 6.
         options[position] = new IntLabelOption(position, "-" + 0.5F * (float)position);
      }

      return new OptionSet(options);
   }

   private static OptionSet buildPositiveChoices() {
      IntLabelOption[] options = new IntLabelOption[7];
      // Same layout as the half-step set, OFF at value 0 first, but labels are whole numbers.
      options[0] = off;

      for(int position = 1; position < options.length; ++position) {
         // Position 1 gives value 1 labelled "+1", up to value 6 labelled "+6".
         options[position] = new IntLabelOption(position, "+" + position);
      }

      return new OptionSet(options);
   }

   static {
      // Runs once when the class loads, in text order: each option set and preset must be assigned
      // before the item built from it. The CommandManager checks in this block see only the
      // controller current at that moment.
      onOffChoices = new OptionSet(new IntLabelOption[]{off, on});
      auto = new IntLabelOption(0, "AUTO");
      manual = new IntLabelOption(1, "MANUAL");
      autoManualChoices = new OptionSet(new IntLabelOption[]{auto, manual});
      ItemBuilder pqlsBuilder = new ItemBuilder();
      pqlsBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_pqls;
      pqlsBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1228;
      pqlsBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1147;
      pqlsBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1172;
      pqlsBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1199;
      pqlsBuilder.type = 0;
      pqlsBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_pqls;
      pqlsBuilder.color = -14841588;
      pqlsBuilder.index = 8;
      pqlsPreset = pqlsBuilder.build();
      // OFF at value 0 and a new AUTO option at value 1; this AUTO option is a different object
      // from the auto field, which has value 0.
      autoChoices = new OptionSet(new IntLabelOption[]{off, new IntLabelOption(1, "AUTO")});
      pqlsOn = new SurroundItem(1);
      pqlsOff = new SurroundItem(0);
      pqlsAuto = new SurroundItem(1);
      ItemBuilder geqBuilder = new ItemBuilder();
      geqBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_geq;
      geqBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1230;
      geqBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1149;
      geqBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1174;
      geqBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1201;
      geqBuilder.type = 0;
      geqBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_geq;
      geqBuilder.color = -7918077;
      geqBuilder.index = 12;
      geqPreset = geqBuilder.build();
      // The third argument is 1 unless AvrController2 is current at class load, in which case it
      // is 0.
      geq = new SoundSettingItem(geqPreset, onOffChoices, !CommandManager.getInstance().isCurrentCommand(AvrController2.class)?1:0);
      ItemBuilder standingWaveBuilder = new ItemBuilder();
      standingWaveBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_standingwave;
      standingWaveBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1229;
      standingWaveBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1148;
      standingWaveBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1173;
      standingWaveBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1200;
      standingWaveBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_standingwave;
      standingWaveBuilder.color = -16751194;
      standingWaveBuilder.index = 13;
      standingWavePreset = standingWaveBuilder.build();
      standingWave = new ExpModeItem(standingWavePreset, onOffChoices);
      // fullbandFilter takes the plain OFF/ON set, while fullband takes a three-entry set that
      // adds FULLBAND at value 2.
      fullbandFilter = new NegatedFlagSetting(onOffChoices);
      fullbandChoices = new OptionSet(new IntLabelOption[]{off, on, new IntLabelOption(2, "FULLBAND")});
      fullband = new FlagItemWithIcon(fullbandChoices);
      bassPreset = makeNamedLabelPreset("Bass", jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1138, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1163, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_tone_bass);
      // 6 and 10 equal (count - 1) / 2 for the 13- and 21-entry gain sets, the position labelled
      // "0"; each call to buildGainChoices() makes a new set, so bass and treble do not share one.
      bass = new FloatSliderSetting(bassPreset, buildGainChoices(), !CommandManager.getInstance().isCurrentCommand(AvrController2.class)?6:10);
      treblePreset = makeNamedLabelPreset("Treble", jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1139, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1164, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_tone_treble);
      // Same position choice as bass, applied to treble's own freshly built gain set.
      treble = new SecondSliderSetting(treblePreset, buildGainChoices(), !CommandManager.getInstance().isCurrentCommand(AvrController2.class)?6:10);
      ItemBuilder toneBuilder = new ItemBuilder();
      toneBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_tone;
      toneBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1223;
      toneBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1137;
      toneBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1162;
      toneBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1194;
      toneBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_tone;
      toneBuilder.color = -7790452;
      toneBuilder.index = 0;
      tonePreset = toneBuilder.build();
      // Value 0 is labelled BYPASS here instead of reusing off, while value 1 reuses the shared on
      // option.
      tone = new ToggleSetting(tonePreset, new OptionSet(new IntLabelOption[]{new IntLabelOption(0, "BYPASS"), on}));
      ItemBuilder soundRetrieverBuilder = new ItemBuilder();
      soundRetrieverBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_soundretriever;
      soundRetrieverBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1231;
      soundRetrieverBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1150;
      soundRetrieverBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1175;
      soundRetrieverBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1202;
      soundRetrieverBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_soundretriever;
      soundRetrieverBuilder.color = -8648953;
      soundRetrieverBuilder.index = 11;
      soundRetrieverPreset = soundRetrieverBuilder.build();
      soundRetriever = new ThirdSliderSetting(soundRetrieverPreset, onOffChoices);
      ItemBuilder dnrBuilder = new ItemBuilder();
      dnrBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_dnr;
      dnrBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1226;
      dnrBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1145;
      dnrBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1170;
      dnrBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1197;
      dnrBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_dnr;
      dnrBuilder.color = -9367234;
      dnrBuilder.index = 14;
      dnrPreset = dnrBuilder.build();
      dnr = new ValueSetting(dnrPreset, onOffChoices);
      // Each gets its own two-entry set: pqlsFlat labels value 1 FLAT, and pqlsOnly builds a new
      // ON option rather than reusing on, giving a separate object with the same value and label.
      pqlsFlat = new AvailabilityButton(new OptionSet(new IntLabelOption[]{off, new IntLabelOption(1, "FLAT")}));
      pqlsOnly = new ExpStateToggle(new OptionSet(new IntLabelOption[]{off, new IntLabelOption(1, "ON")}));
      // Six entries with values 0 to 5 in order: OFF, FLAT and UP1 to UP4.
      eqBandChoices = new OptionSet(new IntLabelOption[]{off, new IntLabelOption(1, "FLAT"), new IntLabelOption(2, "UP1"), new IntLabelOption(3, "UP2"), new IntLabelOption(4, "UP3"), new IntLabelOption(5, "UP4")});
      // Values skip 1: OFF is 0 and labels "1" to "4" carry values 2 to 5, so the label "1" holds
      // value 2.
      eqStepChoices = new OptionSet(new IntLabelOption[]{off, new IntLabelOption(2, "1"), new IntLabelOption(3, "2"), new IntLabelOption(4, "3"), new IntLabelOption(5, "4")});
      eqBands = new ConnectedToggleA(eqBandChoices);
      eqSteps = new ConnectedToggleB(eqStepChoices);
      // The hiBit items use index 16 for 32 and 17 for 24; the Alt pair below uses the same names,
      // descriptions and indices but takes its on/off icons from makeBandPreset.
      hiBit32 = new ModeTwoToggleA(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_hibit32, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_hibit32, 16));
      hiBit24 = new ModeOneToggleA(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_hibit24, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_hibit24, 17));
      hiBit32Alt = new ModeTwoToggleB(makeBandPreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_hibit32, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_hibit32, 16));
      hiBit24Alt = new ModeOneToggleB(makeBandPreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_hibit24, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_hibit24, 17));
      ItemBuilder digitalFilterBuilder = new ItemBuilder();
      digitalFilterBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_digitalfilter;
      digitalFilterBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1235;
      digitalFilterBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1154;
      digitalFilterBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1179;
      digitalFilterBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1206;
      digitalFilterBuilder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1216;
      digitalFilterBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_digitalfilter;
      digitalFilterBuilder.color = -16761676;
      digitalFilterBuilder.index = 19;
      digitalFilterPreset = digitalFilterBuilder.build();
      // Two ModeSetting items: one with SLOW, SHARP and SHORT at values 0 to 2, the other with
      // SLOW and SHARP only.
      slowSharpShort = new ModeSetting(new OptionSet(new IntLabelOption[]{new IntLabelOption(0, "SLOW"), new IntLabelOption(1, "SHARP"), new IntLabelOption(2, "SHORT")}));
      slowSharp = new ModeSetting(new OptionSet(new IntLabelOption[]{new IntLabelOption(0, "SLOW"), new IntLabelOption(1, "SHARP")}));
      // These three items are built from a title string alone, with no preset or option set given
      // here.
      virtualSb = new ToneItemOne("Virtual SB");
      virtualHeight = new ToneItemTwo("Virtual Height");
      virtualWide = new ExpLevelItem("Virtual Wide");
      ItemBuilder virtualSpBuilder = new ItemBuilder();
      virtualSpBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_virtualsp;
      virtualSpBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1224;
      virtualSpBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1140;
      virtualSpBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1165;
      virtualSpBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1195;
      virtualSpBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_virtualsp;
      virtualSpBuilder.color = -16288382;
      virtualSpBuilder.index = 3;
      virtualSpPreset = virtualSpBuilder.build();
      // virtualSp and virtualSpAlt share the same preset object but take different choice sets,
      // OFF/ON and AUTO/MANUAL.
      virtualSp = new ExpCompositeToggle(virtualSpPreset, onOffChoices);
      virtualSpAlt = new ExpVolumeItem(virtualSpPreset, autoManualChoices);
      ItemBuilder virtualDepthBuilder = new ItemBuilder();
      virtualDepthBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_virtualdepth;
      virtualDepthBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1225;
      virtualDepthBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1144;
      virtualDepthBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1169;
      virtualDepthBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1196;
      virtualDepthBuilder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1212;
      virtualDepthBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_virtualdepth;
      virtualDepthBuilder.color = -16478368;
      virtualDepthBuilder.index = 7;
      virtualDepthPreset = virtualDepthBuilder.build();
      // Four levels with values 0 to 3: OFF, MIN, MID and MAX.
      virtualDepthChoices = new OptionSet(new IntLabelOption[]{off, new IntLabelOption(1, "MIN"), new IntLabelOption(2, "MID"), new IntLabelOption(3, "MAX")});
      virtualDepth = new ExpFilterItem(virtualDepthPreset, virtualDepthChoices);
      ItemBuilder bgcBuilder = new ItemBuilder();
      bgcBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_bgc;
      bgcBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1222;
      bgcBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1136;
      bgcBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1161;
      bgcBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1193;
      bgcBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_bgc;
      bgcBuilder.color = -10090085;
      bgcBuilder.index = 23;
      bgcPreset = bgcBuilder.build();
      bgc = new ExpGainItem(bgcPreset, onOffChoices);
      ItemBuilder phaseControlPlusBuilder = new ItemBuilder();
      phaseControlPlusBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_phasecontrol_plus;
      phaseControlPlusBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1233;
      phaseControlPlusBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1152;
      phaseControlPlusBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1177;
      phaseControlPlusBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1204;
      phaseControlPlusBuilder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1214;
      phaseControlPlusBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_phasecontrol_plus;
      phaseControlPlusBuilder.color = -5270770;
      phaseControlPlusBuilder.index = 10;
      phaseControlPlusPreset = phaseControlPlusBuilder.build();
      // Both phase presets come from makeNamedPreset; the plain one gets index -1, the auto one
      // 10, the same index the phase control plus builder sets.
      phaseControlPlus = makeNamedPreset("Phase Control Plus", -1);
      autoPhaseControlPlus = makeNamedPreset("Auto Phase Control Plus", 10);
      // Each item gets its own newly built set, the plain one 0 to 16 and the auto one AUTO at 97
      // plus 0 to 16.
      phaseControlPlusOption = new ExpMuteItem(phaseControlPlus, buildIndexChoices());
      autoPhaseControlPlusOption = new ExpMuteModeItem(autoPhaseControlPlus, buildAutoIndexChoices());
      ItemBuilder xCurveBuilder = new ItemBuilder();
      xCurveBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_xcurve;
      xCurveBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1234;
      xCurveBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1153;
      xCurveBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1178;
      xCurveBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1205;
      xCurveBuilder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1215;
      xCurveBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_xcurve;
      xCurveBuilder.color = -10972647;
      xCurveBuilder.index = 22;
      xCurvePreset = xCurveBuilder.build();
      xCurve = new ExpDepthItem(xCurvePreset, buildNegativeHalfStepChoices());
      // Index 20 with the AUTO/MANUAL set; the avr13 on/off icons are passed off first, as
      // makeSwitchPreset expects.
      audioScalerPreset = makeSwitchPreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_audioscaler, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1621, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1611, 20, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_audioscaler);
      audioScaler = new ExpTrebleItem(audioScalerPreset, autoManualChoices);
      upsamplingPreset = makeSwitchPreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_upsampling, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1623, jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1613, 21, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_upsampling);
      upsamplingChoices = new OptionSet(new IntLabelOption[]{off, new IntLabelOption(1, "x2"), new IntLabelOption(2, "x4")});
      upsamplingChoicesAlt = new OptionSet(new IntLabelOption[]{new IntLabelOption(0, "x1"), new IntLabelOption(1, "x2"), new IntLabelOption(2, "x4")});
      // Both sets use values 0, 1 and 2 and differ only in the label of 0: "x1" when
      // AvrController2 is current at class load, "OFF" otherwise.
      upsampling = new ExpBassItem(upsamplingPreset, CommandManager.getInstance().isCurrentCommand(AvrController2.class)?upsamplingChoicesAlt:upsamplingChoices);
      ItemBuilder lfeAttBuilder = new ItemBuilder();
      lfeAttBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_lfeatt;
      lfeAttBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1227;
      lfeAttBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1624;
      lfeAttBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1614;
      lfeAttBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1198;
      lfeAttBuilder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_se_1628;
      lfeAttBuilder.color = -11331645;
      lfeAttBuilder.index = 18;
      lfeAttBuilder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_lfeatt;
      lfeAttPreset = lfeAttBuilder.build();
      // Built the same way as the LFE attenuation preset above, with the same index, icons, colour
      // and description, differing only in the name resource.
      ItemBuilder lfeAttFy17Builder = new ItemBuilder();
      lfeAttFy17Builder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_lfeattfy17;
      lfeAttFy17Builder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1227;
      lfeAttFy17Builder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1624;
      lfeAttFy17Builder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_po_1614;
      lfeAttFy17Builder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1198;
      lfeAttFy17Builder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr13_32k_ip_se_1628;
      lfeAttFy17Builder.color = -11331645;
      lfeAttFy17Builder.index = 18;
      lfeAttFy17Builder.descriptionResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_lfeatt;
      lfeAttFy17Preset = lfeAttFy17Builder.build();
      // Values run against the labels: -1 is OFF, 8 is "-20", 7 "-15", 6 "-10", 5 "-5" and 0 is
      // "0", so a larger value means a deeper cut, not a larger label.
      lfeLevelChoices = new OptionSet(new IntLabelOption[]{new IntLabelOption(-1, "OFF"), new IntLabelOption(8, "-20"), new IntLabelOption(7, "-15"), new IntLabelOption(6, "-10"), new IntLabelOption(5, "-5"), new IntLabelOption(0, "0")});
      // Extends the first set with values 4 to 1 labelled "-4" to "-1", giving ten entries with
      // "0" still last.
      lfeLevelChoicesAlt = new OptionSet(new IntLabelOption[]{new IntLabelOption(-1, "OFF"), new IntLabelOption(8, "-20"), new IntLabelOption(7, "-15"), new IntLabelOption(6, "-10"), new IntLabelOption(5, "-5"), new IntLabelOption(4, "-4"), new IntLabelOption(3, "-3"), new IntLabelOption(2, "-2"), new IntLabelOption(1, "-1"), new IntLabelOption(0, "0")});
      // Same ten values and order as the alternate set; only the label of value -1 differs.
      lfeLevelChoicesInf = new OptionSet(new IntLabelOption[]{new IntLabelOption(-1, "-\u221e"), new IntLabelOption(8, "-20"), new IntLabelOption(7, "-15"), new IntLabelOption(6, "-10"), new IntLabelOption(5, "-5"), new IntLabelOption(4, "-4"), new IntLabelOption(3, "-3"), new IntLabelOption(2, "-2"), new IntLabelOption(1, "-1"), new IntLabelOption(0, "0")});
      // The last entry ("0") is the default position.
      lfeLevel = new ToggleSoundItem(lfeLevelChoices, lfeLevelChoices.size() - 1);
      // Ten entries here, so size() - 1 is 9, again the entry labelled "0"; for the six-entry set
      // above it is 5.
      lfeLevelAlt = new ToggleSoundItem(lfeLevelChoicesAlt, lfeLevelChoicesAlt.size() - 1);
      lfeLevelInf = new ToggleSoundItem(lfeLevelChoicesInf, lfeLevelChoicesInf.size() - 1);
      ItemBuilder dialogControlBuilder = new ItemBuilder();
      dialogControlBuilder.nameResId = jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_dialog_control;
      dialogControlBuilder.iconResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1236;
      dialogControlBuilder.iconOnResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1155;
      dialogControlBuilder.iconOffResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1180;
      dialogControlBuilder.iconDisabledResId = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1207;
      dialogControlBuilder.type = jp.selvedex.avsoft.android.icontrolav2014.R.drawable.avr12_32k_ip_ic_1217;
      dialogControlBuilder.color = -7959806;
      dialogControlPreset = dialogControlBuilder.build();
      // OFF then "+1" to "+6" at values 1 to 6. This builder sets neither index nor description.
      dialogControl = new SwitchableLevelSetting(dialogControlPreset, buildPositiveChoices());
      // The features CommandManager sets and reads back, then those no controller here sends,
      // which stay hidden.
      loudness = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_loudness, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_loudness, -1), onOffChoices, CommandSettingItem.LOUDNESS);
      dialogEnhancement = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_dialogenhancement, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_dialogenhancement, -1), onOffChoices, CommandSettingItem.DIALOG_ENHANCEMENT);
      pqls = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_pqls, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_pqls, -1), onOffChoices, CommandSettingItem.PQLS);
      // The only item in this group that takes the signed gain scale instead of OFF/ON; like bass
      // and treble it gets a fresh set whose size and values depend on whether AvrController2 is
      // current at class load.
      centerLevel = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_centerlevel, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_centerlevel, -1), buildGainChoices(), CommandSettingItem.CENTER_LEVEL);
      centerSpread = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_centerspread, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_centerspread, -1), onOffChoices, CommandSettingItem.CENTER_SPREAD);
      soundRetrieverAir = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_soundretrieverair, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_soundretrieverair, -1), onOffChoices, CommandSettingItem.SOUND_RETRIEVER);
      // From here on every item carries NOT_SENT and the shared OFF/ON set, with presets differing
      // only in name and description.
      dynamicRange = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_dynamicrange, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_dynamicrange, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      dualMono = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_dualmono, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_dualmono, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      digitalSafety = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_digitalsafety, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_digitalsafety, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      fixedPcm = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_fixedpcm, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_fixedpcm, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      dimension = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_dimension, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_dimension, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      centerWidth = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_centerwidth, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_centerwidth, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      panorama = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_panorama, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_panorama, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      heightGain = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_heightgain, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_heightgain, -1), onOffChoices, CommandSettingItem.NOT_SENT);
      autoLevel = new CommandSettingItem(makePreset(jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_name_autolevel, jp.selvedex.avsoft.android.icontrolav2014.R.string.soundexp_description_autolevel, -1), onOffChoices, CommandSettingItem.NOT_SENT);
   }
}
