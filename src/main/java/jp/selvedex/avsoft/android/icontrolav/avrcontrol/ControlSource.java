/*
 * Declares the XV, CMU, ARA, HZMUT and VTZ operations that Fy15Avr forwards to its control; both
 * implementations return the send result.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

interface ControlSource {
	boolean isXvOn();
	
	boolean changeXv(int index);
	
	boolean setCmu(String s);
	
	boolean setCmuFlag(String s, boolean flag);
	
	boolean setAra(Effectiveness effectiveness);
	
	boolean isHzmutOn();
	
	boolean setHzmut(int index);
	
	boolean isVtz();
	
	boolean isAra();
}
