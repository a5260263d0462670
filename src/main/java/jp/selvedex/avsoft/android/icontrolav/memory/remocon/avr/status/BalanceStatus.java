/*
 * Holds the speaker balance state: per-channel level offsets, dialog and bass emphasis levels, and
 * an X/Y/Z position. Every instance field is transient, so Java serialization goes entirely
 * through the writeObject/readObject pair, which write and read the values in one fixed order.
 * ClearValue resets chosen groups of these values and customCopy builds an independent copy. The
 * setOffsets methods replace the offsets object wholesale from receiver parameters.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class BalanceStatus implements Serializable {

	private static final long serialVersionUID = 4266859585616443404L;
	
	/**
	 * 最大値
	 */
	public static float MAX_BALANCE_LEVEL = 12.0f;
	/**
	 * 最小値
	 */
	public static float MIN_BALANCE_LEVEL = -12.0f;
	
	// 直列化は readObject / writeObject で行う
	private transient
	SpeakerOffsets offsets = new SpeakerOffsets();
	
	/**
	 * 音量
	 */
	public transient float levelEmphasisDialog;

	/**
	 * 音量
	 */
	public transient float levelEmphasisBass;
	
	/**
	 * X座標
	 */
	public transient int positionX = DEFAULT_BALANCE_POS_X;
	
	/**
	 * Y座標
	 */
	public transient int positionY = DEFAULT_BALANCE_POS_Y;

	/**
	 * Z座標
	 */
	public transient int positionZ = DEFAULT_BALANCE_POS_Z;
	
	/**
	 * 調整ステップ
	 */
	public static final float BALANCE_STEP = 0.5f;

	/**
	 * 位置：X座標を初期値に
	 */
	public static final int DEFAULT_BALANCE_POS_X = 0;

	/**
	 * 位置：Y座標を初期値に
	 */
	public static final int DEFAULT_BALANCE_POS_Y = 0;
	
	/**
	 * 位置：Z座標を初期値に
	 */
	public static final int DEFAULT_BALANCE_POS_Z = 0 ;
	
	/**
	 * すべて初期値に
	 */
	public static final int BALANE_CLEAR_TYPE_ALL = 0 ;

	/**
	 * センターの値を初期値に
	 */
	public static final int BALANE_CLEAR_TYPE_CENTER = 1 ;

	/**
	 * サブウーハの値を初期値に
	 */
	public static final int BALANE_CLEAR_TYPE_SUBWOOFER = 2 ;

	/**
	 * センター以外の値を初期値に
	 */
	public static final int BALANE_CLEAR_TYPE_EXCEPT_CENTER = 3 ;

	/**
	 * サブウーハー以外の値を初期値に
	 */
	public static final int BALANE_CLEAR_TYPE_EXCEPT_SUBWOOFER = 4 ;

	/**
	 * センターおよびサブウーハー以外の値を初期値に
	 */
	public static final int BALANE_CLEAR_TYPE_EXCEPT_C_SW = 5 ;

	/**
	 * Must read in exactly the order writeObject writes: two emphasis floats, three position ints,
	 * then one float per channel in the SpeakerOffsets channels order. Changing either method, or
	 * the channel list, without the other shifts every later value.
	 */
	private void readObject(ObjectInputStream stream)
		throws IOException, ClassNotFoundException {
		stream.defaultReadObject();

		levelEmphasisDialog = stream.readFloat();
		levelEmphasisBass = stream.readFloat();
		positionX = stream.readInt();
		positionY = stream.readInt();
		positionZ = stream.readInt();

		// Initializers of transient fields don't run during deserialization, so offsets is null
		// here and is created before levels are read into it. Each level read goes through
		// setLevel and is clamped to that channel's range.
		if ( offsets == null ) offsets = new SpeakerOffsets();
		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) offsets.channels ) offset.setLevel(stream.readFloat());
	}
	
	private void writeObject(ObjectOutputStream stream)
		throws IOException {
		// There are no non-transient instance fields, so this writes no field data; it pairs with
		// defaultReadObject in readObject.
		stream.defaultWriteObject();
		stream.writeFloat(levelEmphasisDialog);
		stream.writeFloat(levelEmphasisBass);
		stream.writeInt(positionX);
		stream.writeInt(positionY);
		stream.writeInt(positionZ);

		for ( SpeakerOffset offset : (Iterable<SpeakerOffset>) offsets.channels ) stream.writeFloat(offset.getLevel());
	}

	/**
	 * バランスパラメータのクリア
	 * @param type クリアするタイプ
	 * 
	 */
	public void ClearValue(int type) {
		// Starts true, so any type not listed, including unknown values, still resets the position
		// while leaving every level untouched.
		boolean clearpos = true;
		
		// ALL clears every offset and both emphasis levels. CENTER clears the center offset and
		// dialog emphasis. SUBWOOFER clears the subwoofer offsets chosen by model name, plus bass
		// emphasis. The three EXCEPT types clear the remaining offsets; EXCEPT_CENTER also clears
		// bass emphasis and EXCEPT_SUBWOOFER also clears dialog emphasis.
		switch( type ) {
		case BALANE_CLEAR_TYPE_ALL:
			offsets.clearAll();
			
			// 音量
			levelEmphasisDialog 		= 0.0f;
			levelEmphasisBass 			= 0.0f;

			break;
			
		case BALANE_CLEAR_TYPE_CENTER:
			offsets.center.reset();
			
			// 音量
			levelEmphasisDialog 		= 0.0f;

			clearpos = false;	// 座標だけ初期化できない
			break;

		case BALANE_CLEAR_TYPE_SUBWOOFER:
			offsets.clearSubWoofers();
			
			// 音量
			levelEmphasisBass = 0.0f;
			
			clearpos = false;	// 座標だけ初期化できない
			break;

		case BALANE_CLEAR_TYPE_EXCEPT_CENTER:
			// 音量
			offsets.clearExceptCenter();
			levelEmphasisBass = 0.0f;
			
			clearpos = true;
			break;

		case BALANE_CLEAR_TYPE_EXCEPT_SUBWOOFER:
			offsets.clearExceptSubWoofer();
			levelEmphasisDialog		= 0.0f;
			clearpos = true;
			break;

		case BALANE_CLEAR_TYPE_EXCEPT_C_SW:
			offsets.clearExceptCenterAndSubWoofer();
			clearpos = true;
			break;
		default:
			break;
		}
		
		// The position resets for ALL, the three EXCEPT types and unknown types, but not for
		// CENTER or SUBWOOFER.
		if ( clearpos ) {
			// 位置
			positionX = DEFAULT_BALANCE_POS_X;
			positionY = DEFAULT_BALANCE_POS_Y;
			positionZ = DEFAULT_BALANCE_POS_Z;
		}
	}
	
	/**
	 * カスタムコピー
	 * 音量や位置などをコピーする
	 * 
	 */
	public BalanceStatus customCopy(){
		// The offsets object built by the constructor is replaced below by a copy of this
		// instance's levels, so the two statuses never share one SpeakerOffsets.
		BalanceStatus status = new BalanceStatus();

		status.offsets = new SpeakerOffsets(this.offsets);
		
		// 音量
		status.levelEmphasisDialog		= this.levelEmphasisDialog;
		status.levelEmphasisBass 		= this.levelEmphasisBass;

		// 位置
		status.positionX					= this.positionX;
		status.positionY					= this.positionY;
		status.positionZ					= this.positionZ;
		return status;
	}

	/**
	 * Compares channel offsets by rounded 0.5 dB position and skips the three subwoofer channels;
	 * emphasis levels and position are not compared.
	 */
	public boolean equalsExceptSubWoofer(BalanceStatus balance) {
		if ( balance == null ) return false;
		return offsets.equalsExceptSubWoofer(balance.offsets);
	}

	public SpeakerOffsets getOffsets() { return offsets; }
	
	/**
	 * Replaces the offsets object, so a reference obtained earlier from getOffsets keeps the old
	 * levels. Channels beyond the end of the string stay at 0 dB.
	 */
	public void setOffsetsByParamILV(String param) {
		offsets = SpeakerOffsets.fromLevelString(param);
	}

	/**
	 * Keys are channel codes such as "SW1", and channels without a key stay at 0 dB. The object is
	 * replaced here rather than updated in place.
	 */
	public void setOffsetsByParamTCL(HashMap<String, Float> levelMap) {
		offsets  = SpeakerOffsets.fromMap(levelMap);
	}
}
