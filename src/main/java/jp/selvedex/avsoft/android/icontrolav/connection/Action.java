/*
 * Single-method callback; CallbackRunner calls execute each time it is run.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

abstract interface Action
{
  public abstract void execute();
}
