/*
 * Drives TouchListView's reorder mode with synthetic touches: a press on the first row, moves to
 * the middle of the third row, then a release. The item must end two places down, moved by the
 * range-change listener, and the drop must be reported as 0 to 2 through the offset listener.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchListViewTest {

	private static void layout(TouchListView list) {
		list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
		list.layout(0, 0, 300, 600);
	}

	/**
	 * Every event goes in at x = 100 with equal down and event times. A layout pass follows each
	 * one so the rows shifted by the drag have bounds before the next event.
	 */
	private static void touch(TouchListView list, int action, float y) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
		layout(list);
	}

	@Test
	public void dragsARowToWhereItIsDropped() {
		Context context = RuntimeEnvironment.getApplication();
		TouchListView list = new TouchListView(context, Robolectric.buildAttributeSet().build());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,
				new ArrayList<String>(Arrays.asList("HDMI1", "HDMI2", "TV", "NET")));
		list.setAdapter(adapter);
		// As the input editor does: the item follows the finger, and the drop is recorded.
		list.setOnRangeChangeListener((from, to) -> {
			String item = adapter.getItem(from);
			adapter.remove(item);
			// Remove then insert: moving HDMI1 from 0 to 2 first gives HDMI2, TV, NET, then HDMI2,
			// TV, HDMI1, NET.
			adapter.insert(item, to);
		});
		int[] dropped = new int[2];
		list.setOnOffsetListener((from, to) -> {
			dropped[0] = from;
			dropped[1] = to;
		});
		list.setReorderMode(true);
		layout(list);
		int row = list.getChildAt(0).getHeight();

		// Each y aims half a row height into its row, so every touch falls inside exactly one row.
		touch(list, MotionEvent.ACTION_DOWN, row / 2);
		assertEquals(0, list.getDragPosition());
		touch(list, MotionEvent.ACTION_MOVE, row + row / 2);
		touch(list, MotionEvent.ACTION_MOVE, 2 * row + row / 2);
		assertEquals(2, list.getDragPosition());
		touch(list, MotionEvent.ACTION_UP, 2 * row + row / 2);

		assertFalse(list.isDragging());
		assertArrayEquals(new int[] { 0, 2 }, dropped);
		assertEquals(Arrays.asList("HDMI2", "TV", "HDMI1", "NET"),
				Arrays.asList(adapter.getItem(0), adapter.getItem(1), adapter.getItem(2), adapter.getItem(3)));
	}
}
