/*
 * Static factory that builds a new ServiceBrokerClient on each call, using ApiKey.defaultKey
 * unless a key is given.
 */
package app.connection;

import android.content.Context;
import client.ServiceBrokerClient;

public abstract class ServiceBrokerProvider {
	public static ServiceBroker getConnector(Context context) {
		return createConnector(context, ApiKey.defaultKey);
	}

	public static ServiceBroker createConnector(Context context, ApiKey apiKey) {
		return new ServiceBrokerClient(context, apiKey);
	}
}
