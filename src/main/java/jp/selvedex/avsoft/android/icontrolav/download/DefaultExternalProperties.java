/*
 * Subclass of ExternalProperties whose isRestricted check always answers true.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class DefaultExternalProperties extends ExternalProperties {
	
	@Override
	protected final boolean isRestricted() {
		return true;
	}
	
}
