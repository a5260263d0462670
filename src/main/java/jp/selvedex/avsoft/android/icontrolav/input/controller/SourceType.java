/*
 * Abstract base for named input sources; each subclass decides its own enablement and input mode.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

public abstract class SourceType {
   private final String name;
   private final boolean selectable;

   SourceType(String name) {
      this(name, false);
   }

   SourceType(String name, boolean selectable) {
      this.name = name;
      this.selectable = selectable;
   }

   public abstract boolean isEnabled();

   public abstract InputSource getInputSource();

   /**
    * Defaults to true; subclasses such as SpotifyRemoteSource override it with their own test.
    */
   public boolean isSelectable() {
      return true;
   }

   public final String getName() {
      return this.name;
   }
}
