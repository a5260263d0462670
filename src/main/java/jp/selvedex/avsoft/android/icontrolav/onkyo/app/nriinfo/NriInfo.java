package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.ArrayList;
import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TagPath;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.XmlHandler;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.XmlParser;

/**
 * The receiver's answer to NRIQSTN: an XML document describing the model and what it offers.
 * <pre>
 * &lt;response status="ok"&gt;&lt;device id="..."&gt;
 *   &lt;model&gt;TX-1&lt;/model&gt; &lt;category&gt;AV Receiver&lt;/category&gt; &lt;year&gt;2016&lt;/year&gt;
 *   &lt;series&gt;50&lt;/series&gt; &lt;destination&gt;DX&lt;/destination&gt;
 *   &lt;netservicelist&gt;&lt;netservice id="0a" name="Spotify" account="" passwrd=""/&gt;...
 *   &lt;zonelist&gt;&lt;zone id="1" name="Main" volmax="80" volstep="0"/&gt;...
 *   &lt;selectorlist&gt;&lt;selector id="2b" name="NET" zone="0f" iconid="2b"/&gt;...
 *   &lt;presetlist count="40"&gt;&lt;preset id="1" band="1" freq="87.50" name=""/&gt;...
 *   &lt;controllist&gt;&lt;control id="LMD Stereo" value="1" code="00"/&gt; (tones, listening modes)
 *   &lt;functionlist&gt;&lt;function id="Sleep" value="1"/&gt;...
 *   &lt;tuners&gt;&lt;tuner band="FM" min="87500" max="107900" step="200"/&gt;...
 * </pre>
 * Ids and zone masks are hex; the function values, counts and the zones' ids are decimal.
 */
public final class NriInfo {

	private static final String DEVICE = "/response/device";

	private String modelName = "";
	private String modelType = "";
	private int modelYear;
	private int modelSeries;
	private Destination destination = Destination.UNKNOWN;
	private final ArrayList<NetworkServiceInfo> services = new ArrayList<NetworkServiceInfo>();
	private final ArrayList<ZoneInfo> zones = new ArrayList<ZoneInfo>();
	private final ArrayList<SelectorInfo> selectors = new ArrayList<SelectorInfo>();
	private final ArrayList tones = new ArrayList();
	private final ArrayList<ListeningModeInfo> listeningModes = new ArrayList<ListeningModeInfo>();
	private final ArrayList<TunerSettings> tunerSettings = new ArrayList<TunerSettings>();
	/** The preset list's stations, or null when the device holds no preset list. */
	private ArrayList presets;
	private int presetCapacity;
	private final HashMap<String, Integer> functions = new HashMap<String, Integer>();
	private final NetworkServiceInfo netTopService = NetworkTopService.createTopService();
	private final NetworkServiceInfo thisDeviceService = NetworkServiceInfo.createThisDevice();

	private NriInfo() {
	}

	/**
	 * Never null: a document that breaks off keeps what was read before the fault.
	 */
	public static NriInfo parse(String xml) {
		final NriInfo info = new NriInfo();
		final ArrayList<HashMap> serviceMaps = new ArrayList<HashMap>();
		new XmlParser().parse(xml, new XmlHandler() {
			@Override
			public void onStartElement(TagPath path, HashMap attributes) {
				info.addElement(path, new HashMap(attributes), serviceMaps);
			}

			@Override
			public void onText(TagPath path, String text) {
				info.addText(path, text.trim());
			}
		}, "");
		// The services' icons depend on the year, which may come after the list.
		for (HashMap map : serviceMaps) {
			NetworkServiceInfo service = NetworkServiceInfo.fromMap(map, info.modelYear);
			if (service != null) {
				info.services.add(service);
			}
		}
		return info;
	}

	private void addElement(TagPath path, HashMap map, ArrayList<HashMap> serviceMaps) {
		if (path.matches(DEVICE + "/netservicelist/netservice")) {
			serviceMaps.add(map);
		} else if (path.matches(DEVICE + "/zonelist/zone")) {
			add(zones, ZoneInfo.fromMap(map));
		} else if (path.matches(DEVICE + "/selectorlist/selector")) {
			add(selectors, SelectorInfo.fromMap(map));
		} else if (path.matches(DEVICE + "/presetlist")) {
			presets = new ArrayList();
			presetCapacity = toInt((String) map.get("count"));
		} else if (path.matches(DEVICE + "/presetlist/preset")) {
			add(presets, TunerStation.fromMap(map));
		} else if (path.matches(DEVICE + "/controllist/control")) {
			// A control is a tone or a listening mode; each fromMap turns down the other kind.
			add(tones, ToneInfo.fromMap(map));
			ListeningModeInfo mode = ListeningModeInfo.fromMap(map);
			if (mode != null) {
				listeningModes.add(mode);
			}
		} else if (path.matches(DEVICE + "/functionlist/function")) {
			if (map.get("id") != null) {
				functions.put(((String) map.get("id")).trim(), toInt((String) map.get("value")));
			}
		} else if (path.matches(DEVICE + "/tuners/tuner")) {
			add(tunerSettings, TunerSettings.fromMap(map));
		}
	}

	private static void add(ArrayList list, Object item) {
		if (list != null && item != null) {
			list.add(item);
		}
	}

	private void addText(TagPath path, String text) {
		if (path.matches(DEVICE + "/model")) {
			modelName = text;
		} else if (path.matches(DEVICE + "/category")) {
			modelType = text;
		} else if (path.matches(DEVICE + "/year")) {
			modelYear = toInt(text);
		} else if (path.matches(DEVICE + "/series")) {
			modelSeries = toInt(text);
		} else if (path.matches(DEVICE + "/destination")) {
			destination = Destination.parse(text);
		}
	}

	/**
	 * Hex value of an NRI id or zone mask, e.g. "2B" gives 43; -1 when the text is none.
	 */
	public static int parseNumber(String text) {
		try {
			return Integer.parseInt(text.trim(), 16);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/**
	 * Decimal value of an NRI number; 0 for null or text that is no number.
	 */
	public static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private int function(String id) {
		Integer value = functions.get(id);
		return value == null ? 0 : value;
	}

	public final String getModelName() {
		return modelName;
	}

	/** The device category, such as "AV Receiver" or "Sound System". */
	public final String getModelType() {
		return modelType;
	}

	public final int getModelYear() {
		return modelYear;
	}

	public final int getModelSeries() {
		return modelSeries;
	}

	public final Destination getDestination() {
		return destination;
	}

	/** ZoneInfo of each zone, main zone first as the receiver lists them. */
	public final ArrayList<ZoneInfo> getZones() {
		return zones;
	}

	/** SelectorInfo of every selector. */
	public final ArrayList<SelectorInfo> getSelectors() {
		return selectors;
	}

	/** SelectorInfo of the selectors whose zone mask holds the zone's bit. */
	public final ArrayList<SelectorInfo> getSelectors(ZoneId zone) {
		ArrayList<SelectorInfo> result = new ArrayList<SelectorInfo>();
		for (SelectorInfo selector : selectors) {
			if ((selector.getZone() & zone.bit()) != 0) {
				result.add(selector);
			}
		}
		return result;
	}

	/** NetworkServiceInfo of each network service. */
	public final ArrayList<NetworkServiceInfo> getServices() {
		return services;
	}

	public final NetworkServiceInfo getNetTopService() {
		return netTopService;
	}

	public final NetworkServiceInfo getThisDeviceService() {
		return thisDeviceService;
	}

	/** ToneInfo of each tone control. */
	public final ArrayList getTones() {
		return tones;
	}

	public final ArrayList<ListeningModeInfo> getListeningModes() {
		return listeningModes;
	}

	/** Null when the receiver has no tuner of that band. */
	public final TunerSettings getTunerSettings(TunerBand band) {
		for (TunerSettings settings : tunerSettings) {
			if (settings.getBand() == band) {
				return settings;
			}
		}
		return null;
	}

	public final boolean isTunerAvailable() {
		return !tunerSettings.isEmpty();
	}

	/** Whether the user may set the tuner's step (function "TunerStep"). */
	public final boolean isStepConfigurable() {
		return function("TunerStep") != 0;
	}

	public final int getPresetCapacity() {
		return presetCapacity;
	}

	public final boolean hasPresetList() {
		return presets != null;
	}

	/** TunerStation of each preset; empty when there is no preset list. */
	public final ArrayList getPresetList() {
		return presets == null ? new ArrayList() : presets;
	}

	public final boolean getPowerOn() {
		return function("PowerOn") != 0;
	}

	public final boolean getArmed() {
		return function("Armed") != 0;
	}

	public final boolean getLocked() {
		return function("Locked") != 0;
	}

	public final int getSurroundIndex() {
		return function("SurroundIndex");
	}

	public final boolean isSleepEnabled() {
		return function("Sleep") != 0;
	}

	public final boolean getHdmiSelectable() {
		return function("HdmiSelectable") != 0;
	}

	public final int getHdmiFlags() {
		return function("HdmiFlags");
	}

	public final boolean isVideoDisabled() {
		return function("VideoDisabled") != 0;
	}

	public final boolean getHdmiControl() {
		return function("HdmiControl") != 0;
	}
}
