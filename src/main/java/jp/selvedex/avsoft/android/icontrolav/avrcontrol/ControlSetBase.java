/*
 * Holds one StatusControl per command key, and model subclasses choose which of these fields their
 * ControlSet getters return. Each control keeps this set as its owner and asks it for the
 * controller through getDevice. Until setDevice is called, isActive falls back to checkDemoMode
 * instead of sending a key.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Base implementation of {@link ControlSet}.
 * This class holds the standard controls.
 * 
 * @see ControlSet
 *
 */
public abstract class ControlSetBase implements ControlSet {
	protected final Control status = new StatusControl(this, "STS");
	protected final Control cursorUp = new StatusControl(this, "CUP");
	protected final Control cursorDown = new StatusControl(this, "CDN");
	protected final Control cursorRight = new StatusControl(this, "CRI");
	protected final Control cursorLeft = new StatusControl(this, "CLE");
	protected final Control cursorReturn = new StatusControl(this, "CRT");
	protected final Control autoPowerAdjust = new StatusControl(this, "APA");
	protected final Control volumePowerAdjust = new StatusControl(this, "VPA");
	protected final Control headphonePowerAdjust = new StatusControl(this, "HPA");
	protected final Control homeMenu = new StatusControl(this, "HM");
	protected final Control center = new StatusControl(this, "CEN");
	protected final Control clock = new StatusControl(this, "CLC");
	protected final Control speaker = new StatusControl(this, "9SPK");
	/**
	 * keyOff is the only DemoKeyControl, and this set is passed both as its owner and as the set
	 * whose device receives the demo key items.
	 */
	protected final Control keyOff = new DemoKeyControl(this, this, "KOF");
	protected final Control diffTg = new StatusControl(this, "DIFTG");
	protected final Control osdUp = new StatusControl(this, "OSDUP");
	protected final Control osdDown = new StatusControl(this, "OSDDOWN");
	protected final Control osdRight = new StatusControl(this, "OSDRIGHT");
	protected final Control osdLeft = new StatusControl(this, "OSDLEFT");
	protected final Control osdExit = new StatusControl(this, "OSDEXIT");
	protected final Control osdHome = new StatusControl(this, "OSDHOME");
	protected final Control osdEnter = new StatusControl(this, "OSDENTER");
	protected final Control osdQuick = new StatusControl(this, "OSDQUICK");
	/**
	 * Raw weak reference to the controller, so this set never keeps the controller reachable; it
	 * is null until the first setDevice.
	 */
	private Reference ownerRef;
	
	/**
	 * Returns null before setDevice and after the controller has been collected, so
	 * StatusControl.isActive checks for null before sending.
	 */
	final AvrController getDevice() {
		return ownerRef == null ? null : (AvrController)ownerRef.get();
	}
	/**
	 * Each call replaces the earlier reference.
	 */
	final void setDevice(AvrController device) {
		ownerRef = new WeakReference(device);
	}
}
