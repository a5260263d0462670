/*
 * A SourceBase subclass, named by its caller, that always reports itself disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

final class TunerSource extends SourceBase {
   TunerSource(String name) {
      super(name);
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }
}
