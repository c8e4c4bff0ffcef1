/*
 * Single type that receives the success, failure and cancel callbacks, used for blocking waits.
 */
package app.tasks;

import app.tasks.api.OnSuccessListener;

interface CompletionListener2 extends OnSuccessListener, OnFailureListener, OnCanceledListener {
}
