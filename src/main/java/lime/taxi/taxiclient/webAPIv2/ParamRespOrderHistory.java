/*
 * Wraps a list of order entries that starts empty. The one-argument constructor and the setter
 * keep the caller's list itself, so outside changes to that list show up here.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespOrderHistory implements Serializable {
	/**
	 * Package-private and empty by default, so iteration needs no null check until it is replaced.
	 */
	List<ParamRespOrderInfo> orderInfoList = new ArrayList<ParamRespOrderInfo>();

	public ParamRespOrderHistory() {
	}

	public List<ParamRespOrderInfo> getOrderInfoList() {
		return orderInfoList;
	}

	public void setOrderInfoList(List<ParamRespOrderInfo> orderInfoList) {
		this.orderInfoList = orderInfoList;
	}

	public String toString() {
		return "ParamRespOrderHistory{" +
				"orderInfoList=" + orderInfoList +
				'}';
	}

	/**
	 * Stores the argument without copying, so passing null leaves getOrderInfoList returning null.
	 */
	public ParamRespOrderHistory(List<ParamRespOrderInfo> orderInfoList)
	{
		this.orderInfoList = orderInfoList;
	}
}
