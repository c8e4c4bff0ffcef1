/*
 * Binds OrderServiceBase to service code 106 through its getServiceCode override.
 */
package lime.taxi.key.lib.service.orderservice

class OrderService6 : OrderServiceBase() {
    override fun getServiceCode() = 106
}
