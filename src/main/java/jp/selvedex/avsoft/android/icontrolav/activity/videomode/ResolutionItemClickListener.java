/*
 * Sends the tapped resolution from VideoResolutionActivity's resolutionList to the receiver
 * through the CommandManager singleton.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class ResolutionItemClickListener implements AdapterView.OnItemClickListener {
   final VideoResolutionActivity activity;

   ResolutionItemClickListener(VideoResolutionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Positions at or past the list size send nothing; the Integer stored at the position, not
      // the position itself, is sent.
      if(position < this.activity.resolutionList.size()) {
         int resolution = ((Integer)this.activity.resolutionList.get(position)).intValue();
         CommandManager.getInstance().sendVideoResolution(resolution);
      }

   }
}
