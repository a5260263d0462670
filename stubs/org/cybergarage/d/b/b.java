/*
 * Stand-in for the UPnP control point library that connection/DeviceSearch was built against
 * (not served by any registry): the listener told of each device that a search finds.
 */
package org.cybergarage.d.b;

import org.cybergarage.d.f;

public interface b {
	/** A device answered a search; its description has been read. */
	void a(f device);
}
