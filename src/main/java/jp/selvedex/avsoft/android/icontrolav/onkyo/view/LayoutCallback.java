/*
 * Hook that LayoutUtil runs once, on a view's next global layout.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

public abstract interface LayoutCallback
{
  public abstract void onLayout();
}
