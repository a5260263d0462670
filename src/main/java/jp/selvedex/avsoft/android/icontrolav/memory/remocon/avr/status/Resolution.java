/*
 * Lists selectable output resolutions, each with a code, a position into a flag string, and a
 * label. matches uses that position to read one character of the string. The two-argument
 * constructor sets position equal to the code, so every entry here reads the character at its own
 * code.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import org.calmelin.util.ObjectArray;

public final class Resolution {
   public static final Resolution AUTO = new Resolution(0, "Auto");
   public static final Resolution PURE = new Resolution(1, "Pure");
   public static final Resolution P480_576 = new Resolution(3, "480p/576p");
   public static final Resolution P720 = new Resolution(4, "720p");
   public static final Resolution I1080 = new Resolution(5, "1080i");
   public static final Resolution P1080 = new Resolution(6, "1080p");
   public static final Resolution P1080_24 = new Resolution(7, "1080/24p");
   public static final Resolution K4 = new Resolution(8, "4K");
   public static final Resolution K4_24 = new Resolution(9, "4K/24p");
   public static final ObjectArray values;
   public final int code;
   public final int position;
   public final String label;

   static {
      // values wraps the nine entries in declaration order.
      values = ObjectArray.of(new Resolution[]{AUTO, PURE, P480_576, P720, I1080, P1080, P1080_24, K4, K4_24});
   }

   private Resolution(int code, int position, String label) {
      this.code = code;
      this.position = position;
      this.label = label;
   }

   private Resolution(int code, String label) {
      this(code, code, label);
   }

   // True when there is no flag string, or its character at this position is '0'.
   public final boolean matches(String flagString) {
      // For example, K4 has position 8: "000000000" gives true, "000000001" gives false because
      // its character 8 is '1', and an 8-character string gives false because position 8 is not
      // below length 8.
      return flagString == null || this.position < flagString.length() && flagString.charAt(this.position) == 48;
   }
}
