/*
 * Callback that receives a position index together with a DeviceInfo through onChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

abstract interface ChangeListener
{
  public abstract void onChanged(int index, DeviceInfo device);
}
