/*
 * Pairs a name with a DownloadPriority built from a version number, so versions can be ordered
 * with compareTo.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class VersionedName {
	
	final String name;
	final DownloadPriority level;
	
	VersionedName(String name, int version) {
		this.name = name;
		this.level = new DownloadPriority(version, (byte) 0);
	}
}
