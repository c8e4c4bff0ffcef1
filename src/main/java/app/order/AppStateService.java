/*
 * Joins AppStateBase with StateCallbacks into one type, declaring no members of its own.
 */
package app.order;

import app.state.StateCallbacks;

public interface AppStateService extends AppStateBase, StateCallbacks {
}
