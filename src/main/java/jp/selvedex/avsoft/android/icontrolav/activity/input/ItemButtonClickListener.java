package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

/**
 * Runs the bound item's execute when its row button is tapped.
 */
final class ItemButtonClickListener implements View.OnClickListener {
  private final InputItemAdapter adapter;
  private final ControlItem2 item;

  ItemButtonClickListener(InputItemAdapter adapter, ControlItem2 item) {
    this.adapter=adapter;
    this.item=item;
  }

  @Override
  public void onClick(View v) {
    this.item.execute();
  }
}
