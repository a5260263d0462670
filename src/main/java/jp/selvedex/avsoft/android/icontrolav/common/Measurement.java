/*
 * Formats an integer raw value as a length string for one of five unit codes; any other code
 * yields null.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class Measurement {
	public int unit = 1;
	public int rawValue = 300;
	public static String format( int unit, int rawValue ) {
		switch( unit ) {
		// For example, 12345 gives a remainder of 45, so "-4/5" is appended; 123 then splits into
		// "01' 23", giving "01' 23-4/5\"".
		case 0: {
			int remainder = rawValue % 100;
			int feet = rawValue / 100;
			String inch = remainder != 0 ? String.format( "-%d/%d", remainder/10, remainder%10 ) + "\"" : "\"";
			
			int minutes = feet % 100;
			int seconds = feet / 100;
			return String.format("%02d' %02d", seconds, minutes ) + inch;
		}
		
		// For example, 300 becomes "3.00m".
		case 1: {
			int cent = rawValue % 100;
			int meters = rawValue / 100;
			return String.format( "%d.%02dm", meters, cent );
		}
		
		case 2: {
			return String.format( "%2.1f ft", .1 * rawValue );
		}
		
		case 3: {
			return String.format( "%4.2f m", .01 * rawValue );
		}
		
		// For example, 7 gives f=3 and a leftover half, so the result is "00' 03-1/2\"".
		case 4: {
			// rawValue counts half inches
			int f = rawValue / 2;
			int inch = f / 12;
			int feet = f % 12;
			int m = rawValue % 2;
			String s = String.format("%02d' %02d", inch, feet ) + "\"";
			
			if( m != 0 ) {
				s = String.format("%02d' %02d-1/2", inch, feet ) + "\"";
			}
			
			return s;
		}
		}
		
		return null;
	}

	@Override
	public final String toString() {
		String s = format( unit, rawValue );
		// An unknown unit falls back to Object's default string.
		return s == null ? super.toString() : s;
	}
}
