/*
 * Binds OrderServiceBase to service code 104 through its getServiceCode override.
 */
package lime.taxi.key.lib.service.orderservice

class OrderService4 : OrderServiceBase() {
    override fun getServiceCode() = 104
}
