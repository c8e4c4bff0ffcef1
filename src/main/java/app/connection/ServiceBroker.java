/*
 * Single-method contract that starts a connection for an ItemList and returns a Task.
 */
package app.connection;

import app.tasks.Task;

public interface ServiceBroker {
	Task connect(ItemList itemList);
}
