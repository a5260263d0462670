/*
 * Builds the list-style input page. The superclass receives the activity and the list layout id,
 * and createPage constructs InputControlListView with the host activity's application context, its
 * inflater and the given layout id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class InputListFactory extends InputSourceFactory {
    final InputControlActivity hostActivity;

    InputListFactory(InputControlActivity activity, InputControlActivity host) {
        super(activity, R.layout.layout_input_control_list);
        hostActivity = host;
    }

    @Override
    final InputPage createPage(int layoutId) {
        return new InputControlListView(hostActivity.getApplicationContext(), hostActivity.getLayoutInflater(), layoutId);
    }
}
