package jp.selvedex.avsoft.android.icontrolav.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.AppHarness;
import jp.selvedex.avsoft.android.icontrolav.ScreenJobs;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.download.XmlYouTubeUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ReceiverStandIn;
import standin.UpdateServerStandIn;

/**
 * The update servers (a stand-in on this machine, named by the update.server setting): the
 * firmware list, the app's basic information, the movie list and the daily usage request.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareNoticeTest {
	@Test
	public void newerFirmwareShowsUpdateNotice() throws Exception {
		UpdateServerStandIn server = UpdateServerStandIn.start(0);
		ReceiverStandIn receiver = AppHarness.standIn(ReceiverStandIn.Mode.LINE, 8102, 8080, 0);
		System.setProperty("update.server", "http://127.0.0.1:" + server.port());
		try {
			AppHarness.saveCategories(AppHarness.category(0, true, "BB", 8102, false), AppHarness.category(1, false, "BC", 8102, false));
			Activity portal = ProbeTest.launch();
			assertTrue(portal instanceof PortalActivity);
			// the basic information and the movie list are fetched and read, the firmware list fetched
			assertTrue(AppHarness.waitFor(() -> "1".equals(CheckVersionUp.getInstance().getExternalProperties().getProperty("standin"))
					&& CheckVersionUp.getInstance().getYouTubeXmlInfo().getYouTubeUrl().getContent("VSX-STANDIN", "en") != null
					&& server.requests().contains("/avr/fy16avr/FY16AVR.xml"), 10000));
			ScreenJobs.tap(AppHarness.view(portal, "setting_button"));
			SettingActivity setting = (SettingActivity) AppHarness.next();
			assertEquals(View.VISIBLE, AppHarness.view(setting, "SettingAvrSoftwareUpdateCell").getVisibility());
			// the usage request goes once a day, however often the app starts
			assertTrue(ProbeTest.launch() instanceof PortalActivity);
			assertEquals(1, server.requests().stream().filter(uri -> uri.contains("BasicSubInfo")).count());
		} finally {
			System.clearProperty("update.server");
			receiver.stop();
			server.stop();
		}
	}

	@Test
	public void movieOfTheSimplifiedChineseLanguage() {
		XmlYouTubeUrl movies = XmlYouTubeUrl.parse(("<MovieList date=\"20261201\"><Movie function=\"TX-STANDIN\" lang=\"en\"><URL>http://movie/en</URL></Movie>"
				+ "<Movie function=\"TX-STANDIN\" lang=\"zh-cn\"><URL>http://movie/zh-cn</URL></Movie></MovieList>").getBytes());
		assertEquals("http://movie/zh-cn", movies.getContent("TX-STANDIN", "SimplifiedChinese"));
	}
}
