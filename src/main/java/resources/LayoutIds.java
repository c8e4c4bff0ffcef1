package resources;

import lime.taxi.key.lib.R;

/**
 * Layout ids, read from the generated R.
 */
public abstract class LayoutIds
{
    public static int suggestAddressItem = R.layout.suggestaddressitem;
}
