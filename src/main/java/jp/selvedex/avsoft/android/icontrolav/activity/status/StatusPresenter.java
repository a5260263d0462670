/*
 * Presents one channel status in the view through an idle or an active state. updateDefault,
 * updateExtra and updateLast switch to the active state, update switches to idle, updateAlt does
 * nothing, and refresh reapplies the current state. Each apply first starts or stops the speaker
 * animation from the status setting. It then pushes the state's values and its dimmed,
 * highlighted, visible and blinking flags to the view under this presenter's name. Subclasses
 * supply findStatus, which may return null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ステータス情報プレゼンター<br>
 * 
 */
abstract class StatusPresenter extends TraceStatusItem
{
	final ChannelStatusItem             status;

	private final PresenterState         idleState   = new IdleState(this);
	private final PresenterState         activeState = new ActiveState(this);
	private PresenterState               currentState;

	public StatusPresenter(final ChannelStatusItem status)
	{
		super(StatusWorld.enabledSpeakerKey(status.getName()), StatusWorld.speakerInfoAreaKey(status
			.getName()));
		// Starts idle, so isOn is false before any update.
		currentState = idleState;
		this.status = status;
	}

	private void apply(final Fy14StatusView view, final PresenterState state)
	{
		currentState = state;
		if(status.getSetting().isEnabled())
		{
			view.startSpeakerAnim(getName());
		}
		else
		{
			view.stopSpeakerAnim(getName());
		}
		view.setAvColor(getName(), state.getValues());
		view.setAvAnimated(getName(), state.isDimmed());
		view.setAvMainVisible(getName(), state.isHighlighted());
		view.setAvOutlineEnabled(getName(), state.isVisible());
		view.setSubWooferOn(getName(), state.isBlinking());
	}

	abstract ChannelStatusItem findStatus();

	@Override
	final boolean isActive()
	{
		final ChannelStatusItem st = findStatus();
		// A missing status counts as active.
		return (st == null) || st.isActive();
	}

	@Override
	final boolean isOn()
	{
		return currentState.isVisible();
	}

	@Override
	final String getValue()
	{
		final ChannelStatusItem st = findStatus();
		// Empty string when no status is found.
		return st == null ? "" : st.getValue();
	}

	@Override
	final String getText()
	{
		final ChannelStatusItem st = findStatus();
		return st == null ? "" : st.getText();
	}

	@Override
	final ChannelStatusItem getChannel()
	{
		return findStatus();
	}

	@Override
	public void refresh(final Fy14StatusView view)
	{
		apply(view, currentState);
	}

	@Override
	public void updateDefault(final Fy14StatusView view)
	{
		apply(view, activeState);
	}

	@Override
	public void updateExtra(final Fy14StatusView view)
	{
		apply(view, activeState);
	}

	@Override
	public void updateAlt(final Fy14StatusView view)
	{
		// Do nothing
	}

	@Override
	public void updateLast(final Fy14StatusView view)
	{
		apply(view, activeState);
	}

	@Override
	public void update(final Fy14StatusView view)
	{
		apply(view, idleState);
	}

	final TouchMode getMode()
	{
		return status.getTouchMode();
	}
}
