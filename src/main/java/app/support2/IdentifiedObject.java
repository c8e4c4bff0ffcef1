/*
 * Abstract base with one abstract lookup method; toString joins the simple class name and the hex
 * address with '@'.
 */
package app.support2;

import kotlinx.coroutines.DebugStringsKt;

public abstract class IdentifiedObject {
   public abstract Object lookup(Object operand);

   public String toString() {
      return DebugStringsKt.getClassSimpleName(this) + "@" + DebugStringsKt.getHexAddress(this);
   }
}
