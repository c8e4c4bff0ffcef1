package res;

import lime.taxi.key.lib.R;

/**
 * Layout ids, read from the generated R.
 */
public abstract class LayoutIds
{
    public static int list_item_address_holder = R.layout.list_item_address_holder;
}
