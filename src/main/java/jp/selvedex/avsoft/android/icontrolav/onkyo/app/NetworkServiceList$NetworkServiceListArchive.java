/*
 * Serializable record pairing a network service id with an enable flag; its only constructor is
 * private and takes no arguments.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app;

import java.io.Serializable;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;

class NetworkServiceList$NetworkServiceListArchive implements Serializable {
    private static final long serialVersionUID = 1L;
    boolean _enable;
    NetworkServiceId _serviceId;

    private NetworkServiceList$NetworkServiceListArchive() {}
}
