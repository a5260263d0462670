/*
 * Speaker option that is neither active nor fixed; SpeakerSetting shares one instance as
 * offOption.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class DisabledOption extends SpeakerOption {
	 DisabledOption() {
	      super((byte)0);
	   }

	   @Override
	   public final boolean isActive() {
	      return false;
	   }

	   @Override
	   public final boolean isFixed() {
	      return false;
	   }

}
