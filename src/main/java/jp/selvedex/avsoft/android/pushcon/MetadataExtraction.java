/*
 * Plain holder for one track's metadata: text fields for names, size, MIME type and image URL, and
 * int fields for duration and dates.
 */
package jp.selvedex.avsoft.android.pushcon;

public class MetadataExtraction {
	public String infoArtistName;
	public String infoAlbumName;
	public String infoTrackName;
	public String infoSize;
	public String infoMimeType;
	public String infoImgUrl;
	public String infoData;
	public int infoDuration;
	public int infoDateAdded;
	public int infoDateMod;
	public int sizealbumart;
}
