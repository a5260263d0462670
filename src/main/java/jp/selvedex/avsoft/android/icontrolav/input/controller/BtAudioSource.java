/*
 * A SourceBase subclass, named by its caller, that always reports itself disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

final class BtAudioSource extends SourceBase {
   BtAudioSource(String name) {
      super(name);
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }
}
