/*
 * Binds OrderServiceBase to service code 105 through its getServiceCode override.
 */
package lime.taxi.key.lib.service.orderservice

class OrderService5 : OrderServiceBase() {
    override fun getServiceCode() = 105
}
