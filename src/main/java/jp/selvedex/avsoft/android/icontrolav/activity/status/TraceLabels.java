/*
 * Pairs the name and value labels of one status item, both built with the same owner and key; name
 * is the key later passed to registerTracer.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class TraceLabels {
	
	final TraceNameLabel nameLabel;
	final TraceValueLabel valueLabel;
	final TraceStatusItem owner;
	final String name;
	
	TraceLabels(TraceStatusItem owner, String key){
		this.owner = owner;
		this.name = key;
		this.nameLabel = new TraceNameLabel(owner, key);
		this.valueLabel = new TraceValueLabel(owner, key);
	}
}
