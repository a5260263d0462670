/*
 * Models a speaker configuration as a static catalogue of shared Setting values and twelve
 * SpeakerType definitions, plus per-instance SpeakerSlot objects that hold each type's current
 * setting. applyConfiguration fills the slots from a digit string and two code/option pairs, then
 * writes Dolby settings onto the top slots. findSlot, setSlotValue and getSlotCode read and write
 * slots by type code. resolveFirstCode, resolveSecondCode and resolveDolbyOptionCode translate
 * between Dolby codes and slot option codes. The static block has to run in its written order,
 * because settings must exist before the types and slots that refer to them.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.Iterator;
import java.util.List;
import org.calmelin.util.ObjectArray;

public final class SpeakerLayout {

    private final int codeSix = 6;
    private final int codeSeven = 7;
    private final int codeEight = 8;
    /**
     * The placeholder that every slot starts with and returns to on reset. It is built first in
     * the static block because SpeakerSlot's field initializer and orUnknown read it.
     */
    static final Setting unknownSetting;
    private static final Setting smallSetting;
    private static final Setting largeSetting;
    private static final Setting smallX2Setting;
    private static final Setting largeX2Setting;
    private static final Setting yesSetting;
    private static final Setting noSetting;
    private static final Setting plusSetting;
    /**
     * The three Dolby settings share the name "Dolby" and differ only in which flag is set.
     * Lookups compare settings by identity, so each one stays distinct.
     */
    static final Setting dolbyPrimarySetting;
    static final Setting dolbySecondarySetting;
    static final Setting dolbyTertiarySetting;
    private static final SpeakerType nullType;
    private static final SpeakerType frontType;
    private static final SpeakerType centerType;
    private static final SpeakerType frontHighType;
    private static final SpeakerType frontWideType;
    private static final SpeakerType surroundType;
    private static final SpeakerType surroundBackType;
    private static final SpeakerType subwooferType;
    private static final SpeakerType subwoofer2Type;
    private static final SpeakerType topMiddleType;
    private static final SpeakerType topFrontType;
    private static final SpeakerType topRearType;
    private static final SpeakerType rearHighType;
    /**
     * Every type except nullType; findType searches it in this order.
     */
    private static final ObjectArray allTypes;
    private static final ObjectArray noTypes;
    private static final ObjectArray sevenSpeakerTypes;
    private static final ObjectArray noRearHighTypes;
    /**
     * A single NullSetting shared by all layouts, which findSlot hands out for unmatched codes.
     * Its type has empty value and option maps, so selecting anything on it leaves it at
     * unknownSetting.
     */
    private static final SpeakerSlot nullSlot;
    /**
     * Each layout owns fresh slots, and all of them start at unknownSetting.
     */
    public final SpeakerSlot frontSlot = new SpeakerSlot(frontType);
    public final SpeakerSlot centerSlot = new SpeakerSlot(centerType);
    public final SpeakerSlot frontHighSlot = new SpeakerSlot(frontHighType);
    public final SpeakerSlot frontWideSlot = new SpeakerSlot(frontWideType);
    public final SpeakerSlot surroundSlot = new SpeakerSlot(surroundType);
    public final SpeakerSlot surroundBackSlot = new SpeakerSlot(surroundBackType);
    public final SpeakerSlot subwooferSlot = new SpeakerSlot(subwooferType);
    public final SpeakerSlot subwoofer2Slot = new SpeakerSlot(subwoofer2Type);
    /**
     * These four fields are not final, but slots captures the objects present at construction.
     * Reassigning one of these fields afterwards would not change what findSlot, resetAll or
     * applyConfiguration iterate over.
     */
    public SpeakerSlot topMiddleSlot = new SpeakerSlot(topMiddleType);
    public SpeakerSlot topFrontSlot = new SpeakerSlot(topFrontType);
    public SpeakerSlot topRearSlot = new SpeakerSlot(topRearType);
    public SpeakerSlot rearHighSlot = new SpeakerSlot(rearHighType);
    /**
     * Declared after the slot fields because instance initializers run top to bottom; placed
     * earlier, it would capture nulls. Its order decides which slot resolveDolbyOptionCode matches
     * first.
     */
    private final ObjectArray slots = ObjectArray.of(new SpeakerSlot[]{frontSlot, centerSlot, frontHighSlot, frontWideSlot, surroundSlot, surroundBackSlot, subwooferSlot
            , subwoofer2Slot, topMiddleSlot, topFrontSlot, topRearSlot, rearHighSlot});

    /**
     * Returns the index under which the slot's current setting sits in its type's value map, or
     * the type's defaultValue when the setting is absent. Example: a reset top-front slot holds
     * unknownSetting, which is not a value, so the result is 2; a front slot set to Large gives 1.
     */
    public static int getSlotCode(
            SpeakerSlot slot) {
        int code = slot.type.findValueCode(slot.setting);
        return code < 0 ? slot.type.defaultValue : code;
    }

    static {
        unknownSetting = new SettingBuilder("Unknown").build();

        SettingBuilder smallBuilder = new SettingBuilder("Small");
        smallBuilder.enabled = true;
        smallBuilder.small = true;
        smallSetting = smallBuilder.build();

        SettingBuilder largeBuilder = new SettingBuilder("Large");
        largeBuilder.enabled = true;
        largeBuilder.large = true;
        largeSetting = largeBuilder.build();

        // baseName drops the multiplier so "Small x2" still reports "Small". The single-size
        // settings leave baseName null, and build copies the name into it.
        SettingBuilder smallX2Builder = new SettingBuilder("Small x2");
        smallX2Builder.baseName = "Small";
        smallX2Builder.enabled = true;
        smallX2Builder.small = true;
        smallX2Builder.multiplier = 2;
        smallX2Setting = smallX2Builder.build();

        SettingBuilder largeX2Builder = new SettingBuilder("Large x2");
        largeX2Builder.baseName = "Large";
        largeX2Builder.enabled = true;
        largeX2Builder.large = true;
        largeX2Builder.multiplier = 2;
        largeX2Setting = largeX2Builder.build();

        SettingBuilder yesBuilder = new SettingBuilder("Yes");
        yesBuilder.enabled = true;
        yesSetting = yesBuilder.build();

        SettingBuilder noBuilder = new SettingBuilder("No");
        noBuilder.enabled = false;
        noSetting = noBuilder.build();

        SettingBuilder plusBuilder = new SettingBuilder("Plus");
        plusBuilder.enabled = true;
        plusSetting = plusBuilder.build();

        SettingBuilder dolbyPrimaryBuilder = new SettingBuilder("Dolby");
        dolbyPrimaryBuilder.enabled = true;
        dolbyPrimaryBuilder.primaryFlag = true;
        dolbyPrimarySetting = dolbyPrimaryBuilder.build();

        SettingBuilder dolbySecondaryBuilder = new SettingBuilder("Dolby");
        dolbySecondaryBuilder.enabled = true;
        dolbySecondaryBuilder.secondaryFlag = true;
        dolbySecondarySetting = dolbySecondaryBuilder.build();

        SettingBuilder dolbyTertiaryBuilder = new SettingBuilder("Dolby");
        dolbyTertiaryBuilder.enabled = true;
        dolbyTertiaryBuilder.tertiaryFlag = true;
        dolbyTertiarySetting = dolbyTertiaryBuilder.build();

        // Has code -1 and no values. It is left out of allTypes and returned by findType when no
        // code matches.
        SpeakerTypeBuilder nullTypeBuilder = new SpeakerTypeBuilder("NULL");
        nullTypeBuilder.code = -1;
        nullType = nullTypeBuilder.build();

        // For each type, values maps a value index to a setting (read by setSlotValue and
        // getSlotCode), and options maps a levels digit to a setting. stringIndex picks which
        // digit of levels applies, and optionCode pairs the type with the code arguments of
        // applyConfiguration.
        SpeakerTypeBuilder frontTypeBuilder = new SpeakerTypeBuilder("Front");
        frontTypeBuilder.code = 0;
        frontTypeBuilder = frontTypeBuilder.withValue(0, smallSetting);
        frontTypeBuilder = frontTypeBuilder.withValue(1, largeSetting);
        // Front reads digit 1 of levels. A digit of 1 gives Small and 2 gives Large; any other
        // digit gives unknownSetting because option 0 is absent.
        frontTypeBuilder.stringIndex = 1;
        frontTypeBuilder = frontTypeBuilder.withOption(1, smallSetting);
        frontTypeBuilder = frontTypeBuilder.withOption(2, largeSetting);
        frontType = frontTypeBuilder.build();

        SpeakerTypeBuilder centerTypeBuilder = new SpeakerTypeBuilder("Center");
        centerTypeBuilder.code = 1;
        centerTypeBuilder = centerTypeBuilder.withValue(0, smallSetting);
        centerTypeBuilder = centerTypeBuilder.withValue(1, largeSetting);
        centerTypeBuilder = centerTypeBuilder.withValue(2, noSetting);
        centerTypeBuilder.stringIndex = 2;
        centerTypeBuilder = centerTypeBuilder.withOption(0, noSetting);
        centerTypeBuilder = centerTypeBuilder.withOption(1, smallSetting);
        centerTypeBuilder = centerTypeBuilder.withOption(2, largeSetting);
        centerType = centerTypeBuilder.build();

        SpeakerTypeBuilder frontHighTypeBuilder = new SpeakerTypeBuilder("FrontH");
        frontHighTypeBuilder.code = 2;
        frontHighTypeBuilder = frontHighTypeBuilder.withValue(0, smallSetting);
        frontHighTypeBuilder = frontHighTypeBuilder.withValue(1, largeSetting);
        frontHighTypeBuilder = frontHighTypeBuilder.withValue(2, noSetting);
        frontHighTypeBuilder = frontHighTypeBuilder.withOption(0, noSetting);
        frontHighTypeBuilder = frontHighTypeBuilder.withOption(1, smallSetting);
        frontHighTypeBuilder = frontHighTypeBuilder.withOption(2, largeSetting);
        // Front-high reads no digit because stringIndex stays -1, so it is set only through a
        // code/option pair whose code is 1.
        frontHighTypeBuilder.optionCode = 1;
        frontHighType = frontHighTypeBuilder.build();

        // Front-wide has neither a stringIndex nor an optionCode, so applyConfiguration with a
        // non-empty levels string always leaves it at unknownSetting; only setSlotValue changes
        // it.
        SpeakerTypeBuilder frontWideTypeBuilder = new SpeakerTypeBuilder("FrontW");
        frontWideTypeBuilder.code = 3;
        frontWideTypeBuilder = frontWideTypeBuilder.withValue(0, smallSetting);
        frontWideTypeBuilder = frontWideTypeBuilder.withValue(1, largeSetting);
        frontWideTypeBuilder = frontWideTypeBuilder.withValue(2, noSetting);
        frontWideType = frontWideTypeBuilder.build();

        SpeakerTypeBuilder surroundTypeBuilder = new SpeakerTypeBuilder("Surround");
        surroundTypeBuilder.code = 4;
        surroundTypeBuilder = surroundTypeBuilder.withValue(0, smallSetting);
        surroundTypeBuilder = surroundTypeBuilder.withValue(1, largeSetting);
        surroundTypeBuilder = surroundTypeBuilder.withValue(2, noSetting);
        surroundTypeBuilder.stringIndex = 3;
        surroundTypeBuilder = surroundTypeBuilder.withOption(0, noSetting);
        surroundTypeBuilder = surroundTypeBuilder.withOption(1, smallSetting);
        surroundTypeBuilder = surroundTypeBuilder.withOption(2, largeSetting);
        surroundType = surroundTypeBuilder.build();

        SpeakerTypeBuilder surroundBackTypeBuilder = new SpeakerTypeBuilder("SurroundB");
        surroundBackTypeBuilder.code = 5;
        // Surround back mixes doubled and single sizes: values 0 and 2 are the x2 settings and
        // value 4 is single Small. Its options offer only No, Small x2 and Large x2.
        surroundBackTypeBuilder = surroundBackTypeBuilder.withValue(0, smallX2Setting);
        surroundBackTypeBuilder = surroundBackTypeBuilder.withValue(1, largeSetting);
        surroundBackTypeBuilder = surroundBackTypeBuilder.withValue(2, largeX2Setting);
        surroundBackTypeBuilder = surroundBackTypeBuilder.withValue(3, noSetting);
        surroundBackTypeBuilder = surroundBackTypeBuilder.withValue(4, smallSetting);
        surroundBackTypeBuilder.stringIndex = 4;
        surroundBackTypeBuilder = surroundBackTypeBuilder.withOption(0, noSetting);
        surroundBackTypeBuilder = surroundBackTypeBuilder.withOption(1, smallX2Setting);
        surroundBackTypeBuilder = surroundBackTypeBuilder.withOption(2, largeX2Setting);
        surroundBackType = surroundBackTypeBuilder.build();

        SpeakerTypeBuilder subwooferTypeBuilder = new SpeakerTypeBuilder("Subwoofer");
        subwooferTypeBuilder.code = 6;
        subwooferTypeBuilder = subwooferTypeBuilder.withValue(0, yesSetting);
        subwooferTypeBuilder = subwooferTypeBuilder.withValue(1, plusSetting);
        subwooferTypeBuilder = subwooferTypeBuilder.withValue(2, noSetting);
        // Both subwoofers read digit 0 of levels. Subwoofer maps digits 1 and 2 to Yes, while
        // Subwoofer2 has no option 1, so a 1 there yields unknownSetting.
        subwooferTypeBuilder.stringIndex = 0;
        subwooferTypeBuilder = subwooferTypeBuilder.withOption(0, noSetting);
        subwooferTypeBuilder = subwooferTypeBuilder.withOption(1, yesSetting);
        subwooferTypeBuilder = subwooferTypeBuilder.withOption(2, yesSetting);
        subwooferType = subwooferTypeBuilder.build();

        SpeakerTypeBuilder subwoofer2TypeBuilder = new SpeakerTypeBuilder("Subwoofer2");
        subwoofer2TypeBuilder.code = 7;
        subwoofer2TypeBuilder = subwoofer2TypeBuilder.withValue(0, yesSetting);
        subwoofer2TypeBuilder = subwoofer2TypeBuilder.withValue(1, plusSetting);
        subwoofer2TypeBuilder = subwoofer2TypeBuilder.withValue(2, noSetting);
        subwoofer2TypeBuilder.stringIndex = 0;
        subwoofer2TypeBuilder = subwoofer2TypeBuilder.withOption(0, noSetting);
        subwoofer2TypeBuilder = subwoofer2TypeBuilder.withOption(2, yesSetting);
        subwoofer2Type = subwoofer2TypeBuilder.build();

        SpeakerTypeBuilder topMiddleTypeBuilder = new SpeakerTypeBuilder("TopMiddle");
        topMiddleTypeBuilder.code = 8;
        topMiddleTypeBuilder = topMiddleTypeBuilder.withValue(0, smallSetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withValue(1, largeSetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withValue(2, noSetting);
        // Values 3 to 5 hold the Dolby settings, so getSlotCode returns 3, 4 or 5 for a slot that
        // applyDolbyToTopMiddle or applyDolbyToTopFrontRear has set.
        topMiddleTypeBuilder = topMiddleTypeBuilder.withValue(3, dolbyPrimarySetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withValue(4, dolbySecondarySetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withValue(5, dolbyTertiarySetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withOption(0, noSetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withOption(1, smallSetting);
        topMiddleTypeBuilder = topMiddleTypeBuilder.withOption(2, largeSetting);
        topMiddleTypeBuilder.optionCode = 3;
        topMiddleType = topMiddleTypeBuilder.build();

        SpeakerTypeBuilder topFrontTypeBuilder = new SpeakerTypeBuilder("TopFront");
        // A default of 2 is the No value, so an unmatched top-front or top-rear slot reports 2
        // from getSlotCode rather than 0, which is Small.
        topFrontTypeBuilder.defaultValue = 2;
        topFrontTypeBuilder.code = 9;
        topFrontTypeBuilder = topFrontTypeBuilder.withValue(0, smallSetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withValue(1, largeSetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withValue(2, noSetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withValue(3, dolbyPrimarySetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withValue(4, dolbySecondarySetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withValue(5, dolbyTertiarySetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withOption(0, noSetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withOption(1, smallSetting);
        topFrontTypeBuilder = topFrontTypeBuilder.withOption(2, largeSetting);
        topFrontTypeBuilder.optionCode = 2;
        topFrontType = topFrontTypeBuilder.build();

        SpeakerTypeBuilder topRearTypeBuilder = new SpeakerTypeBuilder("TopRear");
        topRearTypeBuilder.defaultValue = 2;
        topRearTypeBuilder.code = 10;
        topRearTypeBuilder = topRearTypeBuilder.withValue(0, smallSetting);
        topRearTypeBuilder = topRearTypeBuilder.withValue(1, largeSetting);
        topRearTypeBuilder = topRearTypeBuilder.withValue(2, noSetting);
        topRearTypeBuilder = topRearTypeBuilder.withValue(3, dolbyPrimarySetting);
        topRearTypeBuilder = topRearTypeBuilder.withValue(4, dolbySecondarySetting);
        topRearTypeBuilder = topRearTypeBuilder.withValue(5, dolbyTertiarySetting);
        topRearTypeBuilder = topRearTypeBuilder.withOption(0, noSetting);
        topRearTypeBuilder = topRearTypeBuilder.withOption(1, smallSetting);
        topRearTypeBuilder = topRearTypeBuilder.withOption(2, largeSetting);
        topRearTypeBuilder.optionCode = 4;
        topRearType = topRearTypeBuilder.build();

        SpeakerTypeBuilder rearHighTypeBuilder = new SpeakerTypeBuilder("RearH");
        rearHighTypeBuilder.code = 11;
        rearHighTypeBuilder = rearHighTypeBuilder.withValue(0, smallSetting);
        rearHighTypeBuilder = rearHighTypeBuilder.withValue(1, largeSetting);
        rearHighTypeBuilder = rearHighTypeBuilder.withValue(2, noSetting);
        rearHighTypeBuilder = rearHighTypeBuilder.withOption(0, noSetting);
        rearHighTypeBuilder = rearHighTypeBuilder.withOption(1, smallSetting);
        rearHighTypeBuilder = rearHighTypeBuilder.withOption(2, largeSetting);
        // Option codes 1 to 5 go to front-high, top-front, top-middle, top-rear and rear-high. No
        // type uses 6 to 8, so a Dolby code never selects an option in applyConfiguration.
        rearHighTypeBuilder.optionCode = 5;
        rearHighType = rearHighTypeBuilder.build();

        // Lists the types in code order, from 0 to 11.
        allTypes = ObjectArray.of(new SpeakerType[]{frontType, centerType, frontHighType, frontWideType, surroundType, surroundBackType,
                subwooferType, subwoofer2Type, topMiddleType, topFrontType, topRearType, rearHighType});
        noTypes = ObjectArray.of(new SpeakerType[0]);
        sevenSpeakerTypes = ObjectArray.of(new SpeakerType[]{frontType, centerType, frontHighType, frontWideType, surroundType,
                surroundBackType, subwooferType});
        noRearHighTypes = ObjectArray.of(new SpeakerType[]{frontType, centerType, frontHighType, frontWideType, surroundType,
                surroundBackType, subwooferType, subwoofer2Type, topMiddleType, topFrontType, topRearType});

        nullSlot = new NullSetting(SpeakerType.UNKNOWN);
    }

    /**
     * Turns a missing map entry into the placeholder, so selectValue and selectOption never store
     * null.
     */
    static Setting orUnknown(Setting setting) {
        return setting == null ? unknownSetting : setting;
    }

    /**
     * Computes its result exactly as getSlotCode does.
     */
    public static int getValueCode(SpeakerSlot slot) {
        int code = slot.type.findValueCode(slot.setting);
        return code < 0 ? slot.type.defaultValue : code;
    }

    /**
     * Appends one type per active capability option to the caller's list, in the order of the
     * checks below, with the subwoofer types last. The list is not cleared and duplicates are not
     * checked, so calling this twice repeats entries.
     */
    public static final void collectSupportedTypes(SpeakerSetting capabilities, List types) {
        if (capabilities.centerOption.isActive()) {
            types.add(centerType);
        }
        if (capabilities.frontWideOption.isActive()) {
            types.add(frontType);
        }
        if (capabilities.rearOption.isActive()) {
            types.add(surroundType);
        }
        if (capabilities.subwooferOption.isActive()) {
            types.add(surroundBackType);
        }
        if (capabilities.extraOneOption.isActive()) {
            types.add(frontHighType);
        }
        if (capabilities.surroundOption.isActive()) {
            types.add(frontWideType);
        }
        if (capabilities.extraThreeOption.isActive()) {
            types.add(topMiddleType);
        }
        if (capabilities.extraTwoOption.isActive()) {
            types.add(topFrontType);
        }
        if (capabilities.extraFourOption.isActive()) {
            types.add(topRearType);
        }
        if (capabilities.extraFiveOption.isActive()) {
            types.add(rearHighType);
        }
        // a second subwoofer output implies the first one as well
        if (capabilities.extraSixOption.isActive()) {
            // Without extraSixOption, frontOption alone adds only the first subwoofer; with
            // neither option, no subwoofer type is added.
            types.add(subwooferType);
            types.add(subwoofer2Type);
        } else if (capabilities.frontOption.isActive()) {
            types.add(subwooferType);
        }
    }

    /**
     * Selects the option when the slot's type answers to optionCode and reports true. Otherwise it
     * resets the slot as a side effect and reports false, so the caller can try the second code.
     */
    private static boolean applyOptionIfMatches(SpeakerSlot slot, int optionCode, int option) {
        boolean applied;
        if (optionCode == slot.type.optionCode) {
            slot.selectOption(option);
            applied = true;
        } else {
            slot.reset();
            applied = false;
        }
        return applied;
    }

    // when both codes select Dolby, codes 6/7/8 are mapped to a shared layout code
    public static int resolveFirstCode(int first, int second) {
        // Example: first 7 with second 6 gives 4 here and 2 from resolveSecondCode, while first 6
        // with second 1 gives 3 and leaves the second at 1. Any code above 8 also counts as Dolby:
        // when both codes are Dolby it is returned unchanged, and in the single case it becomes 3.
        if (isDolbyCode(first) && isDolbyCode(second)) {
            if (first == 6) {
                first = 2;
            } else if (first == 7) {
                first = 4;
            } else if (first == 8) {
                first = 4;
            }
        } else if (isDolbyCode(first)) {
            first = 3;
        }
        return first;
    }

    /**
     * Mirrors resolveFirstCode for the second code; for example, first 2 with second 8 gives 3.
     */
    public static int resolveSecondCode(int first, int second) {
        if (isDolbyCode(first) && isDolbyCode(second)) {
            if (second == 6) {
                second = 2;
            } else if (second == 7) {
                second = 4;
            } else if (second == 8) {
                second = 4;
            }
        } else if (isDolbyCode(second)) {
            second = 3;
        }
        return second;
    }

    /**
     * Searches allTypes linearly and never returns null, falling back to nullType with code -1.
     */
    public static final SpeakerType findType(int code) {
        Iterator iterator = allTypes.iterator();
        SpeakerType type;
        while (iterator.hasNext()) {
            type = (SpeakerType) iterator.next();
            if (code == type.getCode()) {
                return type;
            }
        }
        type = nullType;
        return type;
    }

    // codes 6, 7 and 8 stand for the Dolby primary, secondary and tertiary settings
    private static boolean isDolbyCode(int code) {
        // Any value above 5 qualifies, not only 6 to 8.
        return code > 5;
    }

    /**
     * Puts the Dolby setting matching the code on the top-middle slot; codes other than 6 to 8
     * change nothing.
     */
    private void applyDolbyToTopMiddle(int code) {
        if (code == 6) {
            topMiddleSlot.setting = dolbyPrimarySetting;
        } else if (code == 7) {
            topMiddleSlot.setting = dolbySecondarySetting;
        } else if (code == 8) {
            topMiddleSlot.setting = dolbyTertiarySetting;
        }
    }

    /**
     * Code 6 targets the top-front slot, while 7 and 8 both target the top-rear slot. With codes 7
     * and 8 together, the later call overwrites the earlier one on top-rear.
     */
    private void applyDolbyToTopFrontRear(int code) {
        if (code == 6) {
            topFrontSlot.setting = dolbyPrimarySetting;
        } else if (code == 7) {
            topRearSlot.setting = dolbySecondarySetting;
        } else if (code == 8) {
            topRearSlot.setting = dolbyTertiarySetting;
        }
    }

    /**
     * Matches on the slot type's code field. An unknown code returns the shared nullSlot, whose
     * isNull is true, rather than null.
     */
    public final SpeakerSlot findSlot(int code) {
        Iterator iterator = slots.iterator();
        SpeakerSlot slot;
        while (iterator.hasNext()) {
            slot = (SpeakerSlot) iterator.next();
            if (slot.type.code == code) {
                return slot;
            }
        }
        slot = nullSlot;
        return slot;
    }

    /**
     * Looks the slot up by type code and selects a value index; an index missing from the type's
     * value map leaves the slot at unknownSetting. Example: setSlotValue(5, 2) puts Large x2 on
     * surround back.
     */
    public final SpeakerSlot setSlotValue(int code, int value) {
        SpeakerSlot slot = findSlot(code);
        slot.selectValue(value);
        return slot;
    }

    /**
     * Returns every owned slot to unknownSetting; the shared nullSlot is not in slots and is left
     * untouched.
     */
    public final void resetAll() {
        for (SpeakerSlot slot : (Iterable<SpeakerSlot>) slots) {
            slot.reset();
        }
    }

    /**
     * Runs in two passes over the slots. First, the levels digit at each slot's stringIndex
     * becomes an option; slots with no matching position end up reset, except that an empty levels
     * string skips the digit loop and leaves earlier settings in place. Then slots with an
     * optionCode are matched against the two code/option pairs; among these types none has both a
     * stringIndex and an optionCode, so the passes touch separate slots. Dolby settings are
     * written last.
     */
    public final void applyConfiguration(String levels, int firstCode, int firstOption, int secondCode, int secondOption) {
        for (SpeakerSlot slot : (Iterable<SpeakerSlot>) slots) {
            // each digit is the option of the slot whose string index equals the digit's position
            for (int index = 0; index < levels.length(); index++) {
                // Each character must be a decimal digit, since anything else makes parseInt throw
                // NumberFormatException. Example: levels "12120" gives Yes to the subwoofer,
                // unknownSetting to subwoofer2, Large to front, Small to center, Large to surround
                // and No to surround back.
                int option = Integer.parseInt(levels.substring(index, index + 1), 10);
                boolean matched;
                if (index == slot.type.stringIndex) {
                    slot.selectOption(option);
                    matched = true;
                } else {
                    // Resetting at each non-matching position means a slot whose index lies beyond
                    // the string's length ends at unknownSetting.
                    slot.reset();
                    matched = false;
                }
                if (matched) {
                    break;
                }
            }
            // Slots with optionCode -1 skip this pass and keep the digit result.
            if (slot.type.optionCode != -1) {
                boolean applied;
                // A zero code skips the comparison. The outcome is the same either way, because no
                // type has optionCode 0 and a mismatch only resets the slot.
                if (firstCode != 0) {
                    applied = applyOptionIfMatches(slot, firstCode, firstOption);
                } else {
                    applied = false;
                }
                if (secondCode != 0 && !applied) {
                    applied = applyOptionIfMatches(slot, secondCode, secondOption);
                }
                // When neither code matches, the slot ends at unknownSetting.
                if (!applied) {
                    slot.reset();
                }
            }
        }
        // Example: firstCode 6 and secondCode 7, both with non-zero options, put Dolby primary on
        // top-front and Dolby secondary on top-rear. firstCode 6 with option 1 and secondOption 0
        // instead puts Dolby primary on top-middle. These writes overwrite whatever the passes
        // above left on those slots.
        if (firstOption != 0 && secondOption != 0) {
            if (isDolbyCode(firstCode)) {
                applyDolbyToTopFrontRear(firstCode);
            }
            if (isDolbyCode(secondCode)) {
                applyDolbyToTopFrontRear(secondCode);
            }
        } else if (firstOption != 0 && isDolbyCode(firstCode)) {
            applyDolbyToTopMiddle(firstCode);
        } else if (secondOption != 0 && isDolbyCode(secondCode)) {
            applyDolbyToTopMiddle(secondCode);
        }
    }

    /**
     * Turns a Dolby code into the optionCode of the first slot, in slots order, whose setting
     * carries the matching flag. Example: after applyDolbyToTopMiddle(6),
     * resolveDolbyOptionCode(6) returns 3. Codes other than 6 to 8, and Dolby codes that no slot
     * carries, come back unchanged.
     */
    public final int resolveDolbyOptionCode(int code) {
        for (SpeakerSlot slot : (Iterable<SpeakerSlot>) slots) {
            // && binds tighter than ||, so each code test is paired only with its own flag check.
            if (code == 6 && slot.getSetting().isPrimary() || code == 7 && slot.getSetting().isSecondary() || code == 8 && slot.getSetting().isTertiary()) {
                code = slot.type.optionCode;
                break;
            }
        }
        return code;
    }
}
