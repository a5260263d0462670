package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.TimerScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * NET/USB source control on the ISCP receiver stand-in: the receiver reports the list (NLT, NLA),
 * the screen shows it and sends the user's choices back.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceControlTest {
	private ReceiverStandIn receiver;
	private int answered;

	@Before
	public void startReceiver() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	/** Waits for the app's next list request (NLAL) and answers it with tracks from..to of a list of total. */
	private void answerPage(int from, int to, int total) throws IOException {
		assertTrue(receiver.received().toString(), AppHarness.waitFor(
				() -> receiver.received().stream().filter(c -> c.startsWith("NLAL")).count() > answered, 5000));
		String request = receiver.received().stream().filter(c -> c.startsWith("NLAL")).skip(answered++).findFirst().get();
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><response status=\"ok\"><items offset=\""
				+ (from - 1) + "\" totalitems=\"" + total + "\">");
		for (int i = from; i <= to; i++) xml.append("<item iconid=\"29\" title=\"Track " + i + "\" url=\"\"/>");
		receiver.send("NLAX" + request.substring(4, 8) + "S0--" + xml + "</items></response>");
	}

	/** The first shown text field under the view. */
	private static EditText editText(View view) {
		if (view instanceof EditText && view.isShown()) return (EditText) view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = editText(group.getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Clicks the first shown view whose text is the given one. */
	private static boolean click(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) return false;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			View target = view;
			while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
			ScreenJobs.tap(target);
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) if (click(group.getChildAt(i), text)) return true;
		}
		return false;
	}

	/** Opens the NET/USB screen as a user does, and waits for its list query. */
	private Activity openNetScreen() throws Exception {
		InputSelectActivity input = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
		// the NET/USB screen opens once the receiver's NET/USB state is set up
		AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.netUsbList != null, 10000);
		// the receiver is on NET (SLI2B): a tap on its row, marked current, opens its screen
		ListView inputs = (ListView) AppHarness.view(input, "ListInputSelect");
		Activity screen = (OnkInputControlActivity) ScreenJobs.openCurrentInput(inputs, ScreenJobs.inputRow(inputs, "HOME MEDIA GALLERY"));
		AppHarness.waitFor(() -> receiver.received().contains("NLTQSTN"), 5000);
		return screen;
	}

	@Test
	public void menuPageShowsOnlyTheReceiversNewRowsOnceItsUpdateCompletes() throws Exception {
		Activity screen = openNetScreen();
		// a menu of two rows (UI type 1) that the receiver fills row by row (NLS)
		receiver.send("NLT" + "00" + "1" + "0" + "0000" + "0002" + "01" + "0" + "0" + "00" + "00" + "00" + "Menu");
		receiver.send("NLSU0-Alpha");
		receiver.send("NLSU1-Beta");
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Beta"), 5000));
		// the receiver turns the page: clears it, sends one row, then marks the update complete
		receiver.send("NLSC0P");
		receiver.send("NLSU0-Gamma");
		receiver.send("NLSC0C");
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Gamma")
				&& !AppHarness.texts(screen.getWindow().getDecorView()).contains("Beta"), 5000));
	}

	@Test
	public void aDelayScheduledAgainWhileTheLastOneIsStillPostedTakesItsPlace() throws Exception {
		// the screens' delays (TimerScheduler): the first fires and is posted, then the slot is set again
		List<String> runs = new ArrayList<String>();
		TimerScheduler timers = new TimerScheduler(new Handler(Looper.getMainLooper()), 1);
		shadowOf(Looper.getMainLooper()).idle();
		timers.schedule(0, 0, () -> runs.add("first"));
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
		timers.schedule(0, 100, () -> runs.add("second"));
		AppHarness.waitFor(() -> runs.contains("second"), 2000);
		// setting the slot again cancels the first, as cancel does once it is posted
		assertEquals(Arrays.asList("second"), runs);
	}

	@Test
	public void listPagesSearchFolderAndPopup() throws Exception {
		Activity screen = openNetScreen();
		// the receiver reports a list of 25 tracks: the app asks for it 20 at a time
		receiver.send("NLT" + "00" + "0" + "0" + "0000" + "0019" + "01" + "0" + "0" + "00" + "00" + "00" + "Music");
		answerPage(1, 20, 25);
		assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "NLAL00020100140005"));
		answerPage(21, 25, 25);
		ListView list = (ListView) AppHarness.view(screen, "content_list");
		int headers = list.getHeaderViewsCount();
		assertTrue(AppHarness.waitFor(() -> list.getAdapter().getCount() == headers + 25, 5000));
		String texts = AppHarness.texts(screen.getWindow().getDecorView());
		assertTrue(texts, texts.contains("Music") && texts.contains("Track 1"));

		// search narrows the list; a tap on what it found opens that track's folder
		// (the search runs over the tracks loaded so far: it is typed again until the last page is in)
		EditText search = (EditText) AppHarness.view(screen, "search_edit_text");
		AppHarness.waitFor(() -> {
			search.setText("Track 2");
			return list.getAdapter().getCount() == headers + 7;
		}, 5000);
		assertEquals(headers + 7, list.getAdapter().getCount());
		// a tap on the search row above the list selects nothing
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		list.performItemClick(list.getAdapter().getView(headers, null, list), headers, 0);
		assertTrue(receiver.received().toString(), AppHarness.waitFor(
				() -> receiver.received().stream().anyMatch(c -> c.matches("NLAI[0-9A-F]{4}010001----")), 5000));
		assertEquals(1, receiver.received().stream().filter(c -> c.startsWith("NLAI")).count());
		// the receiver goes down a folder (layer 2); RETURN takes the user back up
		receiver.send("NLT" + "00" + "0" + "0" + "0000" + "0002" + "02" + "0" + "0" + "00" + "00" + "00" + "Album");
		answerPage(1, 2, 2);
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Album"), 5000));
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Track 2"), 5000));
		assertTrue(click(screen.getWindow().getDecorView(), "RETURN"));
		assertTrue(ScreenJobs.receives(receiver, "NTCRETURN"));

		// a search form that the receiver pops up (NCP) is filled in and answered from the screen
		receiver.send("NCP" + "X2030<popup uri=\"search\" type=\"custom\" time=\"5\"><label uri=\"l\" title=\"Search\"/>"
				+ "<textboxgroup uri=\"t\"><textbox uri=\"t1\" index=\"0\" text=\"Keyword\"/></textboxgroup>"
				+ "<buttongroup uri=\"b\"><button uri=\"b1\" index=\"0\" text=\"OK\"/></buttongroup></popup>");
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Keyword"), 5000));
		EditText word = editText(AppHarness.view(screen, "LayoutInputControlContent"));
		word.setText("Blue");
		assertTrue(click(screen.getWindow().getDecorView(), "OK"));
		assertTrue(receiver.received().toString(), AppHarness.waitFor(() -> receiver.received().stream().anyMatch(c -> c.startsWith("NCPX")
				&& c.contains("<textbox uri=\"t1\" index=\"0\">Blue</textbox>") && c.contains("<button uri=\"b1\" index=\"0\" selected=\"true\"/>")), 5000));
		// a notice that it pops up with a blank line among its lines shows whole
		receiver.send("NCP" + "X2030<popup uri=\"n\" type=\"custom\"><label uri=\"l\" title=\"Notice\"><line uri=\"l1\" text=\"Server found\"/>"
				+ "<line uri=\"l2\"/><line uri=\"l3\" text=\"Press OK\"/></label>"
				+ "<buttongroup uri=\"b\"><button uri=\"b1\" index=\"0\" text=\"OK\"/></buttongroup></popup>");
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Press OK"), 5000));
	}
}
