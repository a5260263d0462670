/*
 * Tagged callback that Fy15Avr passes to MainCommands, holding that Fy15Avr.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class Fy15Listener implements Tagged {
	final Fy15Avr fy15;

	Fy15Listener(Fy15Avr fy15) {
		this.fy15 = fy15;
	}
}
