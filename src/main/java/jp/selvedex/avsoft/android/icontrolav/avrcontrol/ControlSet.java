package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Set of controls for a device model.
 *
 * @see ControlSetProvider
 */
public interface ControlSet
{
    
    /**
     * Control that is never available and never active.
     */
    Control NONE_CONTROL = new NoneControl();
    
    /**
     * ControlSet whose controls are all {@link #NONE_CONTROL}.
     */
    ControlSet NONE_SET = new NoneControlSet();

    /**
     * Returns the Control for the status operation. The implementations shown never return null
     * from a getter here. They return NONE_CONTROL for an operation the model lacks, so callers
     * can ask isAvailable() without a null check.
     */
    Control getStatus();
    
    
    /**
     * Returns a Control for the Cursor up operation.
     */
    Control getCursorUp();
    
    /**
     * Returns a Control for the Cursor down operation.
     */
    Control getCursorDown();
    
    /**
     * Returns a Control for the Cursor right operation.
     */
    Control getCursorRight();
    
    /**
     * Returns a Control for the Cursor left operation.
     */
    Control getCursorLeft();
    
    /**
     * Returns a Control for the Cursor return operation.
     */
    Control getCursorReturn();
    
    /**
     * Returns a Control for Auto Power operation.
     * 
     * @return The Control of Auto Power operation.
     */
    Control getAutoPowerAdjust();
    
    /**
     * Returns a Control for Headphone Volume operation.
     * @return The Control of Headphone Volume operation.
     */
    Control getHeadphonePowerAdjust();
    
    /**
     * Returns a Control for Volume operation.
     * 
     * @return The Control of Volume operation.
     */
    Control getVolumePowerAdjust();
    
    /**
     * Returns a Control for HomeMenu operation.
     * @return The Control of HomeMenu operation.
     */
    Control getHomeMenu();
    
    /**
     * Returns a Control for Key off operation.
     * @return The Control of Key off operation.
     */
    Control getKeyOff();
    
    
    /**
     * Returns a Control for the Center key.
     */
    Control getCenter();

    /**
     * Returns a Control for Clock operation.
     * @return The Control of Clock operation.
     */
    Control getClockControl();
    
    /**
     * Returns a Control for Speaker operation.
     * @return The Control of Speaker operation.
     */
    Control getSpeaker();

    /**
     * Returns the Control for OSD Quick Menu.
     * @return The Control of OSD Quick Menu.
     */
    Control getOsdQuick();
}
