/*
 * A SourceBase subclass, named by its caller, that always reports itself disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

final class BdSource extends SourceBase {
   BdSource(String name) {
      super(name);
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }
}
