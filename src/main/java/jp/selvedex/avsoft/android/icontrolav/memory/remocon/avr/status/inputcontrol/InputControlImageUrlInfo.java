/*
 * Keeps artwork URLs for list items under small integer indexes so items can store an index
 * instead of the URL. SetImageUrl allocates the next free index after the last one given out,
 * wrapping within 0 to 479, while AddIndexedUrl stores a caller-chosen index and replaces any
 * entry with it. Lookups in either direction scan the list linearly and return the first match.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * アートワーク制限実装
 */
public class InputControlImageUrlInfo implements Serializable {

	private static final long serialVersionUID = 8819409496899519935L;

	/**
	 * Indexes wrap back to 0 at this limit.
	 */
	private final int INDEX_COUNTER_MAX = 480;
	
	/**
	 * Last index handed out by SetImageUrl; -1 makes the next one 0.
	 */
	public int numberImageUrl;
	public ArrayList arrayImageUrl;
	
	public InputControlImageUrlInfo() {
		numberImageUrl = -1;
		arrayImageUrl = new ArrayList();
	}
	
	/**
	 * Negative indexes and null URLs are ignored; the new entry goes to the end of the list.
	 */
	public void AddIndexedUrl( int indexUrl, String imageUrl ) {
		if( indexUrl < 0 || imageUrl == null ) return;
		
		// 同一リストインデックスは破棄。
		for( int i= 0; i < arrayImageUrl.size(); i++ ) {
			IndexedUrl work = (IndexedUrl) arrayImageUrl.get(i);
			if( work.index == indexUrl ) {
				arrayImageUrl.remove(i);
				break;
			}
		}
		
		arrayImageUrl.add(new IndexedUrl(indexUrl,imageUrl));
	}
	
	public void Destroy() {
		arrayImageUrl.clear();
		arrayImageUrl = null;
	}
	
	/**
	 * インデックスからURLを取得する。
	 */
	public String GetImageUrl( int indexUrl ) {
		for( int i= 0; i < arrayImageUrl.size(); i++ ) {
			IndexedUrl work = (IndexedUrl) arrayImageUrl.get(i);
			if( indexUrl == work.index ) {
				return work.url;
			}
		}
		
		return null;
	}
	
	/**
	 * URLからインデックスを取得する。
	 */
	public int GetImageUrlIndex( String imageUrl ) {
		if( imageUrl == null ) return -1;
		
		for( int i= 0; i < arrayImageUrl.size(); i++ ) {
			IndexedUrl work = (IndexedUrl) arrayImageUrl.get(i);
			if( imageUrl.equals(work.url) ) {
				return work.index;
			}
		}
		
		return -1;
	}
	
	/**
	 * Clears all URLs and restarts numbering, so the next SetImageUrl returns 0.
	 */
	public void Initialize() {
		numberImageUrl = -1;
		arrayImageUrl.clear();
	}
	
	/**
	 * URLを新しくセットする。　
	 * @return インデックス。
	 */
	public int SetImageUrl( String imageUrl ) {
		int index=-1;
		
		if( imageUrl != null && imageUrl.length() > 0 ) {
			numberImageUrl = getNewIndex(numberImageUrl);
			arrayImageUrl.add(new IndexedUrl(numberImageUrl,imageUrl));
			index = numberImageUrl;
		}
		
		return index;
	}
	
	public void SetValue(InputControlImageUrlInfo value) {
		/** Indexカウンター */
		numberImageUrl = value.numberImageUrl;
		
		/** イメージURLリスト */
		arrayImageUrl.clear();
		// Copies the entry references, so both objects share the same IndexedUrl entries
		// afterwards.
		arrayImageUrl.addAll(value.arrayImageUrl);
	}
	
	/**
	 * 新規インデックスの取得。
	 */
	public int getNewIndex( int indexPrev ) {
		int newIndex = indexPrev;
		
		for( int j = 0; j < INDEX_COUNTER_MAX; j++ ) {
			newIndex++;
			
			if( newIndex < 0 || newIndex >= INDEX_COUNTER_MAX ) {
				newIndex = 0;
			}
			
			// インデックス被っていないかチェック
			boolean isConflicted = false;
			for( int i= 0; i < arrayImageUrl.size(); i++ ) {
				IndexedUrl work = (IndexedUrl) arrayImageUrl.get(i);
				if( newIndex == work.index ) {
					isConflicted = true;
					break;
				}
			}
			
			if( isConflicted == false ) break;
		}
		
		return newIndex;
	}
	
	/**
	 * URLデータ構造。
	 */
	public class IndexedUrl implements Serializable {
		
		private static final long serialVersionUID = -4277807137325625434L;
		
		/** リストインデックス */
		public int index;
		
		/** URL文字列 */
		public String url;
		
		public IndexedUrl() {
			index = -1;
			url = null;
		}
		
		public IndexedUrl( int indexUrl, String imageUrl ) {
			index = indexUrl;
			url = new String(imageUrl);
		}
		
		public void Destroy() {
			url = null;
		}
	}
}
