/*
 * Opens the zone pop-over beside the zone button. It reads the current sizes of the bar, button,
 * arrow, content and cover views and places the arrow and content through their margins. It then
 * gives each zone cell its title and click handler and shows the cover. The views must already be
 * laid out for the sizes to be meaningful.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ZonePopOverListener
 implements View.OnClickListener
{
 final TransitionBarActivity activity;

 ZonePopOverListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onClick(View view)
 {
  int barTop = activity.getBarView().getTop();
  View buttonLayout = activity.findViewById(R.id.layout_for_zone_popover);
  int buttonTop = buttonLayout.getTop();
  int buttonLeft = buttonLayout.getLeft();
  int buttonHeight = buttonLayout.getHeight();

  View arrowImage = activity.findViewById(R.id.ImagePopOverRightArrow);
  int arrowWidth = arrowImage.getWidth();
  int arrowHeight = arrowImage.getHeight();

  View contentLayout = activity.findViewById(R.id.LayoutZonePopOverContent);
  int contentWidth = contentLayout.getWidth();
  int contentHeight = contentLayout.getHeight();

  View overlayCover = activity.findViewById(R.id.CoverZonePopOver);
  int overlayHeight = overlayCover.getHeight();

  // Centers the arrow on the button's middle; the button top is relative to the bar, so the bar's
  // top is added. For example, bar 600, button top 20, height 80 and arrow 30 give 645.
  int arrowY = buttonTop + barTop + buttonHeight / 2 - arrowHeight / 2;
  int contentY = buttonTop + barTop + buttonHeight / 2 - contentHeight / 2;
  // The content sits left of the button, with room for the arrow plus 10 pixels. For example,
  // button left 500, content 300 and arrow 20 give 170.
  int contentX = buttonLeft - (contentWidth + arrowWidth + 10);
  int clampedY = clampRange(contentY, contentHeight, overlayHeight);
  // Only the left edge is clamped, so content wider than the space to the left of the button is
  // pinned at 0.
  int clampedX = Math.max(contentX, 0);

  ViewGroup.MarginLayoutParams arrowMargins = (ViewGroup.MarginLayoutParams)arrowImage.getLayoutParams();
  arrowMargins.setMargins(0, arrowY, 0, 0);
  arrowImage.setLayoutParams(arrowMargins);

  ViewGroup.MarginLayoutParams contentMargins = (ViewGroup.MarginLayoutParams)contentLayout.getLayoutParams();
  contentMargins.setMargins(clampedX, clampedY, 0, 0);
  contentLayout.setLayoutParams(contentMargins);

  Log2.debug("TMP", contentLayout.getWidth() + ", " +
   contentLayout.findViewById(R.id.LayoutMainZoneCell).getWidth());

  // Cells whose ids are missing from the layout are skipped instead of failing.
  for (ModeBase zone : (Iterable<ModeBase>) TransitionBarActivity.zoneDefinitions.getTable())
  {
   TextView textView = (TextView)contentLayout.findViewById(zone.modeFlag);
   if (textView != null)
   {
    textView.setText(zone.getTitle());
   }

   View cellView = contentLayout.findViewById(zone.widthFlag);
   if (cellView != null)
   {
    cellView.setOnClickListener(new ZoneItemClickListener(this, zone));
   }
  }

  // The cover is shown last, after the margins, titles and listeners are set.
  activity.findViewById(R.id.CoverZonePopOver).setVisibility(View.VISIBLE);
 }

 // Keeps the pop-over content vertically inside the cover area
 private int clampRange(int contentY, int contentHeight, int overlayHeight) {
  int result = contentY;
  if (result < 0) 
  {
   result = 0;
  }
  else if (result + contentHeight > overlayHeight) 
  {
   // Bottom overflow is pulled back; for example, overlay 800, height 300 and y 600 give 500.
   // Content taller than the overlay gets a negative result here.
   result = overlayHeight - contentHeight;
  }
  return result;
 }
}
