/*
 * Interface that adds StateLifecycle to the application's state types, with no members.
 */
package app.order;

import app.state.StateLifecycle;

public interface AppStateBase extends StateLifecycle {
}
