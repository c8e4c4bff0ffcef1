/*
 * Replaces the initially empty history list with the address list from the history provider.
 */
package app.task2;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider;

public class HistoryTask implements Runnable{
    public List history = new ArrayList();
    @Override
    public void run() {
        history = AddressHistoryProvider.getInstance().getAddressList();
    }
}
