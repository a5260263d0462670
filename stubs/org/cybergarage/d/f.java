/*
 * Stand-in for the UPnP control point library that connection/DeviceSearch was built against
 * (not served by any registry): one device found by a search, read from its description XML.
 */
package org.cybergarage.d;

import java.net.URL;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class f {
	private final String location;
	private final Element device;

	f(String location, Element device) {
		this.location = location;
		this.device = device;
	}

	/** The description's device element. */
	public f b() {
		return this;
	}

	/** The text of the device element's child with this tag name, or null. */
	public String g(String name) {
		NodeList nodes = device.getElementsByTagName(name);
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;
	}

	/** The URL its description was read from (the LOCATION of the search answer). */
	public String f() {
		return location;
	}

	/** The device's address: the host of its description URL. */
	public String j() {
		try {
			return new URL(location).getHost();
		} catch (Exception e) {
			return null;
		}
	}

	public String k() {
		return g("friendlyName");
	}

	public String l() {
		return g("manufacturer");
	}

	public String m() {
		return g("modelName");
	}

	public String n() {
		return g("UDN");
	}

	public String o() {
		return g("presentationURL");
	}
}
