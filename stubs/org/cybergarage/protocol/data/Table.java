/*
 * Stand-in for the subscriber table of the CyberLink UPnP stack, which no registry serves.
 * msg/Session only creates and hands out its table, so it has no members.
 */
package org.cybergarage.protocol.data;

public class Table {
}
