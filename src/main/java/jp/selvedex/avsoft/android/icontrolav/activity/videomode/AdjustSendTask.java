/*
 * Runnable that asks the receiver for one video parameter, using the item index held in its
 * AdjustSendState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class AdjustSendTask implements Runnable {
   final AdjustSendState state;

   AdjustSendTask(AdjustSendState state) {
      this.state = state;
   }

   @Override
   public final void run() {
      // 10 is the "no item" value, so nothing is cleared or requested.
      if(this.state.value != 10) {
         // request code for the adjust item index
         int command;
         // Indices 0 to 9 map to request codes 6 to 15 (index plus 6, e.g. 3 gives 9); any other
         // index gives 19.
         switch(this.state.value) {
         case 0:
            command = 6;
            break;
         case 1:
            command = 7;
            break;
         case 2:
            command = 8;
            break;
         case 3:
            command = 9;
            break;
         case 4:
            command = 10;
            break;
         case 5:
            command = 11;
            break;
         case 6:
            command = 12;
            break;
         case 7:
            command = 13;
            break;
         case 8:
            command = 14;
            break;
         case 9:
            command = 15;
            break;
         default:
            command = 19;
         }

         // pending is cleared whether or not a request is sent.
         this.state.pending = false;
         // The request is sent only when the activity reports this item out of sync.
         if(VideoAdjustActivity.isOutOfSync(this.state.activity, this.state.value)) {
            CommandManager.getInstance().requestVideoParameter(command);
         }

      }
   }
}
