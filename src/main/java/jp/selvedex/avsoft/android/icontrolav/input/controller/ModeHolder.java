/*
 * Base class holding one SourceState, set once at construction and public for lookups.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

public class ModeHolder {
   public final SourceState mode;

   protected ModeHolder(SourceState mode) {
      this.mode = mode;
   }
}
