package app.support2;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class StringOps {
   public static long parseLongFlags(String value, long defaultValue, long minValue, long maxValue, int radix, Object extra) {
      // The Kotlin default-argument bridge is synthetic and hidden from Java, so its defaults are
      // applied here: mask bit 4 sets minValue to its default 1, bit 8 sets maxValue to Long.MAX_VALUE.
      return SystemPropsKt.systemProp(value, defaultValue, (radix & 4) != 0 ? 1L : minValue, (radix & 8) != 0 ? Long.MAX_VALUE : maxValue);
   }

   public static final String normalizeKey(String value) {
      return SystemPropsKt.systemProp(value);
   }

   public static final String joinStrings(String value, String fallback) {
      return SystemPropsKt.systemProp(value, fallback);
   }

   public static final int defaultIndex() {
      return SystemPropsKt.getAVAILABLE_PROCESSORS();
   }

   public static final boolean parseFlag(String value, boolean fallback) {
      return SystemPropsKt.systemProp(value, fallback);
   }

   public static final int parseIntRange(String value, int defaultValue, int minValue, int maxValue) {
      return SystemPropsKt.systemProp(value, defaultValue, minValue, maxValue);
   }

   public static int parseIntFlags(String value, int defaultValue, int minValue, int maxValue, int mask, Object extra) {
      // Same defaults as above for the int form: minValue 1, maxValue Integer.MAX_VALUE.
      return SystemPropsKt.systemProp(value, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
   }

   public static final long parseLongRange(String value, long defaultValue, long minValue, long maxValue) {
      return SystemPropsKt.systemProp(value, defaultValue, minValue, maxValue);
   }
}
