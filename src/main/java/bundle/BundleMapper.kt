/*
 * Converts between a Bundle and a map of byte arrays, in both directions.
 */
package bundle

import android.os.Bundle

object BundleMapper {

    @JvmStatic
    fun toMap(bundle: Bundle?): Map<String, ByteArray> {
        val map = HashMap<String, ByteArray>()
        // A null bundle gives an empty map, and keys whose value is not a byte array are skipped.
        bundle?.keySet()?.forEach { key ->
            bundle.getByteArray(key)?.let { value ->
                map[key] = value
            }
        }
        return map
    }

    @JvmStatic
    fun toBundle(input: Map<String, ByteArray>): Bundle {
        val bundle = Bundle(input.size)
        input.forEach { (k, v) -> bundle.putByteArray(k, v) }
        return bundle
    }
}
