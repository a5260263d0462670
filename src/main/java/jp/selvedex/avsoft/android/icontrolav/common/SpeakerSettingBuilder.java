/*
 * Mutable staging object for SpeakerSetting. Every option starts as the shared off option and the
 * code starts at -2, so callers assign only the fields that differ. build checks for nulls and an
 * unset code before passing itself to SpeakerSetting's package constructor. The copy constructor
 * seeds all fields from an existing setting so that one field can be changed on the copy.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class SpeakerSettingBuilder {
	  /**
	   * Becomes SpeakerSetting.speakerFlag; false unless assigned or copied.
	   */
	  boolean flagSet = false;
	  int code;
	  SpeakerOption centerOption;
	  SpeakerOption frontOption;
	  SpeakerOption frontWideOption;
	  SpeakerOption surroundOption;
	  SpeakerOption rearOption;
	  SpeakerOption subwooferOption;
	  SpeakerOption extraOneOption;
	  SpeakerOption extraTwoOption;
	  SpeakerOption extraThreeOption;
	  SpeakerOption extraFourOption;
	  SpeakerOption extraFiveOption;
	  SpeakerOption extraSixOption;
	  final String label;

	  SpeakerSettingBuilder(String label) {
	      // -2 marks a code that was never assigned; build rejects it, while -1 is accepted.
	      this.code = -2;
	      this.centerOption = SpeakerSetting.offOption;
	      this.frontOption = SpeakerSetting.offOption;
	      this.frontWideOption = SpeakerSetting.offOption;
	      this.surroundOption = SpeakerSetting.offOption;
	      this.rearOption = SpeakerSetting.offOption;
	      this.subwooferOption = SpeakerSetting.offOption;
	      this.extraOneOption = SpeakerSetting.offOption;
	      this.extraTwoOption = SpeakerSetting.offOption;
	      this.extraThreeOption = SpeakerSetting.offOption;
	      this.extraFourOption = SpeakerSetting.offOption;
	      this.extraFiveOption = SpeakerSetting.offOption;
	      this.extraSixOption = SpeakerSetting.offOption;
	      this.label = label;
	   }

	   SpeakerSettingBuilder(SpeakerSetting src) {
	      // Runs the defaults first, then overwrites every field, so the copy matches src exactly,
	      // including its flag and code, and shares its option objects.
	      this(src.label);
	      this.flagSet = src.speakerFlag;
	      this.code = src.code;
	      this.centerOption = src.centerOption;
	      this.frontOption = src.frontOption;
	      this.frontWideOption = src.frontWideOption;
	      this.surroundOption = src.surroundOption;
	      this.rearOption = src.rearOption;
	      this.subwooferOption = src.subwooferOption;
	      this.extraOneOption = src.extraOneOption;
	      this.extraTwoOption = src.extraTwoOption;
	      this.extraThreeOption = src.extraThreeOption;
	      this.extraFourOption = src.extraFourOption;
	      this.extraFiveOption = src.extraFiveOption;
	      this.extraSixOption = src.extraSixOption;
	   }

	   private static void requireNonNull(Object value) {
	      if(value == null) {
	         throw new NullPointerException();
	      }
	   }

	   // Fails if any field is null or the code was never set.
	   final SpeakerSetting build() {
	      requireNonNull(this.label);
	      requireNonNull(this.centerOption);
	      requireNonNull(this.frontOption);
	      requireNonNull(this.frontWideOption);
	      requireNonNull(this.surroundOption);
	      requireNonNull(this.rearOption);
	      requireNonNull(this.subwooferOption);
	      requireNonNull(this.extraOneOption);
	      requireNonNull(this.extraTwoOption);
	      requireNonNull(this.extraThreeOption);
	      requireNonNull(this.extraFourOption);
	      requireNonNull(this.extraSixOption);
	      requireNonNull(this.extraFiveOption);
	      // Every catalogue entry must assign code; one that forgets throws here during
	      // SpeakerSetting's static initialization.
	      if(this.code == -2) {
	         throw new RuntimeException();
	      }

	      // The byte argument only selects SpeakerSetting's package constructor, since its
	      // one-argument constructor is private.
	      return new SpeakerSetting(this, (byte) 0);
	   }
	}
