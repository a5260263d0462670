package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ControlSetProvider;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;

/**
 * The on-screen remote keys of the current source's face on the line-dialect receiver stand-in: the
 * face follows the input the receiver reports (FN), and its keys reach the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceFaceKeysTest {
	@Test
	public void theTunersFaceKeysReachTheReceiver() throws Exception {
		ReceiverStandIn receiver = ScreenJobs.device(ReceiverStandIn.Mode.LINE);
		try {
			ScreenJobs.launch();
			assertTrue(AppHarness.waitFor(() -> CommandManager.getInstance().getCommand(ControlSetProvider.class) != null, 10000));
			// the receiver reports the tuner (FN02), which the user has left shown in the input edit
			receiver.send("FN02");
			assertTrue(AppHarness.waitFor(() -> CommandManager.getInstance().getAvrState().status.inputSource == 2, 5000));
			CommandManager.getInstance().getAvrState().info.getEntry(2).setEnabled(true);
			ActionKeyActivity screen = AppHarness.start(ActionKeyActivity.class, new Intent());
			AppHarness.view(screen, "LayoutFunction").performClick();
			assertNotSame(screen.getReceiverFace(), screen.onEnded());
			String texts = AppHarness.texts(screen.getWindow().getDecorView());
			assertTrue(texts, texts.contains("TUNER") && texts.contains("TUNE +") && texts.contains("PRESET -"));
			AppHarness.view(screen, "LayoutEnter").performClick();
			AppHarness.view(screen, "LayoutReturn").performClick();
			assertTrue(receiver.received().toString(), ScreenJobs.receives(receiver, "03TN") && ScreenJobs.receives(receiver, "04TN"));

			// the receiver's own face comes back with its toggle
			AppHarness.view(screen, "LayoutReceiver").performClick();
			assertSame(screen.getReceiverFace(), screen.onEnded());
		} finally {
			receiver.stop();
		}
	}
}
