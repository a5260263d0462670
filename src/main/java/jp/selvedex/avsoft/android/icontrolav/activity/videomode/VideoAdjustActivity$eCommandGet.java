package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * The declaration order matters: the case labels in mapCommandOrdinals follow it.
 */
enum VideoAdjustActivity$eCommandGet {
    GET_POWER,
    GET_OPERATION_MODE,
    GET_VIDEO_MODE_VALIDITY,
    GET_VIDEO_MODE_PRESET,
    GET_VIDEO_ADJUST_YNR,
    GET_VIDEO_ADJUST_CNR,
    GET_VIDEO_ADJUST_BNR,
    GET_VIDEO_ADJUST_MNR,
    GET_VIDEO_ADJUST_DETAIL,
    GET_VIDEO_ADJUST_SHARPNESS,
    GET_VIDEO_ADJUST_BRIGHTNESS,
    GET_VIDEO_ADJUST_CONTRAST,
    GET_VIDEO_ADJUST_HUE,
    GET_VIDEO_ADJUST_CHROMA_LEVEL;
}
