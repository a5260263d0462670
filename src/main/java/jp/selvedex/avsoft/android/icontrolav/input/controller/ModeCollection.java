/*
 * Holds a fixed set of SourceStates both in construction order and keyed by code, and returns
 * Sources.NONE_STATE instead of null whenever a lookup misses.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import java.util.HashMap;
import java.util.Iterator;

import org.calmelin.util.ObjectArray;

public final class ModeCollection {
   private final HashMap byKey;
   public final ObjectArray modes;

   private ModeCollection(SourceState... states) {
      this.byKey = new HashMap();
      this.modes = ObjectArray.of(states);
      int count = states.length;

      for(int index = 0; index < count; ++index) {
         SourceState state = states[index];
         // States sharing a code leave only the last one in byKey, though all of them stay in
         // modes.
         this.byKey.put(state.code, state);
      }

   }

   ModeCollection(SourceState[] states, byte marker) {
      this(states);
   }

   /**
    * Scans in construction order and returns the first main-zone state, or NONE_STATE when there
    * is none.
    */
   public final SourceState getActive() {
      Iterator iterator = this.modes.iterator();

      SourceState state;
      do {
         if(!iterator.hasNext()) {
            return Sources.NONE_STATE;
         }

         state = (SourceState)iterator.next();
      } while(!state.isMainZone());

      return state;
   }

   public final SourceState getByKey(Byte key) {
      SourceState state = (SourceState)this.byKey.get(key);
      return state == null?Sources.NONE_STATE:state;
   }
}
