/*
 * Empty final class with no members, passed from SocketClient to ReceiveThread.
 */
package jp.selvedex.avsoft.android.PClient;

public final class ReceiveInfo {
}
