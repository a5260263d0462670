/*
 * An InputSource built with byte 0 that reports itself supported, uses
 * CapabilityProfile.restrictions as its functions and answers false to every isEnabled query.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class NullMode extends InputSource {
   NullMode() {
      super((byte)0);
   }

   @Override
   public final CapabilityProfile getFunctions() {
      return CapabilityProfile.restrictions;
   }

   @Override
   public final boolean isEnabled(int first, int second) {
      return false;
   }

   @Override
   public final boolean isSupported() {
      return true;
   }
}
