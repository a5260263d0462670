/*
 * Stand-in for the action response of the CyberLink UPnP stack, which no registry serves.
 * msg/SoapRequest only keeps a reference to it, so it has no members.
 */
package org.cybergarage.protocol.exchange;

public class Response {
}
