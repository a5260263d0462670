/*
 * Builds fixed sets of fake device entries for demo and debug use. A static initializer creates
 * fourteen named entries and a sixteen-entry debug array. Each entry comes from a create method
 * that sets the common fields and a key record, followed by a configure method that sets device
 * code and model name. addDemoDevices appends two hand-built entries. addSupportedDevices appends
 * named entries in a fixed order, gated by a download priority, until the list holds two. Each
 * static entry gets its own MAC and address through the offset passed to createDebugDevice.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy15Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.RegionCode;
import jp.selvedex.avsoft.android.icontrolav.download.DownloadPriority;

import org.calmelin.util.ObjectArray;

final class DeviceRegistry {

	/**
	 * Holds the next offset. The static block sets it to 2 because the first entry takes offset 1
	 * directly.
	 */
	private static int counter = 1;

	private static final DeviceInfo sc2016Demo;

	private static final DeviceInfo vsx2016;

	private static final DeviceInfo sc2015;

	private static final DeviceInfo sel2015;

	private static final DeviceInfo vsx2015;

	private static final DeviceInfo regM2015;

	private static final DeviceInfo sc2014;

	private static final DeviceInfo sel2014;

	private static final DeviceInfo vsx2014;

	private static final DeviceInfo regM2014;

	private static final DeviceInfo sc2013;

	private static final DeviceInfo sel2013;

	private static final DeviceInfo vsx2013;

	private static final DeviceInfo regM2013;

	/** デバッグ用デバイス一覧 */
	private static final ObjectArray registry;

	static {
		// Offsets run 1 to 14 for the named entries and 15 to 30 for the debug array. counter++
		// hands out the current value, so vsx2016 gets 2 and counter ends at 31.
		counter = 2;
		// Each entry pairs a create method (key record, and for some region and flags) with a
		// configure method (device code and model name), then sets the display name before
		// build().
		DeviceInfoBuilder builder = configureScDemo(createScDevice(1));
		builder.friendlyName = "2016/SC-XXXXX";
		sc2016Demo = builder.build();
		builder = configureVsxDemo3(createScDevice(counter++));
		builder.friendlyName = "2016/VSX-XXXXX";
		vsx2016 = builder.build();
		builder = configureScDemo(createSelDevice(counter++));
		builder.friendlyName = "2015/SC-XXXXX";
		sc2015 = builder.build();
		builder = configureVsxDemo2(createSelDevice(counter++));
		builder.friendlyName = "2015 - SEL";
		sel2015 = builder.build();
		builder = configureVsxDemo3(createSelDevice(counter++));
		builder.friendlyName = "2015/VSX-XXXXX";
		vsx2015 = builder.build();
		builder = configureRegMDemo(createSelDevice(counter++));
		builder.friendlyName = "2015 - RegM";
		regM2015 = builder.build();
		builder = configureScDemo(createVsxDevice(counter++));
		builder.friendlyName = "2014/SC-XXXXX";
		sc2014 = builder.build();
		builder = configureVsxDemo2(createVsxDevice(counter++));
		builder.friendlyName = "2014 - SEL";
		sel2014 = builder.build();
		builder = configureVsxDemo3(createVsxDevice(counter++));
		builder.friendlyName = "2014/VSX-XXXXX";
		vsx2014 = builder.build();
		builder = configureRegMDemo(createVsxDevice(counter++));
		builder.friendlyName = "2014 - RegM";
		regM2014 = builder.build();
		builder = configureScDemo(createRegMDevice(counter++));
		builder.friendlyName = "2013/SC-XXXXX";
		sc2013 = builder.build();
		builder = configureVsxDemo2(createRegMDevice(counter++));
		builder.friendlyName = "2013 - SEL";
		sel2013 = builder.build();
		builder = configureVsxDemo3(createRegMDevice(counter++));
		builder.friendlyName = "2013/VSX-XXXXX";
		vsx2013 = builder.build();
		builder = configureRegMDemo(createRegMDevice(counter++));
		builder.friendlyName = "2013 - RegM";
		regM2013 = builder.build();

		// Combines five create methods with the configure methods: two each for the Sc and Sel
		// creators and all four for the others.
		DeviceInfo[] debugDevices = new DeviceInfo[16];
		builder = configureScDemo(createScDevice(counter++));
		builder.friendlyName = "DEBUG FY17 MID";
		debugDevices[0] = builder.build();
		builder = configureVsxDemo3(createScDevice(counter++));
		builder.friendlyName = "DEBUG FY17 RegH";
		debugDevices[1] = builder.build();
		builder = configureScDemo(createSelDevice(counter++));
		builder.friendlyName = "DEBUG FY16 MID";
		debugDevices[2] = builder.build();
		builder = configureVsxDemo3(createSelDevice(counter++));
		builder.friendlyName = "DEBUG FY16 RegH";
		debugDevices[3] = builder.build();
		builder = configureScDemo(createVsxDevice(counter++));
		builder.friendlyName = "DEBUG FY15 MID";
		debugDevices[4] = builder.build();
		builder = configureVsxDemo2(createVsxDevice(counter++));
		builder.friendlyName = "DEBUG FY15 SEL";
		debugDevices[5] = builder.build();
		builder = configureVsxDemo3(createVsxDevice(counter++));
		builder.friendlyName = "DEBUG FY15 RegH";
		debugDevices[6] = builder.build();
		builder = configureRegMDemo(createVsxDevice(counter++));
		builder.friendlyName = "DEBUG FY15 RegM";
		debugDevices[7] = builder.build();
		builder = configureScDemo(createRegMDevice(counter++));
		builder.friendlyName = "DEBUG FY14 MID";
		debugDevices[8] = builder.build();
		builder = configureVsxDemo2(createRegMDevice(counter++));
		builder.friendlyName = "DEBUG FY14 SEL";
		debugDevices[9] = builder.build();
		builder = configureVsxDemo3(createRegMDevice(counter++));
		builder.friendlyName = "DEBUG FY14 RegH";
		debugDevices[10] = builder.build();
		builder = configureRegMDemo(createRegMDevice(counter++));
		builder.friendlyName = "DEBUG FY14 RegM";
		debugDevices[11] = builder.build();
		builder = configureScDemo(createFy13Device(counter++));
		builder.friendlyName = "DEBUG FY13 MID";
		debugDevices[12] = builder.build();
		builder = configureVsxDemo2(createFy13Device(counter++));
		builder.friendlyName = "DEBUG FY13 SEL";
		debugDevices[13] = builder.build();
		builder = configureVsxDemo3(createFy13Device(counter++));
		builder.friendlyName = "DEBUG FY13 RegH";
		debugDevices[14] = builder.build();
		builder = configureRegMDemo(createFy13Device(counter++));
		builder.friendlyName = "DEBUG FY13 RegM";
		debugDevices[15] = builder.build();
		registry = ObjectArray.of(debugDevices);
	}

	/**
	 * Appends two entries built with one reused builder. The second build overwrites the same
	 * fields, so the two differ only in model name, MAC and address. Returns the list's total
	 * size, not the number added.
	 */
	static int addDemoDevices(final List list) {

		DeviceInfoBuilder builder = new DeviceInfoBuilder();
		builder.modelName = "BDP-XXXXX/DEMO1";
		builder.friendlyName = "BDP-XXXXX";
		builder.macAddress = "00:00:00:00:01:01";
		builder.ipAddress = "255.255.254.1";
		builder.device = "BC";
		builder.companyName = "EXAMPLECO";
		builder.port = 8102;
		builder.ipRemoteReady = 1;
		builder.subDeviceId = "5";

		list.add(builder.build());

		builder.modelName = "BDP-XXXXX/DEMO2";
		builder.friendlyName = "BDP-XXXXX";
		builder.macAddress = "00:00:00:00:01:02";
		builder.ipAddress = "255.255.254.2";
		builder.device = "BC";
		builder.companyName = "EXAMPLECO";
		builder.port = 8102;
		builder.ipRemoteReady = 1;
		builder.subDeviceId = "5";

		list.add(builder.build());

		return list.size();
	}

	/**
	 * Adds the named entries in the order written, each only if its priority check passes and the
	 * list holds fewer than two. Example: on an empty list, if the first two checks pass,
	 * sc2016Demo and vsx2016 are added and every later check fails on size. A list that already
	 * holds two gets nothing. Returns the total size.
	 */
	static int addSupportedDevices(final List list,
			final DownloadPriority priority) {

		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.MAXIMUM)) {
			list.add(sc2016Demo);
		}
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.CRITICAL)) {
			list.add(vsx2016);
		}
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.HIGHEST)) {
			list.add(sc2015);
		}
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.HIGHER)) {
			list.add(vsx2015);
		}
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.HIGH)) {
			list.add(sc2014);
		}
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.NORMAL)) {
			list.add(vsx2014);
		}
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.LOW)) {
			list.add(sc2013);
		}
		// The last two checks both use LOW, so a LOW priority can add both 2013 entries when room
		// remains.
		if (list.size() < 2
				&& priority.isAtLeast(DownloadPriority.LOW)) {
			list.add(vsx2013);
		}

		return list.size();
	}

	/**
	 * Starts from the common debug fields, then overrides company name and port. It applies the
	 * JAPAN region through setListeningMode and sets flags to 1 on the builder it returns. The
	 * final setter's result is what the caller configures.
	 */
	private static DeviceInfoBuilder createScDevice(final int offset) {

		final DeviceInfoBuilder builder = createDebugDevice(offset);
		builder.demoRgdKey = AvrController2.factory.getRecord();
		builder.companyName = "Example Audio Company";
		builder.port = 60128;
		final DeviceInfoBuilder regionBuilder = builder.setListeningMode(RegionCode.JAPAN);
		regionBuilder.flags = 1;

		return regionBuilder.setOnkyoModel(true);
	}

	/**
	 * Configure methods change the builder in place and return it, so they can wrap a create call.
	 */
	private static DeviceInfoBuilder configureScDemo(
			final DeviceInfoBuilder builder) {
		builder.device = "BB";
		builder.modelName = "SC-XXXXX/DEMO1";

		return builder;
	}

	/**
	 * Same pattern as createScDevice with a different key record, keeping the common company name
	 * and port.
	 */
	private static DeviceInfoBuilder createSelDevice(final int offset) {
		final DeviceInfoBuilder builder = createDebugDevice(offset);
		builder.demoRgdKey = Fy16Receiver.FACTORY2.getRecord();
		final DeviceInfoBuilder regionBuilder = builder.setListeningMode(RegionCode.JAPAN);
		regionBuilder.flags = 1;

		return regionBuilder;
	}

	private static DeviceInfoBuilder configureVsxDemo2(
			final DeviceInfoBuilder builder) {
		builder.device = "BB";
		builder.modelName = "VSX-XXXXX/DEMO2";

		return builder;
	}

	/**
	 * Like createSelDevice, with the key record from Fy15Avr.factory2.
	 */
	private static DeviceInfoBuilder createVsxDevice(final int offset) {
		final DeviceInfoBuilder builder = createDebugDevice(offset);
		builder.demoRgdKey = Fy15Avr.factory2.getRecord();
		final DeviceInfoBuilder regionBuilder = builder.setListeningMode(RegionCode.JAPAN);
		regionBuilder.flags = 1;

		return regionBuilder;
	}

	private static DeviceInfoBuilder configureVsxDemo3(
			final DeviceInfoBuilder builder) {
		builder.device = "BB";
		builder.modelName = "VSX-XXXXX/DEMO3";

		return builder;
	}

	/**
	 * Sets only the key record; no region or flags are applied, unlike the three creators above.
	 */
	private static DeviceInfoBuilder createRegMDevice(final int offset) {
		final DeviceInfoBuilder builder = createDebugDevice(offset);
		builder.demoRgdKey = AvrControl.NO_OP_LISTENER.getRecord();

		return builder;
	}

	/**
	 * Uses device code BF where the other configure methods use BB.
	 */
	private static DeviceInfoBuilder configureRegMDemo(
			final DeviceInfoBuilder builder) {
		builder.device = "BF";
		builder.modelName = "VSX-XXXXX/DEMO4";

		return builder;
	}

	/**
	 * Also leaves region and flags unset.
	 */
	private static DeviceInfoBuilder createFy13Device(final int offset) {
		final DeviceInfoBuilder builder = createDebugDevice(offset);
		builder.demoRgdKey = Fy13Avr.FACTORY.getRecord();

		return builder;
	}

	/**
	 * Shared base for every static entry. The offset is written as two lowercase hex digits in the
	 * last MAC byte but as a decimal last address octet. So offset 30 gives a MAC ending 1e and an
	 * address ending .30.
	 */
	private static DeviceInfoBuilder createDebugDevice(final int offset) {
		final DeviceInfoBuilder builder = new DeviceInfoBuilder();
		builder.companyName = "EXAMPLECO";
		builder.port = 8102;
		builder.ipRemoteReady = 1;
		builder.macAddress = "00:00:00:00:00:" + String.format("%02x", Integer.valueOf(offset));
		builder.ipAddress = "255.255.255." + offset;

		return builder;
	}

}
