/*
 * Describes what one input function may do or show. FunctionFlags extends Restrictions with twelve
 * flags of its own and keeps the six inherited ones. All eighteen values are fixed by one
 * package-private constructor, and DEFAULT sets every one of them to false. isUnrestricted is not
 * overridden, so it answers false for every instance.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

/**
 * The flags of a function option. defaultOnly ("zoneVideoOut") admits the function only in zones
 * using the default source, nonDefaultOnly ("zoneNotVideoOut") only in the others.
 */
public final class FunctionFlags extends Restrictions {
	/** All flags false, for functions without options. */
	static final FunctionFlags DEFAULT = new FunctionFlags(false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false, false, false, false);

	public final boolean defaultOnly;
	public final boolean nonDefaultOnly;
	public final boolean sendReturnOnSourceInfo;
	public final boolean albumArtOnList;
	public final boolean isHdmiInput;
	public final boolean isAssignInterceptor;
	public final boolean addFavorite;
	public final boolean removeFavorite;
	public final boolean prohibitRename;
	public final boolean hiddenOnSubZone;
	public final boolean toolsAlwaysEffective;
	public final boolean prohibitCursorFunction;

	/**
	 * All eighteen arguments are booleans passed by position, so two swapped arguments still
	 * compile. The inherited six sit at positions 4, 5, 11, 12, 14 and 17.
	 */
	FunctionFlags(boolean zoneVideoOut, boolean zoneNotVideoOut, boolean sendReturnOnSourceInfo,
			boolean shownOnlyInSelected, boolean albumArtOnPlay, boolean albumArtOnList, boolean isHdmiInput,
			boolean isAssignInterceptor, boolean addFavorite, boolean removeFavorite, boolean hiddenOnDemo,
			boolean unselectable, boolean prohibitRename, boolean uneditable, boolean hiddenOnSubZone,
			boolean toolsAlwaysEffective, boolean prohibitDisplayFormat, boolean prohibitCursorFunction) {
		// Hands the six shared flags to Restrictions before setting this class's own twelve
		// fields.
		super(shownOnlyInSelected, albumArtOnPlay, hiddenOnDemo, unselectable, uneditable, prohibitDisplayFormat);
		// The first two parameters keep the table's option names; the fields that store them carry
		// the zone-rule names.
		this.defaultOnly = zoneVideoOut;
		this.nonDefaultOnly = zoneNotVideoOut;
		this.sendReturnOnSourceInfo = sendReturnOnSourceInfo;
		this.albumArtOnList = albumArtOnList;
		this.isHdmiInput = isHdmiInput;
		this.isAssignInterceptor = isAssignInterceptor;
		this.addFavorite = addFavorite;
		this.removeFavorite = removeFavorite;
		this.prohibitRename = prohibitRename;
		this.hiddenOnSubZone = hiddenOnSubZone;
		this.toolsAlwaysEffective = toolsAlwaysEffective;
		this.prohibitCursorFunction = prohibitCursorFunction;
	}
}
