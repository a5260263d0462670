/*
 * Looks up the six child views of a product list row by resource id once, at construction, and
 * keeps them in final fields; findViewById gives null for any id the row view lacks.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ItemViewHolder {
    final View checkMark;
    final TextView ipAddressLabel;
    final TextView titleLabel;
    final ImageView accessory;
    final View detailButton;
    final View bottomLine;

    ItemViewHolder(View view) {
        checkMark = view.findViewById(R.id.ImageCheckMark);
        ipAddressLabel = (TextView) view.findViewById(R.id.LabelIpAddress);
        titleLabel = (TextView) view.findViewById(R.id.LabelTitle);
        accessory = (ImageView) view.findViewById(R.id.ImageViewCellAccessory);
        detailButton = view.findViewById(R.id.ButtonDetail);
        bottomLine = view.findViewById(R.id.ImageLineBottom);
    }
}
