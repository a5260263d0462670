/*
 * A SourceBase subclass taking a name and an input mode that always reports itself enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

final class SiriusSource extends SourceBase {
   SiriusSource(String name, InputSource mode) {
      super(name, mode);
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }
}
