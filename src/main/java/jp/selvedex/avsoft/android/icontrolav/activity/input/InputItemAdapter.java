/*
 * List adapter that renders tuner list items as cells, each with a title and a tap target whose
 * click runs that item's action. A row is inflated from the cell layout only when no recycled view
 * is given. Every call rebinds the title and the listener, so a reused row never keeps a previous
 * item's handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class InputItemAdapter extends ArrayAdapter<TunerListItem> {
  private final TunerSelectActivity activity;

  private InputItemAdapter(TunerSelectActivity activity) {
    // Resource id 0 is passed because getView inflates rows itself rather than relying on
    // ArrayAdapter's default row.
    super(activity.getApplicationContext(), 0);
    this.activity=activity;
  }

  // Lets TunerSelectActivity reach the private constructor.
  InputItemAdapter(TunerSelectActivity activity, byte unused) {
    this(activity);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View root=convertView;
    // A recycled row is reused as it is, and a new row is inflated without a parent.
    if(root==null) {
      LayoutInflater inflater=activity.getLayoutInflater();
      root=inflater.inflate(R.layout.layout_input_control_list_cell, null);
    }
    TunerListItem item=getItem(position);
    TextView itemTitle=(TextView)root.findViewById(R.id.ItemTitle);
    itemTitle.setText(item.getLabel());
    View viewCellButton=root.findViewById(R.id.ViewCellButton);
    viewCellButton.setOnClickListener(new ItemButtonClickListener(this, item));
    // The item mark is hidden on every row, including recycled ones.
    root.findViewById(R.id.LayoutItemMark).setVisibility(View.GONE);
    return root;
  }
}
