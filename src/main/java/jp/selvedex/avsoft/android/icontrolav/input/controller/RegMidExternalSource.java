/*
 * A SourceBase subclass built with a name and an input mode that always reports itself enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

final class RegMidExternalSource extends SourceBase {
   RegMidExternalSource(String name, InputSource mode) {
      super(name, mode);
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }
}
