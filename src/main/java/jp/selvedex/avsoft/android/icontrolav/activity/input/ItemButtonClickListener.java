/*
 * Click listener bound to a single tuner list item; each click runs that item's execute action,
 * whichever view was clicked.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class ItemButtonClickListener implements View.OnClickListener {
  private final InputItemAdapter adapter;
  private final TunerListItem item;

  ItemButtonClickListener(InputItemAdapter adapter, TunerListItem item) {
    this.adapter=adapter;
    this.item=item;
  }

  @Override
  public void onClick(View v) {
    this.item.execute();
  }
}
