package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class ChannelResponse extends CommandHandler2
{
	final AvrController owner;
	
	ChannelResponse(AvrController owner, String key) {
		super(key);
		this.owner = owner;
	}
	@Override
	public final  void handle(String body) {
		// Bodies that are not exactly 4 characters are ignored. Characters 2 and 3 give the
		// channel, so "AB07" gives 7.
		if (body.length() == 4) {
		int value = AvrController.parseIntOrDefault(body.substring(2, 4), -1);
			// only a value the lookup knows is applied
			if(this.owner.getSettings().inputCode.findEntry(value)!=null) {
				// Applied only when the input list has an entry for it. The state is stored
				// before onByteChanged and the listeners run.
				this.owner.getDevice().status.inputSource = (byte)value;
				this.owner.onByteChanged((byte)value);
				// Listeners are told only when the connected flag is set and the list exists.
				if(this.owner.connected){
					if(this.owner.items!=null){
						for (AvrListener listener : (List<AvrListener>)this.owner.items) {
							listener.onChannelChanged();
						}
					}
				}		
			}
		}
	}
}
