/*
 * Relays connection events to a service component in the app's own package by sending explicit
 * intents. onClose sends a finish action, and onMessage sends a target-change action that carries
 * the received XML under EXTRA_DESCRIPTION. Each callback first asks the package manager to
 * resolve the service and only logs when it can't. Both callbacks do nothing when the controller
 * was built with a null Application.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.MessageListener;

/**
 * +PU+ サービス制御クラス.
 */
final class PushConServiceController implements MessageListener {

    /**
     * Application 保持用
     */
    private final Application application;

    /**
     * コンストラクタ.
     *
     * @param app Application
     */
    PushConServiceController(final Application app) {
        this.application = app;
    }

    /*
     * (非 Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav.connection.MessageListener#onClose()
     */
    @Override
    public void onClose() {
        // With a null Application there is no context to send from, so the close event is dropped.
        if (application == null) {
            return;
        }

        Log2.debug("+PU+", "Finish Service");

        Intent intent = new Intent("jp.selvedex.avsoft.android.pushcon.FINISH_SERVICE");
        // The component uses the app's own package name plus a fixed class name, so the intent
        // targets that one service and not any matching filter.
        intent.setComponent(new ComponentName(application.getPackageName(),
                "jp.selvedex.avsoft.android.pushcon.PushConService"));
        // resolveService returns null when no service matches, so startService is reached only for
        // a component that exists.
        if (application.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            application.startService(intent);
        } else {
            Log2.debug("+PU+", "Not Exist +PU+ Service");
        }
    }

    /*
     * (非 Javadoc)
     * @see jp.selvedex.avsoft.android.icontrolav.connection.MessageListener#onMessage(java.lang.String)
     */
    @Override
    public void onMessage(final String upnpRemoteXml) {
        if (application == null) {
            return;
        }

        // The whole description string is written to the debug log.
        Log2.debug("+PU+", "DMR Description : " + upnpRemoteXml);

        Intent intent = new Intent("jp.selvedex.avsoft.android.pushcon.CHANGE_TERGET_DEVICE");
        intent.setComponent(new ComponentName(application.getPackageName(),
                "jp.selvedex.avsoft.android.pushcon.PushConService"));
        // The service receives the XML unchanged under this extra key.
        intent.putExtra("EXTRA_DESCRIPTION", upnpRemoteXml);
        if (application.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            application.startService(intent);
        } else {
            Log2.debug("+PU+", "Not Exist +PU+ Service");
        }
    }
}
