/*
 * Notice screen that fills its text views from asset files: the main notice always, and extra
 * SiriusXM and Pandora notices only when the selected device supports them. Support is judged from
 * the AVR state in CommandManager, and only when category 0 has a selected device. Input 40 or 27
 * enables SiriusXM. For Pandora, when getNetworkServiceList is non-null, the services of
 * getNriInfo are scanned for one named Pandora; otherwise input 41 decides. readAssetText returns
 * an empty string on any read error.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.version;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.connection.DeviceRecord;
import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.apache.http.util.EncodingUtils;

/**
 * 通知画面Activityクラス
 *
 */
public class VersionNoticeActivity extends BaseActivity {
	/** 通知本文参照 */
	private TextView titleText;
	/** SiriusXM参照 */
	private TextView siriusText;
	/** Pandora参照 */
	private TextView pandoraText;

	/**
	 * テキストファイル読み込み
	 * @param fileName - ファイル名
	 * @return テキスト文字列
	 */
	private String readAssetText( String fileName ) {
		// Starts empty, so any failure while opening or reading yields an empty string instead of
		// an exception.
		String text = "";
		InputStream is = null;
		try {
			// assetsフォルダ配下のファイルを読み込む
			is = getResources().getAssets().open(fileName);
			// The buffer size comes from available(), and one read call fills what it can; the
			// whole buffer is then decoded as UTF-8.
			int fSize = is.available();
			byte[] buffer = new byte[fSize];
			is.read(buffer);

			// ファイルを文字列に変換
			text = EncodingUtils.getString(buffer, "UTF-8");

		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed even after an error, and a failure to close is only logged.
			if( is != null ) {
				try {
					is.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

		return text;
	}


	/**
	 * {@inheritDoc}
	 *
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// レイアウトを設定
		setLayoutWithTitle( R.layout.layout_setting_version_notice, "Notice" );
		setTopBarLeft( 0 );

		// テキスト設定
		titleText = (TextView) findViewById(R.id.settingVerNoticeTxt);
		titleText.setText( readAssetText("notice.txt") );

		// SiriusXM or Pandoraが対応しているか判断
		DeviceRecord selectedDevice = getCategoryManager().getCategory(0);
		// フラグ（平常時はfalse）
		boolean flagSirius = false;
		boolean flagPandora = false;
		// Without a selected device both flags stay false, so both extra notices are hidden.
		if( (selectedDevice != null) && (selectedDevice.getSelected() != null) ) {
			if( CommandManager.getInstance().getAvrState().info.hasInput( 40 ) || CommandManager.getInstance().getAvrState().info.hasInput( 27 ) ) {
				flagSirius = true;
			}
			if( CommandManager.getInstance().getAvrState().info.getNetworkServiceList() != null ) {
				// Only a service named exactly Pandora sets the flag; the loop keeps scanning, but
				// further matches change nothing.
				for( NetworkServiceInfo info : CommandManager.getInstance().getAvrState().info.getNriInfo().getServices() ) {
					if( info.getName().equals("Pandora") ) {
						flagPandora = true;
					}
				}
			} else {
				// サービス一覧が無い場合は機能フラグで判断
				if( CommandManager.getInstance().getAvrState().info.hasInput( 41 ) ) {
					flagPandora = true;
				}
			}
		}

		// 対応しているなら追記
		siriusText = (TextView) findViewById( R.id.settingVerNoticeTxtSirius );
		if( flagSirius == true ) {
			siriusText.setText( readAssetText("notice_siriusxm.txt") );
			siriusText.setVisibility( View.VISIBLE );
		} else {
			siriusText.setVisibility( View.GONE );
		}

		// 対応しているなら追記
		pandoraText = (TextView) findViewById( R.id.settingVerNoticeTxtPandora );
		if( flagPandora == true ) {
			pandoraText.setText( readAssetText("notice_pandora.txt") );
			pandoraText.setVisibility( View.VISIBLE );
		} else {
			pandoraText.setVisibility( View.GONE );
		}
	}

	@Override
	protected final void onPrimaryClick() {
		setTransitionType(5);

		finish();
		applyTransition();
	}

	@Override
	protected final void onSettingsRequested() {
	}
}
