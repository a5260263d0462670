/*
 * Speaker option that is active but not fixed; SpeakerSetting shares one instance as onOption.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class EnabledOption extends SpeakerOption {
	 EnabledOption() {
	      super((byte)0);
	   }

	   @Override
	   public final boolean isActive() {
	      return true;
	   }

	   @Override
	   public final boolean isFixed() {
	      return false;
	   }
}
