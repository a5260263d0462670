/*
 * Builds status query items, each labelled with a key, and sends them through the inherited
 * sendItem. Some queries accept a flag that prefixes the key with "L". It also reads device info
 * for a sub-id bit and the IP remote ready flag.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Sends status queries. Variants taking a flag prefix the key with "L" when it is set.
 */
public class StatusChecker extends AvrCommandDispatcher
{
	/**
	 * Constructor.
	 * 
	 * @param channel channel to send command messages
	 */
	public StatusChecker(CommandChannel channel){
		// Passes the command channel and the value 1 to AvrCommandDispatcher.
		super(channel, 1);
	}
	/**
	 * Example: "/A181AF38/RU" with isLatest true becomes "L/A181AF38/RU", and with false it is
	 * sent unchanged.
	 */
	private boolean sendQueryWithFlag(String key, boolean isLatest)
	{
		if(isLatest)
			return sendQuery("L"+key);
		else
			return sendQuery(key);
	}

	/**
	 * Each call builds a fresh ListItem, so items are not shared between sends; the result is
	 * sendItem's return value.
	 */
	private boolean sendQuery(String key)
	{
		ListItem item = new ListItem();
		item.label = key;
		// the AFBC query (with or without the "L" prefix) uses end value 2, all others 1
		if(key.equals("/A181AFBC/RU") || key.equals("L/A181AFBC/RU"))
			item.end = 2;
		else
			item.end = 1;
		return sendItem(item);
	}

	/**
	 * No flag variant exists for this key; it is always sent without the "L" prefix.
	 */
	public final boolean checkStatusAF20(){
		return sendQuery("/A181AF20" + "/RU");
	}
	
	/**
	 * The caller's isLatest chooses between the plain key and the "L"-prefixed key.
	 */
	public final boolean checkStatusAF38(boolean isLatest){
		return sendQueryWithFlag("/A181AF38"+"/RU", isLatest);
	}
	
	@Override
        public final boolean hasPendingWork() {
		return sendQuery("");
	}
	
	/**
	 * Sends only the plain key, with end value 1.
	 */
	public final boolean checkStatusAFB0()
	{
		return sendQuery("/A181AFB0" + "/RU");
	}
	
	public final boolean checkStatusAFB4()
	{
		return sendQuery("/A181AFB4" + "/RU");
	}
	
	public final boolean checkStatusAF39(boolean isLatest){
		return sendQueryWithFlag("/A181AF39"+"/RU", isLatest);
	}
	
	public final boolean checkStatusAFB9()
	{
		return sendQuery("/A181AFB9" + "/RU");
	}
	
	public final boolean checkStatusAF3A(boolean isLatest){
		return sendQueryWithFlag("/A181AF3A"+"/RU", isLatest);
	}
	
	public final boolean checkStatusAFF4()
	{
		return sendQuery("/A181AFF4" + "/RU");
	}
	
	public final boolean checkStatusAF3D(boolean isLatest){
		return sendQueryWithFlag("/A181AF3D"+"/RU", isLatest);
	}
	
	public final boolean checkStatusAFEF()
	{
		return sendQuery("/A181AFEF" + "/RU");
	}	
	
	public final boolean checkStatusAF3E(boolean isLatest){
		return sendQueryWithFlag("/A181AF3E"+"/RU", isLatest);
	}
	
	/**
	 * The A184–A187 FFFF queries below are sent without the "/A181" prefix and without a flag.
	 */
	public final boolean checkStatusA184FFFF(){
		return sendQuery("/A184FFFF" + "/RU");
	}
	
	public final boolean checkStatusAFE9(boolean isLatest) {
		return sendQueryWithFlag("/A181AFE9"+"/RU", isLatest);
	}
	
	public final boolean checkStatusA185FFFF(){
		return sendQuery("/A185FFFF" + "/RU");
	}
	
	public final boolean checkStatusAFEA(boolean isLatest)
	{
		return sendQueryWithFlag("/A181AFEA"+"/RU", isLatest);
	}
	
	public final boolean checkStatusA186FFFF(){
		return sendQuery("/A186FFFF" + "/RU");
	}
	
	public final boolean checkStatusAF24(boolean isLatest)
	{
		return sendQueryWithFlag("/A181AF24"+"/RU", isLatest);
	}
	
	public final boolean checkStatusA187FFFF(){
		return sendQuery("/A187FFFF" + "/RU");
	}
	
	public final boolean checkStatusAF25(boolean isLatest)
	{
		return sendQueryWithFlag("/A181AF25"+"/RU", isLatest);
	}	
	
	/**
	 * Example: isLatest true sends "L/A181AFBC/RU", and sendQuery gives that item end value 2.
	 */
	public final boolean checkStatusAFBC(boolean isLatest){
		return sendQueryWithFlag("/A181AFBC"+"/RU", isLatest);
	}
	
	/**
	 * This and the next two methods pass false, so their keys are never prefixed even though they
	 * use the flag path.
	 */
	public final boolean checkStatusAFBE(){
		return sendQueryWithFlag("/A181AFBE"+"/RU", false/*isLatest*/);
	}
	public final boolean checkStatusAF36(){
		return sendQueryWithFlag("/A181AF36"+"/RU", false/*isLatest*/);
	}
	public final boolean checkStatusAFE3(){
		return sendQueryWithFlag("/A181AFE3"+"/RU", false/*isLatest*/);
	}
	/**
	 * @return true if bit 0 of the sub device id is set; false if they cannot be parsed
	 */
	public final boolean checkLowBit() {
		// Example: sub id "3" gives 3 & 1 = 1, so the result is true. "4" gives false, and a
		// non-numeric or null id throws NumberFormatException.
		boolean result = false;
		try {
			if ((Integer.parseInt(getDeviceInfo().getSubDeviceId()) & 0x01) != 0) {
				result =  true;
			}
		} catch (Exception e) {
		}
		return result;
	}
	/**
	 * True for any non-zero ready value, e.g. 1 or 2; false only for 0.
	 */
	public final boolean isReady() {
		return getDeviceInfo().getIpRemoteReady() != 0;
	}
	
	/**
	 * Plain query with end value 1, the same form as checkStatusAF20.
	 */
	public final boolean checkStatusAF71()
	{
		return sendQuery("/A181AF71" + "/RU");
	}

}
