package res;

import lime.taxi.key.lib.R;

/**
 * Integer ids, read from the generated R.
 */
public abstract class IntegerIds
{
    public static int couponSoonDays = R.integer.couponSoonDays;
    public static int expiringDays = R.integer.expiringDays;
    public static int suggestLimit = R.integer.suggestLimit;
}
