/*
 * Catalogue of fixed speaker configurations, each with a label, an integer code, a flag and one
 * SpeakerOption per output. The static block builds every entry from a fresh
 * SpeakerSettingBuilder. The field initializers that follow group the entries into four tables,
 * some of them holding flag-set copies made by withFlagSet. Each public lookup scans one table for
 * the first entry with a matching code and falls back to UNKNOWN. The returned objects are shared,
 * and several option fields stay mutable so that setIndexedOption and applyNameFlags can rewrite
 * them in place.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.calmelin.util.ObjectArray;

/**
 * Speaker configuration of a receiver: a label, a code and one option per speaker output.
 */
public final class SpeakerSetting {
	  /**
	   * Package-visible because SpeakerSettingBuilder's constructor reads it as the default for
	   * every option. It must stay declared above the static block, because static initializers
	   * run in text order; if it were still null when the builders run, build would throw
	   * NullPointerException.
	   */
	  static final SpeakerOption offOption = new DisabledOption();
	  
	  /**
	   * Together with offOption, these are the only option instances that the catalogue, the
	   * builder and the mutators use, so every setting refers to these three shared objects.
	   */
	  private static final SpeakerOption onOption = new EnabledOption();
	  private static final SpeakerOption fixedOption = new ForcedOption();
	  
	  private static final Map registry = new HashMap();
	  
	  /**
	   * Codes for which applyNameFlags makes the front-wide option fixed; centerCodes and
	   * rearCodes below do the same for centre and rear. One code can be in several lists, e.g.
	   * "7" is in all three.
	   */
	  private static final ObjectArray frontCodes = ObjectArray.of(new String[] {
	      "1", "3", "5", "7"
	   });
	  
	  private static final ObjectArray centerCodes = ObjectArray.of(new String[] {
	      "3", "6", "7"
	   });
	  
	  private static final ObjectArray rearCodes = ObjectArray.of(new String[] {
	      "5", "6", "7"
	   });
	  
	  /**
	   * Returned by every lookup that finds no match. It has code -1 and every option off, so
	   * isUnknown is true.
	   */
	  public static final SpeakerSetting UNKNOWN;
	  private static final SpeakerSetting normalSbFh;
	  private static final SpeakerSetting sevenTwoChFiveTwoTwoCh;
	  private static final SpeakerSetting normalSbFw;
	  private static final SpeakerSetting sevenTwoChSbFw;
	  private static final SpeakerSetting speakerB;
	  private static final SpeakerSetting frontBiAmp;
	  private static final SpeakerSetting zone2;
	  private static final SpeakerSetting hdZone;
	  private static final SpeakerSetting fiveTwoCh;
	  private static final SpeakerSetting frontBiAmpEight;
	  private static final SpeakerSetting speakerBNine;
	  private static final SpeakerSetting nineOneChFhFw;
	  private static final SpeakerSetting sevenOneChSpeakerB;
	  private static final SpeakerSetting sevenOneChFrontBiAmp;
	  private static final SpeakerSetting sevenOneChZone2;
	  private static final SpeakerSetting sevenOneChFhFwZone2;
	  private static final SpeakerSetting fiveOneChBiAmpZone2;
	  private static final SpeakerSetting fiveOneChZone2Zone3;
	  private static final SpeakerSetting fiveOneChSpBBiAmp;
	  private static final SpeakerSetting fiveOneChFSurrBiAmp;
	  private static final SpeakerSetting fiveOneChFCBiAmp;
	  private static final SpeakerSetting fiveOneChCSurrBiAmp;
	  private static final SpeakerSetting multiZoneMusic;
	  private static final SpeakerSetting multiZoneMusicAlt;
	  private static final SpeakerSetting sevenTwoTwoChSpB;
	  private static final SpeakerSetting sevenTwoChFrontBiAmp;
	  private static final SpeakerSetting sevenTwoChHdZone;
	  private static final SpeakerSetting fiveTwoChBiAmpHdZone;
	  private static final SpeakerSetting fiveTwoChZone2Zone3;
	  private static final SpeakerSetting fiveTwoChSpBBiAmp;
	  private static final SpeakerSetting fiveTwoChFSurrBiAmp;
	  private static final SpeakerSetting fiveTwoChFCBiAmp;
	  private static final SpeakerSetting fiveTwoChCSurrBiAmp;
	  private static final SpeakerSetting sevenTwoTwoChTmFw;
	  private static final SpeakerSetting sevenTwoTwoChTmFh;
	  private static final SpeakerSetting fiveTwoFourCh;
	  private static final SpeakerSetting fiveTwoChZone2HdZone;
	  private static final SpeakerSetting sevenTwoTwoFiveTwoTwoSeven;
	  private static final SpeakerSetting sevenTwoTwoChFrontBiAmp;
	  private static final SpeakerSetting nineTwoTwoChTmdFh;
	  private static final SpeakerSetting sevenTwoFourChSbPreOut;
	  private static final SpeakerSetting sevenTwoFourChFrontPreOut;
	  private static final SpeakerSetting sevenTwoFourChFhRh;
	  private static final SpeakerSetting iscp;
	  
	  static {
		  SpeakerSettingBuilder builder;

		   // Options an entry does not assign keep the builder's offOption default. That is why
		   // each entry starts from a new builder: reusing one would carry the previous entry's
		   // options over.
		   builder = new SpeakerSettingBuilder("Unknown");
		   builder.code = -1;
		   builder.centerOption = offOption;
		   builder.frontOption = offOption;
		   builder.frontWideOption = offOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = offOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   UNKNOWN = builder.build();

		   // This entry and the others through multiZoneMusic never assign flagSet, so they keep
		   // false; tables that need true wrap them in withFlagSet.
		   builder = new SpeakerSettingBuilder("Normal (SB/FH)");
		   builder.code = 0;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = onOption;
		   normalSbFh = builder.build();

		   // Shares code 0 with normalSbFh but appears only in fullSettings, so the two never
		   // compete in one lookup.
		   builder = new SpeakerSettingBuilder("7.2ch/5.2.2ch");
		   builder.code = 0;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraThreeOption = onOption;
		   sevenTwoChFiveTwoTwoCh = builder.build();

		   builder = new SpeakerSettingBuilder("Normal (SB/FW)");
		   builder.code = 1;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   normalSbFw = builder.build();

		   // Same code and options as normalSbFw, differing only in label. fullSettings uses this
		   // one, and the other tables use normalSbFw.
		   builder = new SpeakerSettingBuilder("7.2ch SB/FW");
		   builder.code = 1;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   sevenTwoChSbFw = builder.build();

		   builder = new SpeakerSettingBuilder("Speaker B");
		   builder.code = 2;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   speakerB = builder.build();

		   builder = new SpeakerSettingBuilder("Front Bi-Amp");
		   builder.code = 3;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   frontBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("ZONE 2");
		   builder.code = 4;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   zone2 = builder.build();

		   // Code 5 is absent from basicSettings and extendedSettings, so fromCode(5) and
		   // fromBasicCode(5) return UNKNOWN; this entry is reached through hdZoneSettings and
		   // fullSettings.
		   builder = new SpeakerSettingBuilder("HDZONE");
		   builder.code = 5;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   hdZone = builder.build();

		   // Assigns only four options; surround, subwoofer and every extra option keep the
		   // builder's off default.
		   builder = new SpeakerSettingBuilder("5.2ch");
		   builder.code = 7;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   fiveTwoCh = builder.build();

		   // Labels are not unique: this entry shares "Front Bi-Amp" with the code 3 entry, and
		   // the next one shares "Speaker B" with code 2, so only the code tells them apart.
		   builder = new SpeakerSettingBuilder("Front Bi-Amp");
		   builder.code = 8;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   frontBiAmpEight = builder.build();

		   builder = new SpeakerSettingBuilder("Speaker B");
		   builder.code = 9;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   speakerBNine = builder.build();

		   // Code 10 is the next code that basicSettings and extendedSettings hold after zone2;
		   // codes 5 to 9 are absent from both.
		   builder = new SpeakerSettingBuilder("9.1ch FH/FW");
		   builder.code = 10;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = onOption;
		   nineOneChFhFw = builder.build();

		   builder = new SpeakerSettingBuilder("7.1ch + Speaker B");
		   builder.code = 11;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = onOption;
		   sevenOneChSpeakerB = builder.build();

		   builder = new SpeakerSettingBuilder("7.1ch Front Bi-Amp");
		   builder.code = 12;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   sevenOneChFrontBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("7.1ch + ZONE2");
		   builder.code = 13;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   sevenOneChZone2 = builder.build();

		   builder = new SpeakerSettingBuilder("7.1ch FH/FW + ZONE 2");
		   builder.code = 14;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = onOption;
		   sevenOneChFhFwZone2 = builder.build();

		   builder = new SpeakerSettingBuilder("5.1ch Bi-Amp + ZONE 2");
		   builder.code = 15;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveOneChBiAmpZone2 = builder.build();

		   builder = new SpeakerSettingBuilder("5.1ch ZONE 2 + ZONE 3");
		   builder.code = 16;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveOneChZone2Zone3 = builder.build();

		   builder = new SpeakerSettingBuilder("5.1ch + SP-B Bi-Amp");
		   builder.code = 17;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveOneChSpBBiAmp = builder.build();

		   // Front-wide and rear use fixedOption here, so both report isActive and isFixed as
		   // true.
		   builder = new SpeakerSettingBuilder("5.1ch F + Surr Bi-Amp");
		   builder.code = 18;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = fixedOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveOneChFSurrBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("5.1ch F + C Bi-Amp");
		   builder.code = 19;
		   builder.centerOption = fixedOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveOneChFCBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("5.1ch C + Surr Bi-Amp");
		   builder.code = 20;
		   builder.centerOption = fixedOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = fixedOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveOneChCSurrBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("Multi-ZONE Music");
		   builder.code = 21;
		   builder.centerOption = onOption;
		   builder.frontOption = onOption;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   multiZoneMusic = builder.build();

		   // Same label and code 21 as multiZoneMusic, but front keeps the builder's off default
		   // and extraSixOption is on. The two never share a table: extendedSettings holds the
		   // other, while hdZoneSettings and fullSettings hold this one.
		   builder = new SpeakerSettingBuilder("Multi-ZONE Music");
		   builder.code = 21;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   // Entries from here on set flagSet false explicitly and, like this one, assign
		   // extraSixOption but never frontOption, which therefore stays offOption.
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   multiZoneMusicAlt = builder.build();

		   // Code 11 does not clash with sevenOneChSpeakerB, because the two never share a table;
		   // the same holds for the later entries that reuse codes 12 to 20.
		   builder = new SpeakerSettingBuilder("7.2.2/7.2ch +SP-B");
		   builder.code = 11;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   builder.extraThreeOption = onOption;
		   sevenTwoTwoChSpB = builder.build();

		   builder = new SpeakerSettingBuilder("7.2ch Front Bi-Amp");
		   builder.code = 12;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   sevenTwoChFrontBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("7.2ch + HDZONE");
		   builder.code = 13;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   sevenTwoChHdZone = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch Bi-Amp + HDZONE");
		   builder.code = 15;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChBiAmpHdZone = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch ZONE 2 + ZONE 3");
		   builder.code = 16;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChZone2Zone3 = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch + SP-B Bi-Amp");
		   builder.code = 17;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChSpBBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch F + Surr Bi-Amp");
		   builder.code = 18;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = fixedOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChFSurrBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch F + C Bi-Amp");
		   builder.code = 19;
		   builder.centerOption = fixedOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = fixedOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChFCBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch C + Surr Bi-Amp");
		   builder.code = 20;
		   builder.centerOption = fixedOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = fixedOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChCSurrBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.2ch TM/FW");
		   builder.code = 22;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   builder.extraThreeOption = onOption;
		   sevenTwoTwoChTmFw = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.2ch TM/FH");
		   builder.code = 23;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = onOption;
		   builder.extraThreeOption = onOption;
		   sevenTwoTwoChTmFh = builder.build();

		   builder = new SpeakerSettingBuilder("5.2.4ch");
		   builder.code = 24;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   builder.extraTwoOption = onOption;
		   builder.extraThreeOption = onOption;
		   builder.extraFourOption = onOption;
		   fiveTwoFourCh = builder.build();

		   builder = new SpeakerSettingBuilder("5.2ch ZONE 2 + HDZONE");
		   builder.code = 25;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.surroundOption = offOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = offOption;
		   builder.extraOneOption = offOption;
		   fiveTwoChZone2HdZone = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.2/5.2.2/7.2ch");
		   builder.code = 26;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraThreeOption = onOption;
		   sevenTwoTwoFiveTwoTwoSeven = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.2ch Front Bi-Amp");
		   builder.code = 27;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = fixedOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraThreeOption = onOption;
		   sevenTwoTwoChFrontBiAmp = builder.build();

		   builder = new SpeakerSettingBuilder("9.2.2ch TMd/FH");
		   builder.code = 30;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.extraOneOption = onOption;
		   builder.surroundOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraThreeOption = onOption;
		   nineTwoTwoChTmdFh = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.4ch SB Pre out");
		   builder.code = 31;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraTwoOption = onOption;
		   builder.extraFourOption = onOption;
		   sevenTwoFourChSbPreOut = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.4ch Front Pre out");
		   builder.code = 32;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraTwoOption = onOption;
		   builder.extraFourOption = onOption;
		   sevenTwoFourChFrontPreOut = builder.build();

		   builder = new SpeakerSettingBuilder("7.2.4ch FH, RH");
		   builder.code = 33;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = onOption;
		   builder.extraFiveOption = onOption;
		   sevenTwoFourChFhRh = builder.build();

		   // Carries code -1 like UNKNOWN, so isUnknown reports true for it. It is in none of the
		   // four tables, so getIscp is the only way the shown code reaches it.
		   builder = new SpeakerSettingBuilder("ISCP");
		   builder.code = -1;
		   builder.centerOption = onOption;
		   builder.extraSixOption = onOption;
		   builder.flagSet = false;
		   builder.frontWideOption = onOption;
		   builder.rearOption = onOption;
		   builder.subwooferOption = onOption;
		   builder.extraOneOption = offOption;
		   // These offOption assignments equal the builder defaults and change nothing.
		   builder.extraFiveOption = offOption;
		   builder.extraTwoOption = offOption;
		   builder.extraFourOption = offOption;
		   builder.extraThreeOption = offOption;
		   iscp = builder.build();
		}
	  
	  /**
	   * Table searched by fromCode: 15 entries with codes 0 to 4 and 10 to 19, all with
	   * speakerFlag false.
	   */
	  private static final ObjectArray basicSettings = ObjectArray.of(new SpeakerSetting[] {
		      normalSbFh, normalSbFw, speakerB, frontBiAmp, zone2, 
		      nineOneChFhFw, sevenOneChSpeakerB, sevenOneChFrontBiAmp, sevenOneChZone2, sevenOneChFhFwZone2, 
		      fiveOneChBiAmpZone2, fiveOneChZone2Zone3, fiveOneChSpBBiAmp, fiveOneChFSurrBiAmp, fiveOneChFCBiAmp
		   });
		  
		  /**
		   * Table searched by fromBasicCode: flag-set copies of the basicSettings entries plus
		   * copies with codes 20 and 21. So fromBasicCode(0) returns an object distinct from
		   * fromCode(0), with speakerFlag true and the same option objects. These initializers
		   * must stay below the static block, since withFlagSet reads the settings it builds.
		   */
		  private static final ObjectArray extendedSettings = ObjectArray.of(new SpeakerSetting[] {
		    withFlagSet(normalSbFh), withFlagSet(normalSbFw), withFlagSet(speakerB), withFlagSet(frontBiAmp), withFlagSet(zone2),
		    withFlagSet(nineOneChFhFw), withFlagSet(sevenOneChSpeakerB), withFlagSet(sevenOneChFrontBiAmp), withFlagSet(sevenOneChZone2), withFlagSet(sevenOneChFhFwZone2),
		    withFlagSet(fiveOneChBiAmpZone2), withFlagSet(fiveOneChZone2Zone3), withFlagSet(fiveOneChSpBBiAmp), withFlagSet(fiveOneChFSurrBiAmp), withFlagSet(fiveOneChFCBiAmp),
		    withFlagSet(fiveOneChCSurrBiAmp), withFlagSet(multiZoneMusic)
		   });
		  
		  /**
		   * Table searched by fromExtendedCode. It mixes flag-set copies (codes 0 to 5) with
		   * entries whose flag is false, so speakerFlag depends on the code found: 4 gives true
		   * and 21 gives false.
		   */
		  private static final ObjectArray hdZoneSettings = ObjectArray.of(new SpeakerSetting[] {
		    withFlagSet(normalSbFh), withFlagSet(normalSbFw), withFlagSet(speakerB), withFlagSet(frontBiAmp), withFlagSet(zone2),
		    multiZoneMusicAlt, withFlagSet(hdZone), sevenTwoTwoChSpB, sevenTwoChFrontBiAmp, sevenTwoChHdZone,
		    fiveTwoChBiAmpHdZone, fiveTwoChZone2Zone3, fiveTwoChSpBBiAmp, fiveTwoChFSurrBiAmp, fiveTwoChFCBiAmp,
		    fiveTwoChCSurrBiAmp, sevenTwoTwoChTmFw, sevenTwoTwoChTmFh, fiveTwoFourCh, fiveTwoChZone2HdZone
		   });
		  
		  /**
		   * Table searched by fromFullCode. The first nine entries (codes 0 to 5 and 7 to 9) are
		   * flag-set copies and the rest keep speakerFlag false. Codes 6, 10, 14, 28 and 29 appear
		   * nowhere here and yield UNKNOWN.
		   */
		  private static final ObjectArray fullSettings = ObjectArray.of(new SpeakerSetting[] {
		    withFlagSet(sevenTwoChFiveTwoTwoCh), withFlagSet(sevenTwoChSbFw), withFlagSet(speakerB), withFlagSet(frontBiAmp), withFlagSet(zone2),
		    withFlagSet(hdZone), withFlagSet(fiveTwoCh), withFlagSet(frontBiAmpEight), withFlagSet(speakerBNine), sevenTwoTwoChSpB,
		    sevenTwoChFrontBiAmp, sevenTwoChHdZone, fiveTwoChBiAmpHdZone, fiveTwoChZone2Zone3, fiveTwoChSpBBiAmp, 
		    fiveTwoChFSurrBiAmp, fiveTwoChFCBiAmp, fiveTwoChCSurrBiAmp, multiZoneMusicAlt, sevenTwoTwoChTmFw,
		    sevenTwoTwoChTmFh, fiveTwoFourCh, fiveTwoChZone2HdZone, sevenTwoTwoFiveTwoTwoSeven, sevenTwoTwoChFrontBiAmp,
		    nineTwoTwoChTmdFh, sevenTwoFourChSbPreOut, sevenTwoFourChFrontPreOut, sevenTwoFourChFhRh  
		   });
	  
	  /**
	   * Copied from the builder's flagSet; among catalogue entries it is true only on withFlagSet
	   * copies.
	   */
	  public final boolean speakerFlag;
	  public final String label;
	  /**
	   * Lookup key; negative only for UNKNOWN and iscp, which are -1.
	   */
	  public final int code;
	  /**
	   * Non-final so that applyNameFlags can rewrite it. As with frontWideOption and rearOption, a
	   * change lands on the shared catalogue instance and is seen by every later lookup that
	   * returns it.
	   */
	  public SpeakerOption centerOption;
	  public final SpeakerOption frontOption;
	  public SpeakerOption frontWideOption;
	  public final SpeakerOption surroundOption;
	  public SpeakerOption rearOption;
	  public final SpeakerOption subwooferOption;
	  /**
	   * extraOneOption through extraFiveOption are non-final for setIndexedOption, which maps
	   * indexes 1 to 5 onto them.
	   */
	  public SpeakerOption extraOneOption;
	  public SpeakerOption extraTwoOption;
	  public SpeakerOption extraThreeOption;
	  public SpeakerOption extraFourOption;
	  public SpeakerOption extraFiveOption;
	  /**
	   * Final, like frontOption, surroundOption and subwooferOption; no shown method changes these
	   * after construction.
	   */
	  public final SpeakerOption extraSixOption;

	/**
	 * Copies every builder field by reference, so each setting points at the same shared option
	 * objects the builder held.
	 */
	private SpeakerSetting(SpeakerSettingBuilder builder) {
	      this.speakerFlag = builder.flagSet;
	      this.label = builder.label;
	      this.code = builder.code;
	      this.centerOption = builder.centerOption;
	      this.frontOption = builder.frontOption;
	      this.frontWideOption = builder.frontWideOption;
	      this.surroundOption = builder.surroundOption;
	      this.rearOption = builder.rearOption;
	      this.subwooferOption = builder.subwooferOption;
	      this.extraOneOption = builder.extraOneOption;
	      this.extraTwoOption = builder.extraTwoOption;
	      this.extraThreeOption = builder.extraThreeOption;
	      this.extraFourOption = builder.extraFourOption;
	      this.extraFiveOption = builder.extraFiveOption;
	      this.extraSixOption = builder.extraSixOption;
	   }

	/**
	 * Package-visible entry point for SpeakerSettingBuilder.build, which cannot call the private
	 * constructor from its own class; the byte is ignored.
	 */
	SpeakerSetting(SpeakerSettingBuilder builder, byte unused) {
	      this(builder);
	   }

	   /**
	    * Searches basicSettings only, so codes 5 to 9, codes of 20 and above, and negative codes
	    * give UNKNOWN; fromCode(12) returns sevenOneChFrontBiAmp.
	    */
	   public static SpeakerSetting fromCode(int code) {
	      return find(basicSettings, code);
	   }

	   /**
	    * Builds an independent copy with speakerFlag true and leaves the source unchanged; it runs
	    * during class initialization from the table initializers.
	    */
	   private static SpeakerSetting withFlagSet(SpeakerSetting setting) {
	      SpeakerSettingBuilder builder = new SpeakerSettingBuilder(setting);
	      builder.flagSet = true;
	      return builder.build();
	   }

	   // Returns the first setting with the given code, or UNKNOWN if none matches.
	   private static SpeakerSetting find(ObjectArray settings, int code) {
	      // The do-while checks hasNext before each next, so an empty table returns UNKNOWN at
	      // once. Code -1 also ends at UNKNOWN, because no table holds a -1 entry.
	      Iterator iterator = settings.iterator();

	      SpeakerSetting setting;
	      do {
	         if (!iterator.hasNext()) {
	            setting = UNKNOWN;
	            break;
	         }

	         // The cast relies on every table element being a SpeakerSetting, which holds for the
	         // four tables above.
	         setting = (SpeakerSetting)iterator.next();
	      } while(setting.code != code);

	      return setting;
	   }

	   /**
	    * Direct accessor for a shared instance that lookups of code 22 also return from
	    * hdZoneSettings and fullSettings.
	    */
	   public static SpeakerSetting getSevenTwoTwoChTmFw() {
	      return sevenTwoTwoChTmFw;
	   }

	   /**
	    * Searches extendedSettings, so every match has speakerFlag true; fromBasicCode(20) returns
	    * the flag-set copy of fiveOneChCSurrBiAmp.
	    */
	   public static SpeakerSetting fromBasicCode(int code) {
	      return find(extendedSettings, code);
	   }

	   /**
	    * Shared instance with code 30, the same object fromFullCode(30) returns.
	    */
	   public static SpeakerSetting getNineTwoTwoChTmdFh() {
	      return nineTwoTwoChTmdFh;
	   }

	   /**
	    * Searches hdZoneSettings; fromExtendedCode(5) returns the flag-set copy of hdZone, while
	    * fromCode(5) returns UNKNOWN.
	    */
	   public static SpeakerSetting fromExtendedCode(int code) {
	      return find(hdZoneSettings, code);
	   }

	   /**
	    * Returns the shared iscp instance, so a change made through applyNameFlags or
	    * setIndexedOption is seen by every caller holding it.
	    */
	   public static SpeakerSetting getIscp() {
	      return iscp;
	   }

	   /**
	    * Searches fullSettings, the largest table with 29 entries; fromFullCode(8) returns the
	    * flag-set copy of frontBiAmpEight.
	    */
	   public static SpeakerSetting fromFullCode(int code) {
	      return find(fullSettings, code);
	   }

	   /**
	    * Only turns options on. Passing enabled false, or an index outside 1 to 5, leaves every
	    * field unchanged, and nothing here sets an option back to offOption. For example,
	    * setIndexedOption(3, true) sets extraThreeOption to onOption, whether it held offOption or
	    * fixedOption before.
	    */
	   public final void setIndexedOption(int index, boolean enabled) {
	      if (enabled) {
	         if (index == 1) {
	            this.extraOneOption = onOption;
	         }

	         if (index == 2) {
	            this.extraTwoOption = onOption;
	         }

	         if (index == 3) {
	            this.extraThreeOption = onOption;
	         }

	         if (index == 4) {
	            this.extraFourOption = onOption;
	         }

	         if (index == 5) {
	            this.extraFiveOption = onOption;
	         }

	      }
	   }

	   /**
	    * Resets front-wide, centre and rear to onOption, then raises each to fixedOption if value
	    * is in that output's code list. Traced: "7" fixes all three; "3" fixes front-wide and
	    * centre and leaves rear on; "6" fixes centre and rear; "2" leaves all three on.
	    */
	   public final void applyNameFlags(String value) {
	      // The reset must come first; without it, a fixedOption set by an earlier call would
	      // survive a value that no longer lists that output.
	      this.frontWideOption = onOption;
	      this.centerOption = onOption;
	      this.rearOption = onOption;
	      // Only a -1 from indexOf counts as absent; any other result, including 0, fixes the
	      // output.
	      if (frontCodes.indexOf(value) != -1) {
	         this.frontWideOption = fixedOption;
	      }

	      if (centerCodes.indexOf(value) != -1) {
	         this.centerOption = fixedOption;
	      }

	      if (rearCodes.indexOf(value) != -1) {
	         this.rearOption = fixedOption;
	      }

	   }

	   /**
	    * Any negative code counts, so both UNKNOWN and iscp (code -1) return true; the builder's
	    * -2 cannot reach a built setting.
	    */
	   public final boolean isUnknown() {
	      return this.code < 0;
	   }
	

	  // Members the everyday screens call
	  /** Surround back speakers: two, one, or one in the centre. */
	  public boolean surroundBackDual, surroundBackSingle, surroundBackCenter;
}
