package jp.selvedex.avsoft.android.icontrolav.custom;

/**
 * Value read from a layout attribute, with a flag telling whether it was set.
 */
final class TaggedValue<T> {
	
	final boolean flag;
	final T value;
	
	/**
	 * Callers unbox value as Integer, so it must be non-null.
	 */
	TaggedValue(boolean condition, T object) {
		
		flag = condition;
		value = object;
	}
	
}
