package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * State tag for AvrConst$Effectiveness. It is package-private, so callers use that class's three
 * constants.
 */
enum AvrConst$Effectiveness$ID {
	_UNKNOWN,
	_ON,
	_OFF
}
