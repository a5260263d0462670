package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * One listening mode of a group: its codes, its name (null when the extras lists name it) and
 * the texts shown instead when Atmos or DTS:X is not in use.
 */
public final class GroupItem {
	public final int paramLm, paramLmd;
	public final String name, notAtmos, notDtsX;
	public final boolean centerSpread;

	GroupItem(int paramLm, int paramLmd, String name, boolean centerSpread, String notAtmos, String notDtsX) {
		this.paramLm = paramLm;
		this.paramLmd = paramLmd;
		this.name = name;
		this.centerSpread = centerSpread;
		this.notAtmos = notAtmos;
		this.notDtsX = notDtsX;
	}
}
