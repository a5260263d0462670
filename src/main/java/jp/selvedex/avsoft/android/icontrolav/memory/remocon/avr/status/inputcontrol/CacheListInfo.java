/*
 * Serializable cache entry pairing an index and input number with a page item that Destroy
 * releases and clears.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.io.Serializable;

/**
 * セレクタ画面の楽曲リストのキャッシュに使う構造体
 * キャッシュするインデックス,Input
 */
public class CacheListInfo implements Serializable
{
private static final long serialVersionUID = 1025067280126575355L;
public int index;
public int input;
public InputControlListPageItemInfo pageItem;

public CacheListInfo(int index,int input,InputControlListPageItemInfo pageItem)
{
	this.index=index;this.input=input;
	// pageItem must be non-null here, or the call throws NullPointerException.
	this.pageItem=pageItem.customCopy();
}

public void Destroy()
{
	this.pageItem.Destroy();this.pageItem=null;
}

}
