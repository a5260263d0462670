/*
 * A SourceBase subclass built through the no-argument constructor that always reports itself
 * disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

final class DefaultSourceBd extends SourceBase {
   @Override
   public final boolean isEnabled() {
      return false;
   }
}
