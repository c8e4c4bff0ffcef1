/*
 * Binds OrderServiceBase to service code 103 through its getServiceCode override.
 */
package lime.taxi.key.lib.service.orderservice

class OrderService3 : OrderServiceBase() {
    override fun getServiceCode() = 103
}
