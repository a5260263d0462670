/*
 * Stand-in for the XML node of the CyberLink UPnP stack, which no registry serves. The msg
 * classes only keep references to nodes, so it has no members.
 */
package org.cybergarage.xml;

public class XmlNode {
}
