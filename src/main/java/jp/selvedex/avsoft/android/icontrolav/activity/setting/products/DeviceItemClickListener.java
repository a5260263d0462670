/*
 * Row click handler for the product list: hands the clicked SelectProductItem to
 * SelectProductActivity.openDeviceDetail together with the adapter's activity, which opens the
 * detail screen only while the list is idle.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;

final class DeviceItemClickListener implements View.OnClickListener {
    final SelectProductListAdapter activity;
    private final SelectProductItem item;

    DeviceItemClickListener(SelectProductListAdapter adapter, SelectProductItem item2) {
        this.activity = adapter;
        this.item = item2;
    }

    @Override
    public final void onClick(View view) {
        SelectProductActivity.openDeviceDetail(this.activity.activity, this.item);
    }
}
