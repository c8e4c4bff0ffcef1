package app.state

/**
 * The callbacks an app state service offers besides its lifecycle; no caller uses one yet.
 */
interface StateCallbacks
