package jp.selvedex.avsoft.android.icontrolav.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * NET/USB now playing on the ISCP receiver stand-in: what the receiver reports (NTI, NAT, NTM, NST,
 * NJA jacket art) shows, and the player keys go back as NTC.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
	private ReceiverStandIn receiver;

	@Before
	public void startReceiver() throws Exception {
		receiver = ScreenJobs.device(ReceiverStandIn.Mode.ISCP);
	}

	@After
	public void stopReceiver() {
		receiver.stop();
	}

	@Test
	public void nowPlayingShowsTrackAndJacketAndTakesKeys() throws Exception {
		InputSelectActivity input = (InputSelectActivity) ScreenJobs.openInputTile(ScreenJobs.launch());
		// the NET/USB screen opens once the receiver's NET/USB state is set up
		AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.netUsbList != null, 10000);
		// the receiver is on NET (SLI2B): a tap on its row, marked current, opens its screen
		ListView inputs = (ListView) AppHarness.view(input, "ListInputSelect");
		Activity screen = (OnkInputControlActivity) ScreenJobs.openCurrentInput(inputs, ScreenJobs.inputRow(inputs, "HOME MEDIA GALLERY"));
		AppHarness.waitFor(() -> receiver.received().contains("NLTQSTN"), 5000);
		receiver.send("NLT" + "00" + "2" + "0" + "0000" + "0000" + "01" + "0" + "0" + "00" + "00" + "00" + "Now Playing");
		receiver.send("NTIBlue Train");
		receiver.send("NATThe Stand-ins");
		receiver.send("NTM01:05/04:10");
		receiver.send("NSTP--");
		Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		art.compress(Bitmap.CompressFormat.PNG, 100, png);
		StringBuilder hex = new StringBuilder();
		for (byte b : png.toByteArray()) hex.append(String.format("%02X", b));
		receiver.send("NJA1-" + hex);
		assertTrue(AppHarness.waitFor(() -> AppHarness.texts(screen.getWindow().getDecorView()).contains("Blue Train"), 5000));
		AppHarness.waitFor(() -> ((ImageView) AppHarness.view(screen, "jacket_image")).getDrawable() != null, 5000);
		String texts = AppHarness.texts(screen.getWindow().getDecorView());
		assertTrue(texts, texts.contains("The Stand-ins") && texts.matches("(?s).*1:0[5-9] / 4:10.*"));
		assertNotNull(((ImageView) AppHarness.view(screen, "jacket_image")).getDrawable());
		Button play = (Button) AppHarness.view(screen, "play_button");
		assertEquals(screen.getString(R.string.onk_pause), play.getText().toString());

		// play/pause and the next track go to the receiver; its paused state turns the key to play
		ScreenJobs.tap(play);
		ScreenJobs.tap(AppHarness.view(screen, "next_button"));
		assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "NTCP/P") && ScreenJobs.receives(receiver, "NTCTRUP"));
		receiver.send("NSTp--");
		assertTrue(AppHarness.waitFor(() -> play.getText().toString().equals(screen.getString(R.string.onk_play)), 5000));
	}
}
