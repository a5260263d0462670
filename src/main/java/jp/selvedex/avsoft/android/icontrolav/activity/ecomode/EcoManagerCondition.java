/*
 * Abstract condition whose single check method each subclass implements, returning a boolean.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

/**
 * 有効フラグの条件の基底クラス
 */
abstract class EcoManagerCondition {
	
	abstract boolean check();
}
