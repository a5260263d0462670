/*
 * Message that holds a root XML node, a label and a data table, each with accessors. The table is
 * created along with the session and returned as is.
 */
package org.cybergarage.msg;

import org.cybergarage.protocol.data.Table;
import org.cybergarage.util.UniqueList;
import org.cybergarage.xml.XmlNode;

public final class Session extends Envelope {
    private UniqueList uniqueList = new UniqueList();

    private XmlNode root = null;

    private Table store = new Table();

    private String name = "";

    private String label = "";

    private long timeout = 0;

    public final XmlNode getRoot() {
        return root;
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final Table getStore() {
        return store;
    }

    public final void setRoot(XmlNode root) {
        this.root = root;
    }

    public final String getLabel() {
        // Starts as an empty string, not null.
        return label;
    }

}
