package app.support2;

public abstract class StringOps {
   public static long parseLongFlags(String value, long defaultValue, long minValue, long maxValue, int radix, Object extra) {
      return StringOpsImpl.parseLongFlags(value, defaultValue, minValue, maxValue, radix, extra);
   }

   public static final String normalizeKey(String value) {
      return StringOpsBase.normalizeKey(value);
   }

   public static final String joinStrings(String value, String fallback) {
      return StringOpsImpl.joinStrings(value, fallback);
   }

   public static final int defaultIndex() {
      return StringOpsBase.defaultIndex();
   }

   public static final boolean parseFlag(String value, boolean fallback) {
      return StringOpsImpl.parseFlag(value, fallback);
   }

   public static final int parseIntRange(String value, int defaultValue, int minValue, int maxValue) {
      return StringOpsImpl.parseIntRange(value, defaultValue, minValue, maxValue);
   }

   public static int parseIntFlags(String value, int flags1, int flags2, int defaultValue, int flags3, Object extra) {
      return StringOpsImpl.parseIntFlags(value, flags1, flags2, defaultValue, flags3, extra);
   }

   public static final long parseLongRange(String value, long defaultValue, long minValue, long maxValue) {
      return StringOpsImpl.parseLongRange(value, defaultValue, minValue, maxValue);
   }
}
