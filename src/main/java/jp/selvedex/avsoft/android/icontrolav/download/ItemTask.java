/*
 * Handles one finished DataFetcher of a description session, found in the DescriptionThread's
 * pending list by its state index. A loaded body is parsed with the charset the fetcher reports,
 * or with utf-8 as a fallback. On success it cancels the timer and the other fetchers and delivers
 * a DeviceInfo built from the parsed fields. On failure it drops this fetcher and reports null
 * only when it was the last one left.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.nio.charset.Charset;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfoBuilder;

final class ItemTask implements Runnable
{
    private final int index;
    final ItemResultHandler parent;

    ItemTask(ItemResultHandler parent, int index)
    {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void run()
    {
        DescriptionThread owner = this.parent.owner;

        boolean isSuccess = false;
        DataFetcher fetcher = null;
        // A null pending means the session has already ended through finish, timeout or an earlier
        // result, so a late callback is ignored.
        if (owner.pending != null) {
            Iterator it = owner.pending.iterator();
            DataFetcher tmp;
            while (it.hasNext()) {
                tmp = (DataFetcher)it.next();
                if (tmp.state == this.index) {
                    fetcher = tmp;
                    break;
                }
            }

            // No pending fetcher carries this index, so nothing is done.
            if (fetcher == null)
                return;

            byte[] data = null;
            String charCode = null;

            if (fetcher.isLoaded()) {
                data = fetcher.getData();

                if (null != data) {
                    Charset cs;
                    try {
                        // An unknown or null charset name makes Charset.forName throw, and the
                        // body is then parsed as utf-8.
                        cs = Charset.forName(fetcher.getCharset());
                        charCode = cs.name();
                        Log2.debug("Description", "Charcode : " + charCode);
                    } catch (Exception ex) {
                        charCode = "utf-8";
                    }
                    isSuccess = owner.parseDescription(data, charCode);
                }
            }
        } else {
            return;
        }

        if (!isSuccess) {
            // Example: with three URLs, two failures shrink pending to one, and the third failure
            // then ends the session with null.
            if (1 == owner.pending.size()) {
                if (owner.timeoutTimer != null) {
                    owner.timeoutTimer.cancel();
                    owner.timeoutTimer = null;
                }
                owner.finished = true;
                owner.pending.clear();
                owner.pending = null;
                owner.notifyListener(null);
            } else {
                for (int i = 0; i < owner.pending.size(); i++) {
                    DataFetcher df = (DataFetcher)owner.pending.get(i);
                    // Matches by state rather than by object and removes only the first fetcher
                    // with that index.
                    if (df.state == fetcher.state) {
                        owner.pending.remove(i);
                        break;
                    }
                }
            }
        } else {
            if (owner.timeoutTimer != null) {
                owner.timeoutTimer.cancel();
                owner.timeoutTimer = null;
            }
            owner.finished = true;

            // Each other fetcher is cancelled, and since pending becomes null, any of their
            // callbacks that still arrive return at once.
            Iterator it = owner.pending.iterator();
            while (it.hasNext()) {
                DataFetcher df = (DataFetcher)it.next();
                if (df.state != fetcher.state) {
                    df.cancel();
                }
            }
            owner.pending.clear();
            owner.pending = null;

            // Fields not found in the description keep start's defaults, such as friendlyName ""
            // and port 8102.
            DeviceInfoBuilder builder = new DeviceInfoBuilder();
            builder.modelName = owner.modelName;
            builder.ipAddress = owner.host;
            builder.macAddress = owner.macAddress;
            builder.device = owner.countryCode;
            builder.manufacture = owner.serialNumber;
            builder.friendlyName = owner.friendlyName;
            builder.port = owner.remoteTcpPort;
            builder.ipRemoteReady = owner.remoteReady;
            owner.notifyListener(builder.setPresentationUrl(owner.presentationUrl).setSubDeviceId(owner.typeCode).setOnkyoModel(owner.legacyDevice).build());
        }
    }
}
