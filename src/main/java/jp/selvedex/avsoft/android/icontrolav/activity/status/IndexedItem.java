/*
 * Base ButtonGroupItem that only holds a fixed view id; subclasses supply attach and select.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ボタングループインデックスアイテム<br>
 * 
 * IDを記憶するだけのアイテム。
 * 
 */
public abstract class IndexedItem implements ButtonGroupItem
{
	private final int id;

	protected IndexedItem(final int id)
	{
		this.id = id;
	}

	@Override
	public int getId()
	{
		return id;
	}

}
