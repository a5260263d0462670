/*
 * Lists the resolutions in VideoResolutionActivity.resolutionList, labelling each with its entry
 * in AvrConst.UPSCALE_MODES and marking the one equal to the receiver's status.inputCode. The
 * adapter keeps no copy, so count and rows follow the activity's list as it is when asked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class ResolutionListAdapter extends BaseAdapter {
   final VideoResolutionActivity activity;

   public ResolutionListAdapter(VideoResolutionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final int getCount() {
      return this.activity.resolutionList.size();
   }

   @Override
   public final Object getItem(int position) {
      // Returns the mode label, or null when the position or the stored code is out of range; e.g.
      // code 3 with a two-entry table gives null.
      Object item = null;
      if(position < this.activity.resolutionList.size()) {
         int resolution = ((Integer)this.activity.resolutionList.get(position)).intValue();
         if(resolution < AvrConst.UPSCALE_MODES.length) {
            item = AvrConst.UPSCALE_MODES[resolution];
         }
      }

      return item;
   }

   @Override
   public final long getItemId(int position) {
      // Ids are positions, so they do not stay with an entry when the list changes.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // Recycled rows come back with their old state, so the mark and label below are set on every
      // call.
      if(convertView == null) {
         convertView = this.activity.getLayoutInflater().inflate(R.layout.layout_video_mode_simple_cell, (ViewGroup)null);
         // Below, INVISIBLE keeps the mark's space and GONE takes none.
         convertView.setVisibility(View.VISIBLE);
      }

      View selectedMark = convertView.findViewById(R.id.ImageViewCellSelected);
      TextView label = (TextView)convertView.findViewById(R.id.TextCell);
      View detailButton = convertView.findViewById(R.id.ButtonCellDetail);
      if(position < this.activity.resolutionList.size()) {
         int resolution = ((Integer)this.activity.resolutionList.get(position)).intValue();
         // The mark is compared against the receiver state at bind time, so the list must be
         // redrawn for it to move.
         if(resolution == CommandManager.getInstance().getAvrState().status.inputCode) {
            selectedMark.setVisibility(View.VISIBLE);
         } else {
            selectedMark.setVisibility(View.INVISIBLE);
         }

         // Codes past the table show an empty label rather than throwing.
         if(resolution < AvrConst.UPSCALE_MODES.length) {
            label.setText(AvrConst.UPSCALE_MODES[resolution]);
         } else {
            label.setText("");
         }
      } else {
         selectedMark.setVisibility(View.INVISIBLE);
         label.setText("");
      }

      // The detail button is hidden on every row of this list.
      detailButton.setVisibility(View.GONE);
      return convertView;
   }
}
