package jp.selvedex.avsoft.android.icontrolav.input.controller;

import java.util.HashMap;

import org.calmelin.util.ObjectArray;

/**
 * Maps SourceStates to ModeHolders keyed by each holder's mode, and answers every miss with the
 * fallback holder rather than null.
 */
public final class ModeSelector {
   public final ModeHolder fallback;
   private final HashMap modesByKey;
   private final ObjectArray table;

   private ModeSelector(ModeHolder fallback, ModeHolder... holders) {
      this.modesByKey = new HashMap();
      this.fallback = fallback;
      this.table = ObjectArray.of(holders);
      int count = holders.length;

      ModeHolder holder;
      for(int index = 0; index < count; ++index) {
         holder = holders[index];
         // Holders with the same mode overwrite each other in the map, while table keeps all of
         // them in their given order.
         this.modesByKey.put(holder.mode, holder);
      }

   }

   ModeSelector(ModeHolder fallback, ModeHolder[] holders, byte marker) {
      this(fallback, holders);
   }

   public final ModeHolder selectByKey(byte key) {
      // The byte is first turned into a SourceState through Sources.ALL_STATES, and that state is
      // then looked up as in selectByTarget, with fallback returned when no holder matches.
      ModeHolder holder = (ModeHolder)this.modesByKey.get(Sources.ALL_STATES.getByKey(key));
      if(holder == null) {
         holder = this.fallback;
      }

      return holder;
   }

   public final ModeHolder selectByTarget(SourceState target) {
      ModeHolder holder = (ModeHolder)this.modesByKey.get(target);
      if(holder == null) {
         holder = this.fallback;
      }

      return holder;
   }

   public final ObjectArray getTable() {
      return this.table;
   }
}
