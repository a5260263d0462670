/*
 * Member of a ButtonGroup: view id, bind callback and select check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ボタングループインデックス<br>
 * 
 */
public interface ButtonGroupItem
{
	int getId();

	void attach(ButtonGroup group);

	boolean select(ButtonGroup group, final boolean force);
}
