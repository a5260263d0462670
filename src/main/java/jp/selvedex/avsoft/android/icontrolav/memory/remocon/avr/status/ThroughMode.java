package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import java.util.Iterator;

import org.calmelin.util.ObjectArray;

/**
 * Only three shared instances exist (values 0, 1 and 2), so instances can be compared by identity.
 */
public final class ThroughMode {
   static final ObjectArray values = ObjectArray.of(new ThroughMode[]{new ThroughMode(0), new ThroughMode(1), new ThroughMode(2)});
   public static final ThroughMode DEFAULT;
   public final int value;

   static {
      DEFAULT = (ThroughMode)values.get(0);
   }

   private ThroughMode(int value) {
      this.value = value;
   }

   // Falls back to DEFAULT when no mode has the given value.
   static ThroughMode fromValue(int value) {
      Iterator iterator = values.iterator();
      while(iterator.hasNext()) {
         ThroughMode candidate = (ThroughMode)iterator.next();
         if(candidate.value == value) {
            return candidate;
         }
      }

      return DEFAULT;
   }

   /**
    * True for values 1 and 2. isAlternate is true only for 2.
    */
   public final boolean isActive() {
      return this.value != 0;
   }

   public final boolean isAlternate() {
      return this.value == 2;
   }
}
