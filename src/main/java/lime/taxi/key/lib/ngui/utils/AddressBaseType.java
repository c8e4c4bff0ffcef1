/*
 * Lists the address sources, each tied to a string resource; toString looks that string up through
 * the application's resources on every call instead of storing the name.
 */
package lime.taxi.key.lib.ngui.utils;

import lime.taxi.key.lib.ngui.ClientApplication;

import app.res2.StringIds;

public enum  AddressBaseType {
    LIME(StringIds.addressBaseLime),
    YANDEX(StringIds.addressBaseYandex),
    GOOGLE(StringIds.addressBaseGoogle);

    private int resId;

    AddressBaseType(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return ClientApplication.getInstance().getResources().getString(resId);
    }
}
