package jp.selvedex.avsoft.android.icontrolav.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.input.InputEditActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.version.VersionInfoActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.version.VersionNoticeActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ReceiverStandIn;

/**
 * Settings, opened from the portal's setting button, against the ISCP receiver stand-in (Input
 * Edit and Input Select also on the line receiver).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private ReceiverStandIn receiver;

	@Before
	public void startReceiver() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	/** The settings screen as the portal's setting button opens it. */
	static Activity settings() {
		Activity portal = ScreenJobs.launch();
		ScreenJobs.tap(AppHarness.view(portal, "setting_button"));
		return AppHarness.next();
	}

	/** Opens a settings cell's button (Input Edit, Version Info, ...) and builds the screen that it starts. */
	static Activity open(Activity settings, String cell) {
		ScreenJobs.tap(AppHarness.view(settings, cell).findViewById(R.id.ButtonSettingButtonCell));
		return AppHarness.next();
	}

	private static View row(Activity edit, int position, int id) {
		return ((ListView) AppHarness.view(edit, "inputEditTouchListView")).getChildAt(position).findViewById(id);
	}

	@Test
	public void inputRenameIsSentAndHidingIsKept() {
		Activity settings = settings();
		Activity edit = open(settings, "SettingInputEditCell");
		assertTrue(String.valueOf(edit), edit instanceof InputEditActivity);
		EditText name = (EditText) row(edit, 0, R.id.EditTextInputEditListItem);
		name.requestFocus();
		// a character that the receiver can't show is refused, with a word to the user
		name.setText("BD\u00e9");
		assertEquals("", name.getText().toString());
		assertNotNull(ShadowToast.getLatestToast());
		name.setText("MOVIE");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(receiver.received().toString(), AppHarness.waitFor(
				() -> receiver.received().stream().anyMatch(c -> c.matches("IRN[0-9A-F]{2}MOVIE")), 5000));
		assertTrue(AppHarness.texts(edit.getWindow().getDecorView()).contains("MOVIE"));

		// the second input's Show box, once ticked over, is kept: the list built again shows it so
		CheckBox hide = (CheckBox) row(edit, 1, R.id.CheckBoxInputEditListItem);
		boolean before = hide.isChecked();
		ScreenJobs.tap(hide);
		// Input Edit left by its back button and opened again from Settings
		ScreenJobs.tap(AppHarness.view(edit, "BtnTopBarLeft"));
		Activity again = open(settings, "SettingInputEditCell");
		assertEquals(!before, ((CheckBox) row(again, 1, R.id.CheckBoxInputEditListItem)).isChecked());
		assertTrue(AppHarness.texts(again.getWindow().getDecorView()).contains("MOVIE"));
	}

	/**
	 * On the line receiver: each input that Input Select lists has its Show box ticked; a rename
	 * goes out as <name>1RGB<nn> and Input Select shows the receiver's new name; an input whose box
	 * is cleared leaves Input Select.
	 */
	@Test
	public void inputEditAgreesWithInputSelectOnTheLineReceiver() throws Exception {
		receiver.stop();
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		Activity portal = ScreenJobs.launch();
		ScreenJobs.tap(AppHarness.view(portal, "setting_button"));
		Activity edit = open(AppHarness.next(), "SettingInputEditCell");
		ListView rows = (ListView) AppHarness.view(edit, "inputEditTouchListView");
		for (int i = 0; i < rows.getChildCount(); i++) {
			CheckBox show = (CheckBox) row(edit, i, R.id.CheckBoxInputEditListItem);
			assertTrue(show.isChecked() && show.getText().toString().equals("Show"));
		}
		EditText name = (EditText) row(edit, 0, R.id.EditTextInputEditListItem);
		name.requestFocus();
		name.setText("MOVIE");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(ScreenJobs.receives(receiver, "MOVIE1RGB25"));
		assertTrue(ScreenJobs.receives(receiver, "?RGB25"));
		ScreenJobs.tap(row(edit, 1, R.id.CheckBoxInputEditListItem));

		ListView list = (ListView) AppHarness.view(ScreenJobs.openInputTile(portal), "ListInputSelect");
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			labels.append(AppHarness.texts(list.getAdapter().getView(i, null, list)));
		}
		assertTrue(labels.toString(), labels.toString().startsWith("MOVIE\nSAT/CBL\n"));
	}

	@Test
	public void inputReorderIsKept() {
		Activity settings = settings();
		Activity edit = open(settings, "SettingInputEditCell");
		ScreenJobs.tap(AppHarness.view(edit, "BtnTopBarRight"));
		ListView list = (ListView) AppHarness.view(edit, "inputEditTouchListView");
		shadowOf(Looper.getMainLooper()).idle();
		String first = name(list, 0), second = name(list, 1);
		// the first input, dragged below the third and dropped there, then Done: the app sends no command for it, it keeps the order in its input list
		int row = list.getChildAt(0).getHeight();
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, row / 2 }, { MotionEvent.ACTION_MOVE, row + row / 2 },
				{ MotionEvent.ACTION_MOVE, 2 * row + row / 2 }, { MotionEvent.ACTION_UP, 2 * row + row / 2 } }) {
			ScreenJobs.touch(list, step[0], 100, step[1]);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ScreenJobs.tap(AppHarness.view(edit, "BtnTopBarRight"));
		ScreenJobs.tap(AppHarness.view(edit, "BtnTopBarLeft"));
		Activity again = open(settings, "SettingInputEditCell");
		ListView kept = (ListView) AppHarness.view(again, "inputEditTouchListView");
		assertEquals(Arrays.asList(second, first), Arrays.asList(name(kept, 0), name(kept, 2)));
	}

	private static String name(ListView list, int position) {
		return ((EditText) list.getChildAt(position).findViewById(R.id.EditTextInputEditListItem)).getText().toString();
	}

	@Test
	public void versionInformationAndNotices() {
		Activity info = open(settings(), "SettingVersionInfoCell");
		assertTrue(String.valueOf(info), info instanceof VersionInfoActivity);
		assertTrue(AppHarness.texts(info.getWindow().getDecorView()).contains(info.getString(R.string.app_name)));
		ScreenJobs.tap(AppHarness.view(info, "ImageButtonSettingVerInfoNotice"));
		Activity notice = AppHarness.next();
		assertTrue(String.valueOf(notice), notice instanceof VersionNoticeActivity);
		assertTrue(((TextView) AppHarness.view(notice, "settingVerNoticeTxt")).getText().toString().startsWith("Notice"));
		// the receiver's service list names no Pandora, and it has no SiriusXM input
		assertEquals(View.GONE, AppHarness.view(notice, "settingVerNoticeTxtPandora").getVisibility());
		assertEquals(View.GONE, AppHarness.view(notice, "settingVerNoticeTxtSirius").getVisibility());
	}
}
