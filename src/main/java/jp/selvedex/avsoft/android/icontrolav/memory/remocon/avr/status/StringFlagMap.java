/*
 * Keeps one boolean per channel name from SpeakerSetup.CHANNEL_NAMES, all starting false. Callers
 * can overwrite or read them by name.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetup;

public final class StringFlagMap {
   private final Map<String, Boolean> flagMap = new HashMap();

   StringFlagMap() {
      Iterator iterator = SpeakerSetup.CHANNEL_NAMES.iterator();

      while(iterator.hasNext()) {
         String name = (String)iterator.next();
         this.flagMap.put(name, Boolean.valueOf(false));
      }

   }

   public final void put(String key, Boolean value) {
      this.flagMap.put(key, value);
   }

   /**
    * Unboxes the stored value. A key that was never put, or was put with null, makes this throw
    * NullPointerException.
    */
   public final boolean get(String key) {
      return this.flagMap.get(key).booleanValue();
   }
}
