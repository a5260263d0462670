/*
 * Gives indexed access to the network services of an NriInfo and finds a service by id. The
 * constructor copies the service list into a SnapshotList and keeps the net-top and this-device
 * services in separate fields. find maps the id to a switch label through a static table built on
 * first call. NET_TOP and THIS_DEVICE return those fields, and any other id is matched by a linear
 * scan of the list, with null when nothing matches.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.SnapshotList;

public final class NetworkServiceList {
    
    /**
     * Copy of nriInfo.getServices() taken at construction; size and get index it, and find scans
     * it.
     */
    SnapshotList services;
    
    /**
     * Returned by find for NET_TOP, even if the list also holds a NET_TOP entry.
     */
    NetworkServiceInfo netTopService;
    NetworkServiceInfo thisDeviceService;
    
    /**
     * Private, so instances come only from create; values are read once, so later changes to the
     * NriInfo's list do not show here.
     */
    private NetworkServiceList(NriInfo nriInfo) {
        this.services = new SnapshotList(nriInfo.getServices());
        this.netTopService = nriInfo.getNetTopService();
        this.thisDeviceService = nriInfo.getThisDeviceService();
    }
    
    public static NetworkServiceList create(NriInfo newInfo) {
        return new NetworkServiceList(newInfo);
    }
    
    public final int size(){
        return this.services.size();
    }
    
    /**
     * An index outside 0..size()-1 throws IndexOutOfBoundsException from the backing ArrayList.
     */
    public final NetworkServiceInfo get(int index) {
        return (NetworkServiceInfo)this.services.get(index);
    }
    
    public final NetworkServiceInfo find(NetworkServiceId id) {
        NetworkServiceInfo serviceInfo = null;
        // A null id throws NullPointerException here. Example: NET_TOP maps to 25 and returns
        // netTopService; SPOTIFY maps to 11, which has no case, so it falls to the scan, as does
        // any slot left 0.
        switch(buildOrdinalMap()[id.ordinal()]) {
        case 25:
            return this.netTopService;
        case 28:
            return this.thisDeviceService;
        default:
            for(NetworkServiceInfo info : (ArrayList<NetworkServiceInfo>) this.services.getCopy()) {
                if(info.getServiceId() == id) {
                    serviceInfo = info;
                    break;
                }
            }
        }
        return serviceInfo;
    }

    // switch labels for each service id, built on first use
    static private int[] ordinalMap;

    private static int[] buildOrdinalMap() {
        // Fills a local array and publishes it only when complete, so no caller sees a half-filled
        // table; concurrent first calls just build equal tables.
        int[] ordinalMap = NetworkServiceList.ordinalMap;
        if (ordinalMap != null)
            return ordinalMap;
        // Sized from the enum so every ordinal is a valid index; constants not assigned below keep
        // 0.
        ordinalMap = new int[NetworkServiceId.values().length];
        try {
            // If a named constant is absent from the NetworkServiceId loaded at run time, the
            // access throws NoSuchFieldError; catching it per constant leaves that slot 0 and
            // still fills the rest.
            ordinalMap[NetworkServiceId.AIRPLAY.ordinal()] = 20;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.AUPEO.ordinal()] = 12;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.BLUETOOTH.ordinal()] = 26;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.DEEZER.ordinal()] = 19;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.DEMO.ordinal()] = 29;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.DLNA.ordinal()] = 1;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.E_ONKYO.ordinal()] = 14;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.FAVORITE.ordinal()] = 2;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.HOME_MEDIA.ordinal()] = 18;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.INTERNET_RADIO.ordinal()] = 24;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.LAST_FM.ordinal()] = 7;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.MEDIAFLY.ordinal()] = 10;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.MP3TUNES.ordinal()] = 16;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.NAPSTER.ordinal()] = 8;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.NET_TOP.ordinal()] = 25;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.NONE.ordinal()] = 27;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.PANDORA.ordinal()] = 5;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.RADIKO.ordinal()] = 13;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.RHAPSODY.ordinal()] = 6;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.SERIUS_XM.ordinal()] = 4;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.SIMFY.ordinal()] = 17;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.SLACKER.ordinal()] = 9;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.SPOTIFY.ordinal()] = 11;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.THIS_DEVICE.ordinal()] = 28;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.TIDAL.ordinal()] = 21;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.TUNEIN.ordinal()] = 15;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.USB_FRONT.ordinal()] = 22;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.USB_REAR.ordinal()] = 23;
        } catch(NoSuchFieldError ree) {}
        try {
            ordinalMap[NetworkServiceId.VTUNER.ordinal()] = 3;
        } catch(NoSuchFieldError ree) {
        }
        NetworkServiceList.ordinalMap = ordinalMap;
        return ordinalMap;
    }

}
