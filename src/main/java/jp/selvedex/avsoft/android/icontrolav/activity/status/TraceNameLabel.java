/*
 * Label that shows the owner's getValue text; for a channel that is the setText value, so a null
 * text hides it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class TraceNameLabel extends ItemLabel {
	
	TraceNameLabel(TraceStatusItem owner, String key){
		super(owner, key);
		this.owner = owner;
	}
	
	@Override
	final String getText(){
		return owner.getValue();
	}

	final TraceStatusItem owner;
}
