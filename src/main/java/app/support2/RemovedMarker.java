/*
 * Wraps a list node and prints it as Removed[...] using the node's own toString.
 */
package app.support2;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

final class RemovedMarker {
   public final LockFreeLinkedListNode value;

   public RemovedMarker(LockFreeLinkedListNode value) {
      this.value = value;
   }

   public String toString() {
      return "Removed[" + this.value + "]";
   }
}
