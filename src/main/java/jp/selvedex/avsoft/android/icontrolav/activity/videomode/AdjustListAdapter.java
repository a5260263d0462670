/*
 * Backs the picture-adjust list with views the activity already owns: each list item is an Integer
 * index into the activity's itemViews array.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class AdjustListAdapter extends ArrayAdapter {
   final VideoAdjustActivity activity;

   public AdjustListAdapter(VideoAdjustActivity activity, Context context, ArrayList items) {
      super(context, R.layout.layout_video_mode_video_adjust_cell, items);
      this.activity = activity;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // getView ignores convertView and returns the prebuilt view for the index, after asking the
      // activity to refresh its value.
      int itemIndex = ((Integer)this.getItem(position)).intValue();
      View itemView = this.activity.itemViews[itemIndex];
      this.activity.refreshItemValue(itemIndex);
      return itemView;
   }
}
