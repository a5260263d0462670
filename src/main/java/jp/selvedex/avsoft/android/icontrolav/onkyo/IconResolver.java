/*
 * Looks up drawables and strings by resource name through one static Context. Service, rating and
 * list icons build names by formatting an id as two lowercase hex digits into a prefix.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbPlayer;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;

/**
 * init must be called before any other method, since every lookup goes through the static
 * context.
 */
public final class IconResolver {

    private static Context context;

    public static String getLocalizedString(int id) {
        return context.getString(id);
    }

    public static void init(Context context) {
        IconResolver.context = context;
    }

    public static Drawable getDrawable(String name) {
        // getIdentifier returns 0 for an unknown name, and that becomes a null drawable.
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId != 0 ? context.getResources().getDrawable(resId) : null;
    }

    /**
     * For main icons, listed services map to "onk_ic_service_0x" plus the two-digit hex id; for
     * example, id 10 gives "onk_ic_service_0x0a". For non-main icons only SPOTIFY resolves, using
     * the "_db" variant. Everything else returns null.
     */
    public static Drawable getServiceIcon(NetworkServiceId nsid, boolean isMain) {
        Drawable drawable;

        // The demo service uses the network top icon
        if (nsid == NetworkServiceId.DEMO) {
            // Reassigning nsid makes DEMO follow the NET_TOP case in both branches.
            nsid = NetworkServiceId.NET_TOP;
        }

        if (isMain) {
            switch (nsid) {
                case NET_TOP:
                case INTERNET_RADIO:
                case USB_FRONT:
                case USB_REAR:
                case DLNA:
                case FAVORITE:
                case VTUNER:
                case SERIUS_XM:
                case PANDORA:
                case RHAPSODY:
                case LAST_FM:
                case NAPSTER:
                case SLACKER:
                case MEDIAFLY:
                case SPOTIFY:
                case AUPEO:
                case RADIKO:
                case E_ONKYO:
                case TUNEIN:
                case MP3TUNES:
                case SIMFY:
                case HOME_MEDIA:
                case DEEZER:
                case AIRPLAY:
                case TIDAL:
                case BLUETOOTH:
                    drawable = IconResolver.getDrawable(String.format("onk_ic_service_0x%02x", nsid.id()));
                    break;
                case THIS_DEVICE:
                    // Uses a fixed name instead of the hex-id pattern.
                    drawable = IconResolver.getDrawable("onk_ic_selector_dap");
                    break;
                default:
                    drawable = null;
                    break;
            }
        } else {
            switch (nsid) {
                case SPOTIFY:
                    drawable = IconResolver.getDrawable(String.format("onk_ic_service_0x%02x_db", nsid.id()));
                    break;
                default:
                    drawable = null;
                    break;
            }
        }

        return drawable;
    }

    public static Drawable getRatingIcon(NetUsbPlayer.MenuButtonType type) {
        return getDrawable(String.format("onk_ic_rating_0x%02x", type.id()));
    }

    public static Drawable getListIcon(int id) {
        Drawable drawable = null;
        // Only ids 41 to 70 inclusive are looked up; for example, 45 gives "onk_ic_list_0x2d".
        // Other ids return null without a resource lookup.
        if (41 <= id && id <= 70) {
            drawable = getDrawable(String.format("onk_ic_list_0x%02x", id));
        }
        return drawable;
    }

    public static Drawable getSelectorIcon(String name) {
        // Uses the "ic_selector_" prefix without "onk_".
        return getDrawable("ic_selector_" + name);
    }
}
