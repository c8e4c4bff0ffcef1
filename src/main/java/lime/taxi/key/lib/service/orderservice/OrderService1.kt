/*
 * Binds OrderServiceBase to service code 101 through its getServiceCode override.
 */
package lime.taxi.key.lib.service.orderservice

class OrderService1 : OrderServiceBase() {
    override fun getServiceCode() = 101
}
