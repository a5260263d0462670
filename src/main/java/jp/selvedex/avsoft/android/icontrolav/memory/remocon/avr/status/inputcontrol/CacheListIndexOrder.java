/*
 * Serializable holder for the ordered list of cached entries behind the input-control list screen,
 * created empty and filled by callers.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * InputControlListの画面のインデックス順
 */
public class CacheListIndexOrder implements Serializable
{
private static final long serialVersionUID = 3495209817399831386L;
public ArrayList<CacheListInfo> array;

public CacheListIndexOrder()
{
	this.array=new ArrayList<CacheListInfo>();
}

}
