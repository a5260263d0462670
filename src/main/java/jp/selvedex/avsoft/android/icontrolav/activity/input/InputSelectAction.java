/*
 * A single step the activity can run by calling execute.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

interface InputSelectAction {
	void execute();
}
