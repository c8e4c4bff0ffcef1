/*
 * Callback with one method that receives a flag key and its Boolean value.
 */
package app.order;

public interface RegisterListener {
   void onFlagChanged(String key, Boolean value);
}
