/*
 * Base for the old address types, keeping the free-text comment that subclasses append to their
 * display lines.
 */
package lime.taxi.key.lib.ngui.address.old;

import android.text.TextUtils;

import lime.taxi.key.lib.ngui.address.Address;

public abstract class LimeAddress extends Address {
	
	protected String comment;

    // true when a comment is set
    @Override
    public boolean isEmpty(){
        return !TextUtils.isEmpty(comment);
    }
}
