package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * アセットファイルの読み込み・キャッシュを行う。
 */
public final class AssetCache {



	/** 読み込んだオブジェクトのキャッシュ。 */
	private final Map cache = new HashMap();

	/** パーサー。 */
	private final StringParser parser;

	/** フォールバックに使うオブジェクト。 */
	private final Object fallback;



	/**
	 * インスタンスを構築する。
	 * <p>
	 * fallback 引数には、ファイル読み込みに失敗した場合に使われるオブジェクトを
	 * 指定する。null を渡すと、読み込みに失敗した場合に get() は null を返す。
	 * </p>
	 * <p>
	 * parser 引数にはパーサとして、読み込んだファイルの内容を解釈してオブジェクト
	 * を生成する StringParser 実装のインスタンスを渡す。
	 * </p>
	 * 
	 * @param fallback フォールバック
	 * @param parser パーサー
	 */
	private AssetCache(Object fallback, StringParser parser) {
		this.parser = parser;
		this.fallback = fallback;
	}



	/**
	 * インスタンスを構築する。
	 * <p>
	 * fallback 引数には、ファイル読み込みに失敗した場合に使われるオブジェクトを
	 * 指定する。null を渡すと、読み込みに失敗した場合に get() は null を返す。
	 * </p>
	 * <p>
	 * parser 引数にはパーサとして、読み込んだファイルの内容を解釈してオブジェクト
	 * を生成する StringParser 実装のインスタンスを渡す。
	 * </p>
	 * 
	 * @param fallback フォールバック
	 * @param parser パーサー
	 * @return インスタンス
	 */
	public static AssetCache create(Object fallback, StringParser parser) {
		return new AssetCache(fallback, parser);
	}



	/**
	 * 指定されたアセットファイルを読み込んでオブジェクトを生成する。
	 * 読み込みに失敗した場合は null を返す。
	 *
	 * @param context コンテキスト
	 * @param path アセットファイルパス
	 * @return 読み込んだオブジェクト。null が返る場合あり。
	 */
	private Object loadAsset(Context context, String path) {

		// Stays null when context is null, the asset can't be opened or a read fails; get() then
		// uses the fallback instead.
		Object value = null;

		if (context != null) {

			InputStream in = null;
			try {

				// ファイルを開く。
				try {
					in = context.getResources().getAssets().open(path);
				}
				catch (IOException e) {
					// 開けない場合は null を返す。
				}

				if (in != null) {

					// ファイルの内容を読み込む。
					BufferedInputStream bin = new BufferedInputStream(in);
					// toString() decodes the bytes with the platform default charset.
					ByteArrayOutputStream bout = new ByteArrayOutputStream();
					// Reads one byte at a time until -1; the buffered wrapper keeps each read from
					// reaching the asset stream.
					for (;;) {
						int b = bin.read();
						if (b >= 0) {
							bout.write(b);
						}
						else {
							break;
						}
					}

					// ファイルの内容からオブジェクトを生成する。
					value = parser.parse(bout.toString());
				}

			}
			catch (IOException e) {
				// 読み込みエラーの場合は null を返す。
			}
			catch (JSONException e) {
				// 内容の解釈エラー
				throw new RuntimeException(e);
			}
			finally {

				// Closing the raw stream is enough, since bin only wraps it.
				if (in != null) {
					try {
						in.close();
					}
					catch (IOException e) {
						// 閉じる際のエラーは無視する。
					}
				}

			}

		}

		return value;
	}



	/**
	 * 指定されたアセットからオブジェクトを取得する。
	 * キャッシュに無い場合は新しくファイルを読み込んでオブジェクトを生成する。
	 * 
	 * @param context コンテキスト
	 * @param path アセットファイルパス
	 * @return 読み込んだオブジェクト。null が返る場合あり。
	 */
	public final Object get(Context context, String path) {
		
		// Only non-null results are ever stored, so a failed path is retried on every call and the
		// fallback itself is never cached.
		Object o = cache.get(path);
		
		// キャッシュに無ければ読み込む。
		if (o == null) {
			o = loadAsset(context, path);
			if (o == null) {
				// 読み込みエラーの場合、フォールバックを使う。
				o = fallback;
			}
			else {
				// キャッシュに追加。
				cache.put(path, o);
			}
		}
		
		return o;
	}



	/**
	 * 指定されたパスに対応するアセットがキャッシュに存在すれば
	 * そのオブジェクトを返す。キャッシュに無ければフォールバック値を返す。
	 * <p>この関数では、キャッシュに無い場合にアセットの読み込みは行わない。</p>
	 *
	 * @param path アセットファイルパス
	 * @return オブジェクトまたはフォールバック値
	 */
	public final Object getCached(String path) {
		Object o = cache.get(path);
		// A path never loaded and a failed load both give the fallback here.
		return o != null ? o : fallback;
	}



	/**
	 * AssetCache にキャッシュされたキー (つまりアセット名) 集合の Set を返す。
	 * <p>キャッシュ内部の Map のキー集合 (ビュー) をそのまま返す。</p>
	 * 
	 * @return キー集合
	 */
	public final Set keys() {
		// This is a live view: removing from it drops cache entries, and it grows as get() loads
		// new paths.
		return cache.keySet();
	}



}
