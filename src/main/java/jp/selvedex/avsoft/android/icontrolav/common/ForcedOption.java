/*
 * Speaker option that is both active and fixed; SpeakerSetting shares one instance as fixedOption.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class ForcedOption extends SpeakerOption {
	 ForcedOption() {
	      super((byte)0);
	   }

	   @Override
	   public final boolean isActive() {
	      return true;
	   }

	   @Override
	   public final boolean isFixed() {
	      return true;
	   }
}
