/*
 * Routes commands and source-change notifications from the owning OnkyoController to one
 * TunerController per zone. create reads the zone list from the controller's NriInfo and registers
 * a handler under each ZoneId, giving every handler this instance, which exposes the host's status
 * values and the setup and state cached at construction. sendCommand broadcasts one parsed message
 * to all handlers, updateSelector broadcasts only tuner selections, and updateZoneSelector reaches
 * just the handler of one zone.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneInfo;

public final class ZoneController {

	/** オーナー */
	OnkyoController host;

	/** ゾーンハンドルリスト */
	private Map zoneHandlers;

	/** 受信機の構成情報 */
	NriInfo setup;

	/** 受信機の状態 */
	AvrStatus state;

	/**
	 * 状態コードの値。
	 */
	final int selectorValue(byte code) {
		return host.getStatusValue(code);
	}

	/**
	 * チューナーに対するコマンドの発行。
	 */
	public final void sendCommand(IscpCommand command, String argument) {
		// Command text and argument are concatenated and parsed once, so every zone handler
		// receives the same IscpMessage object.
		IscpMessage message = IscpMessage.parse(command.toString() + argument);
		for (java.util.Iterator iterator = zoneHandlers.values().iterator(); iterator.hasNext();)
			((TunerController) iterator.next()).onCommand(message);
	}

	/**
	 * 全体ソース変更通知。
	 */
	protected final void updateSelector(SelectorId selectorId) {

		// TUNERへの切り替えの場合は各ゾーンに通知
		if (SelectorInfo.isTunerId(selectorId)) {
			// Non-tuner selector IDs notify no handler at all; tuner selections go to every zone
			// regardless of which zone uses the tuner.
			for (java.util.Iterator iterator = zoneHandlers.values().iterator(); iterator.hasNext();)
				((TunerController) iterator.next()).onTunerSelected(selectorId);
		}
	}

	/**
	 * ゾーンソース変更通知。
	 */
	public final void updateZoneSelector(SelectorId selectorId, ZoneId zoneId) {

		// Zones absent from the setup's zone list have no handler, so their notifications are
		// silently dropped.
		TunerController handler = (TunerController) zoneHandlers.get(zoneId);
		if (handler != null)
			handler.onSelectorChanged(selectorId);
	}

	// ==============================
	// 構築
	// ==============================

	private ZoneController(OnkyoController host) {
		this.host = host;
		setup = host.getNriInfo();
		state = host.getStatus();
		zoneHandlers = new HashMap();
	}

	/**
	 * オブジェクトの生成。
	 * 
	 * @param controller コントローラインスタンス。
	 * @return ゾーンコントローラ。
	 */
	public static ZoneController create(OnkyoController controller) {
		ZoneController zonectx = new ZoneController(controller);
		// One TunerController is created per listed zone and stored by its ZoneId; because
		// HashMap.put replaces, a repeated ZoneId keeps only the last handler.
		for (java.util.Iterator iterator = controller.getNriInfo().getZones().iterator(); iterator.hasNext();) {
			ZoneInfo zoneInfo = (ZoneInfo) iterator.next();
			TunerController tuner = new TunerController(zonectx, zoneInfo.getZoneId());
			zonectx.zoneHandlers.put(zoneInfo.getZoneId(), tuner);
		}
		return zonectx;
	}
}
