/*
 * Base message holder that keeps one XML node, which is null until setNode is called.
 */
package org.cybergarage.msg;

import org.cybergarage.xml.XmlNode;

public class Envelope {
    private XmlNode node = null;

    public final void setNode(XmlNode node) {
        this.node = node;
    }
}
