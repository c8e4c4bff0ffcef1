/*
 * Jackson-mapped holder that pairs a server address info record with its serialized address, so
 * both can be saved and read back together. Unknown JSON properties are ignored when reading. The
 * no-argument constructor, together with the getters and setters, lets Jackson build and fill
 * instances.
 */
package lime.taxi.key.lib.ngui.address.storeserialized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;

@JsonIgnoreProperties(ignoreUnknown = true)

public class StoreSerializedLimeAddress extends StoreSerializedAddress {

	private ParamRespAddressInfo respAddressInfo;
	private SerializedAddress serializedAddress;

	public ParamRespAddressInfo getRespAddressInfo() {
		return this.respAddressInfo;
	}

	@Override
	public SerializedAddress getSerializedAddress() {
		return this.serializedAddress;
	}

	public void setRespAddressInfo(ParamRespAddressInfo respAddressInfo) {
		this.respAddressInfo = respAddressInfo;
	}

	public void setSerializedAddress(SerializedAddress serializedAddress) {
		this.serializedAddress = serializedAddress;
	}

	/**
	 * Adds no field-specific text; the result is whatever the parent class produces.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	public StoreSerializedLimeAddress(ParamRespAddressInfo respAddressInfo, SerializedAddress serializedAddress) {

		this.respAddressInfo = respAddressInfo;
		this.serializedAddress = serializedAddress;
	}
	public StoreSerializedLimeAddress() {
		super();
	}
}
