/*
 * Binds OrderServiceBase to service code 102 through its getServiceCode override.
 */
package lime.taxi.key.lib.service.orderservice

class OrderService2 : OrderServiceBase() {
    override fun getServiceCode() = 102
}
