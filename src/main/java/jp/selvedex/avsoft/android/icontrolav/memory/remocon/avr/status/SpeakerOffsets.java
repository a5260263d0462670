/*
 * Manages 22 SpeakerOffset channels as one unit. The channels list keeps them in a fixed order
 * that fromLevelString, copyFrom, equalsExceptSubWoofer and BalanceStatus serialization all rely
 * on by index. An instance can start at 0 dB, be copied from another instance, or be filled from a
 * two-digits-per-channel string or a code-to-level map. It is persisted through PrimitiveReader
 * and PrefsWriter. The static modelName selects which subwoofer channels setBassLevel and
 * clearSubWoofers touch.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;
import org.calmelin.util.ObjectArray;

/**
 * 各スピーカーのオフセットレベルをまとめて管理するクラス
 * 
 */
public final class SpeakerOffsets implements ValueWriter {
	/**
	 * Index order: 0-7 front L/R, center, surround L/R, surround back L/R, subWoofer; 8-11 front
	 * height and front wide; 12-17 top middle, top front, top rear; 18-19 subWoofer1/2; 20-21 rear
	 * height.
	 */
	final ObjectArray			channels	;
	public final ArrayValueSource factory;

	/**
	 * Shared by all instances and read by SpeakerOffset's constructor; changing it does not alter
	 * the floors of offsets that already exist.
	 */
	static String modelName = "";

	public static void setModelName(String modelname) {
		modelName = modelname;
	}

	public SpeakerOffsets() {
		this(null);
	}
	
	/**
	 * The channel fields below are initialized before this body runs, because instance
	 * initializers precede constructor statements, so the array holds non-null offsets. A null src
	 * resets every channel to 0 dB through copyFrom.
	 */
	public SpeakerOffsets(SpeakerOffsets src) {
		factory = new SpeakerOffsetsFactory(this);
		channels = ObjectArray.of(new SpeakerOffset[] {
			frontLeft, frontRight, center,
			surroundLeft, surroundRight, surroundBackLeft, surroundBackRight, subWoofer,
			frontHeightLeft, frontHeightRight, frontWideLeft, frontWideRight,
			topMiddleLeft, topMiddleRight, topFrontLeft, topFrontRight, topRearLeft, topRearRight,
			subWoofer1, subWoofer2,
			rearHeightLeft, rearHeightRight
		});
		copyFrom(src);
	}
	
	public final SpeakerOffset frontLeft			= new SpeakerOffset("FrontL", "L__");
	public final SpeakerOffset frontRight			= new SpeakerOffset("FrontR", "R__");
	public final SpeakerOffset center				= new SpeakerOffset("Center", "C__");
	public final SpeakerOffset surroundLeft			= new SpeakerOffset("SurroundL", "SL_");
	public final SpeakerOffset surroundRight			= new SpeakerOffset("SurroundR", "SR_");
	public final SpeakerOffset surroundBackLeft		= new SpeakerOffset("SurroundBackL", "SBL");
	public final SpeakerOffset surroundBackRight	= new SpeakerOffset("SurroundBackR", "SBR");
	public final SpeakerOffset subWoofer			= new SpeakerOffset("SubWoofer", "SW_");
	public final SpeakerOffset frontHeightLeft      = new SpeakerOffset("FrontHeightL", "LH_");
	public final SpeakerOffset frontHeightRight     = new SpeakerOffset("FrontHeightR", "RH_");
	public final SpeakerOffset frontWideLeft        = new SpeakerOffset("FrontWideL", "LW_");
	public final SpeakerOffset frontWideRight       = new SpeakerOffset("FrontWideR", "RW_");
	public final SpeakerOffset topMiddleLeft		= new SpeakerOffset("TopMiddleL", "TML");
	public final SpeakerOffset topMiddleRight		= new SpeakerOffset("TopMiddleR", "TMR");
	public final SpeakerOffset topFrontLeft			= new SpeakerOffset("TopFrontL", "TFL");
	public final SpeakerOffset topFrontRight		= new SpeakerOffset("TopFrontR", "TFR");
	public final SpeakerOffset topRearLeft			= new SpeakerOffset("TopRearL", "TRL");
	public final SpeakerOffset topRearRight			= new SpeakerOffset("TopRearR", "TRR");
	public final SpeakerOffset subWoofer1			= new SpeakerOffset("SubWoofer1", "SW1");
	public final SpeakerOffset subWoofer2			= new SpeakerOffset("SubWoofer2", "SW2");
	public final SpeakerOffset rearHeightLeft		= new SpeakerOffset("RearHeightL", "RHL");
	public final SpeakerOffset rearHeightRight		= new SpeakerOffset("ReartHeightR", "RHR");

	
	/**
	 * ILVパラメータからレベルを読み取って初期化します
	 * 
	 * @param param コマンドに指定されたパラメータ
	 * @return 生成したインスタンス
	 */
	public static SpeakerOffsets fromLevelString(String param) {
		// Every channel starts at 0 dB, so channels the string doesn't reach keep 0.
		SpeakerOffsets offsets = new SpeakerOffsets();
		int count = offsets.channels.count();
		for ( int i = 0; i < count; i ++ ) {
			// Each channel takes two characters, so a string of length 10 fills channels 0 to 4,
			// and an odd final character is ignored.
			if ( (i + 1) * 2 > param.length() ) return offsets;
			// The position converts to dB as 0.5 × (p − 50), e.g. "50" gives 0 dB and "26" gives
			// −12 dB.
			int p = Common.parseInt(param.substring(i * 2, i * 2 + 2), 50);
			((SpeakerOffset) offsets.channels.get(i)).setLevel(0.5f * (p - 50));
			// The values for top rear left and right (16, 17) are also copied to rear height left
			// and right (20, 21). If the string reaches 20 and 21, those later pairs overwrite the
			// copies.
			if(( i == 16 ) ||	// 16番目はトップリアL
				( i == 17 )) {	// 17番目はトップリアR
					// リアハイトL、Rもここに同じレベル設定します
					((SpeakerOffset) offsets.channels.get(i+4)).setLevel(0.5f * (p - 50));
			}
		}
		return offsets;
	}
	
	/**
	 * TCLフォーマットから位置情報を読み取って初期化します
	 * 
	 * @param param コマンドに指定されたパラメータ
	 * @return 生成したインスタンス
	 */
	public static SpeakerOffsets fromMap(HashMap<String, Float> param) {
		// Matches by channel code rather than position, so map order doesn't matter; each level is
		// clamped by setLevel.
		SpeakerOffsets offsets = new SpeakerOffsets();
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) offsets.channels ) {
			String key = offset.getCode();
			if (param.containsKey(key)){
				offset.setLevel(param.get(key));
			}
		}
		return offsets;
	}
	
	/**
	 * 全スピーカのオフセットレベルをリセットします
	 */
	public final void clearAll() {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) offset.reset();
	}
	
	/**
	 * サブウーファーの値のみ変更する
	 * 
	 */
	public final void setBassLevel(float level){
		// "Onk1" sets only subWoofer1, and "Onk2" sets subWoofer1 and subWoofer2. Any other model
		// name, including the empty default, sets all three subwoofer channels.
		if(modelName.equals("Onk1")){
			subWoofer1.setLevel(level);
		}else if(modelName.equals("Onk2")){
			subWoofer1.setLevel(level);
			subWoofer2.setLevel(level);
		}else{
			subWoofer.setLevel(level);
			subWoofer1.setLevel(level);
			subWoofer2.setLevel(level);
		}
	}
	
	/**
	 * Each channel reads its own entry under KEY; writeValue writes the same entries, so both must
	 * be given the same KEY.
	 */
	public final void loadFrom(PrimitiveReader reader, String KEY) {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) offset.read(reader, KEY);
	}
	
	@Override
	public final void writeValue(PrefsWriter writer, String KEY) {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) offset.write(writer, KEY);
	}
	
	/**
	 * Copies by index using src's count, which matches because both objects build the same fixed
	 * 22-channel list. A null src clears everything to 0 dB instead.
	 */
	public final void copyFrom(SpeakerOffsets src) {
		if ( src == null ) { clearAll(); return; }
		int count = src.channels.count();
		for ( int i = 0; i < count; i ++ ) {
			((SpeakerOffset) channels.get(i)).copyFrom((SpeakerOffset) src.channels.get(i));
		}
	}
	
	/**
	 * Compares rounded positions rather than raw floats, so 1.1 dB and 1.2 dB (52.2 and 52.4, both
	 * 52) count as equal. src must be non-null.
	 */
	public final boolean equalsExceptSubWoofer(SpeakerOffsets src) {
		for ( int i = 0; i < channels.count(); i ++ ) {
			SpeakerOffset my = (SpeakerOffset) channels.get(i);
			SpeakerOffset target = (SpeakerOffset) src.channels.get(i);
			if ( subWoofer.equals(my)|| subWoofer1.equals(my) || subWoofer2.equals(my))continue;
			if ( SpeakerOffset.toPosition(my.getLevel())!=SpeakerOffset.toPosition(target.getLevel())) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Channels already at a bound stay there because setLevel clamps, so repeated calls can
	 * flatten the differences between channels.
	 */
	public final void incrementAll() {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) offset.increment();
	}
	
	public final void decrementAll() {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) offset.decrement();
	}
	
	/**
	 * サブウーハの値をクリア
	 *
	 */
	public final void clearSubWoofers() {
		// Uses the same model selection as setBassLevel, so clearing and setting act on the same
		// subwoofer channels.
		if(modelName.equals("Onk1")){
			subWoofer1.reset();
		}else if(modelName.equals("Onk2")){
			subWoofer1.reset();
			subWoofer2.reset();
		}else{
			subWoofer.reset();
			subWoofer1.reset();
			subWoofer2.reset();
		}
	}


	/**
	 * サブウーファ以外の音量を初期化する
	 *
	 */
	public final void clearExceptSubWoofer() {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) 
		{
			// Skips offsets equal to any of the three subwoofer fields; all others, including
			// center, go to 0 dB.
			if (( !subWoofer.equals(offset) ) && ( !subWoofer1.equals(offset) ) && ( !subWoofer2.equals(offset) ))
			{				
				offset.reset();
			}
		}
	}

	
	/**
	 * センター以外の音量を初期化する
	 *
	 */
	public final void clearExceptCenter() {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) {
			if ( !center.equals(offset) ) offset.reset();
		}
	}
	

	/**
	 * センターおよびサブウーファ以外の音量を初期化する
	 *
	 */
	public final void clearExceptCenterAndSubWoofer() {
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) channels ) 
		{
			if (( !subWoofer.equals(offset) )&&( !subWoofer1.equals(offset) )&&( !subWoofer2.equals(offset) )&&( !center.equals(offset) ))
			{
				offset.reset();
			}
		}
	}
}
