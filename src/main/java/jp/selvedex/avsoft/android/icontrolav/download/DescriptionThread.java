/*
 * Handler thread that downloads device description XML from one or more URLs on a host and builds
 * a DeviceInfo from the first body that parses. start resets the parsed fields and posts a
 * ParseStartTask through the DescriptionLoader owner; that task launches one DataFetcher per URL
 * and a 15-second timer. ItemTask parses each body that arrives with parseDescription, and
 * FinishTask, TimeoutTask and QuitTask cancel the fetchers still pending. The fields hold state
 * shared by those tasks, and results reach the listener through notifyListener, which stops
 * passing them on once this thread or its owner is cancelled.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.os.HandlerThread;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.CountdownTimer;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

final class DescriptionThread extends HandlerThread
{
    /**
     * DataFetchers still outstanding in the current session, each tagged in its state with its URL
     * index; null when no session is running or once it has ended.
     */
    ArrayList pending = null;
    String modelName = null;
    String host = null;
    String macAddress = null;
    String countryCode = null;
    String serialNumber = null;
    String friendlyName = null;
    String presentationUrl = null;
    String typeCode = null;
    /**
     * Port used when the description has no av:X_ipRemoteTcpPort; start resets it to this same
     * value.
     */
    int remoteTcpPort = 8102;
    int remoteReady = 0;
    boolean legacyDevice = false;
    
    /**
     * Set by ItemTask once a result has been delivered or the last fetcher has failed, so that
     * FinishTask and TimeoutTask don't report null a second time.
     */
    boolean finished;
    ResultListener listener = null;
    CountdownTimer timeoutTimer = null;
    /**
     * Set by shutdown and not cleared by start, so once it is true notifyListener never reaches a
     * listener again.
     */
    private boolean cancelled = false;
    final DescriptionLoader owner;

    public DescriptionThread(DescriptionLoader owner, String name)
    {
        super(name);
        this.owner = owner;
    }

    final void notifyListener(DeviceInfo result)
    {
        if ((!cancelled) && (!owner.cancelled) && (this.listener != null)) {
            this.listener.onResult(result);
        }
    }

    /**
     * Fills the fields above from deviceData decoded with encode and returns true only when
     * modelName, macAddress, countryCode and serialNumber are all set. Any exception ends the scan
     * silently and keeps the fields read up to that point. Fields are not reset here, so values
     * parsed from an earlier body in the same session can remain.
     */
    final boolean parseDescription(byte[] deviceData, String encode)
    {
        XmlPullParserFactory dataFactory = null;
        XmlPullParser parser = null;
        ByteArrayInputStream inputByteArray = null;
        BufferedInputStream input = null;
        Log2.debug("Description", "Paese Start");
        try {
            dataFactory = XmlPullParserFactory.newInstance();
            dataFactory.setNamespaceAware(true);
            parser = dataFactory.newPullParser();
            inputByteArray = new ByteArrayInputStream(deviceData);
            input = new BufferedInputStream(inputByteArray);
            parser.setInput(input, encode);

            String name = null;
            String text = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Prefixed tags are keyed as "prefix:name", which is how the av:X_ipRemote
                        // cases below match.
                        name = (parser.getPrefix() != null) ? parser.getPrefix() + ":" + parser.getName() : parser.getName();
                        // Clearing text keeps an element that has no text of its own from taking
                        // the previous element's text.
                        text = null;
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // A value is applied at the first end tag after a start tag, keyed by that
                        // start tag's name.
                        if (text != null) {
                            if (name.compareTo("modelName") == 0) {
                                Log2.debug("Description", "    modelName : " + text);
                                this.modelName = new String(text);
                            } else if (name.compareTo("UDN") == 0) {
                                Log2.debug("Description", "    UDN : " + text);
                                // The MAC address and device codes sit at fixed positions of the UDN
                                if (41 <= text.length()) {
                                    // For a UDN of 41 or more characters, characters 29 to 40 give
                                    // the six MAC octets, 21 to 22 the country code, 29 to 34 the
                                    // serial number and 27 the type code; a shorter UDN sets none
                                    // of these, so the parse then fails.
                                    String macAddress0 = text.substring(29, 31);
                                    String macAddress1 = text.substring(31, 33);
                                    String macAddress2 = text.substring(33, 35);
                                    String macAddress3 = text.substring(35, 37);
                                    String macAddress4 = text.substring(37, 39);
                                    String macAddress5 = text.substring(39, 41);

                                    this.macAddress = macAddress0 + ":"+ macAddress1 + ":" + macAddress2 + ":" + macAddress3
                                            + ":" + macAddress4 + ":" + macAddress5;
                                    this.countryCode = text.substring(21, 23);
                                    this.serialNumber = text.substring(29, 35);
                                    this.typeCode = text.substring(27, 28);
                                }
                            } else if (name.compareTo("av:X_ipRemoteTcpPort") == 0) {
                                Log2.debug("Description", "    av:X_ipRemoteTcpPort : " + text);
                                // A non-numeric port throws NumberFormatException, which the outer
                                // catch takes, so parsing stops at that point.
                                this.remoteTcpPort = Integer.valueOf(Integer.parseInt(text));
                            } else if (name.compareTo("av:X_ipRemoteReady") == 0) {
                                Log2.debug("Description", "    av:X_ipRemoteReady : " + text);
                                this.remoteReady = Integer.valueOf(Integer.parseInt(text));
                            } else if (name.compareTo("friendlyName") == 0) {
                                Log2.debug("Description", "    friendlyName : " + text);
                                this.friendlyName = new String(text);
                            } else if ("presentationURL".equals(name)) {
                                // Only the first presentationURL seen in a session is kept.
                                if (this.presentationUrl == null) {
                                    this.presentationUrl = text;
                                }
                            } else if ("modelDescription".equals(name)) {
                                Log2.debug("Description", "    modelDescription : " + text);
                                String str = new String(text);
                            } else if ("manufacturer".equals(name)) {
                                Log2.debug("Description", "    manufacturer : " + text);
                                String str = new String(text);
                            }
                        }
                        // Resetting name means a later end tag, such as that of an enclosing
                        // element, can't match a key with leftover text.
                        name = "";
                        break;
                }
            }
        } catch (Exception e) {
        }

        // Remote port 60128 marks a legacy device
        if (this.remoteTcpPort == 60128) {
            this.legacyDevice = true;
        }

        try
        {
            if (input != null) {
                input.close();
                input = null;
            }

            if (inputByteArray != null) {
                inputByteArray.close();
                inputByteArray = null;
            }
        } catch (IOException ex) {
            input = null;
            inputByteArray = null;
        }

        boolean isSuccess = false;
        if ((this.modelName != null) && (this.macAddress != null) && (this.countryCode != null) && (this.serialNumber != null)) {
            isSuccess = true;
        }
        Log2.debug("Description", "Paese End");
        return isSuccess;
    }

    public final void start(String host, ArrayList urlSuffixList, ResultListener listener)
    {
        // The new listener is only installed later by ParseStartTask, so until then no listener is
        // set.
        this.listener = null;
        this.pending = null;

        this.host = (host == null ? "" : host);
        this.modelName = null;
        this.macAddress = null;
        this.countryCode = null;
        this.serialNumber = null;
        this.friendlyName = "";
        this.presentationUrl = null;
        this.typeCode = null;
        this.remoteTcpPort = 8102;
        this.remoteReady = 0;
        this.legacyDevice = false;

        if ((this.owner.handler != null) && (host != null) && (urlSuffixList != null)) {
            ArrayList urls = new ArrayList();
            for (int i = 0; i < urlSuffixList.size(); i++) {
                urls.add("http://" + host + (String)urlSuffixList.get(i));
            }
            ParseSession session = new ParseSession(this, urls, listener);
            this.owner.postTask(new ParseStartTask(this, session));
        }
        else if (listener != null)
        {
            // With no owner handler, a null host or a null suffix list, the listener is called at
            // once on the caller's thread with null, bypassing the cancelled checks in
            // notifyListener.
            listener.onResult(null);
        }
    }

    /**
     * Posts a FinishTask, which stops the timer and cancels any fetches still outstanding,
     * reporting null if no result was delivered yet.
     */
    public final void finish()
    {
        this.owner.postTask(new FinishTask(this));
    }

    /**
     * cancelled is set before QuitTask is posted, so any result produced before the looper quits
     * is not passed on.
     */
    public final void shutdown()
    {
        this.cancelled = true;
        this.owner.postTask(new QuitTask(this));
    }
}
