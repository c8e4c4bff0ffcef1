package app.support2;

import app.core.DebugStrings;

public abstract class IdentifiedObject {
   public abstract Object lookup(Object operand);

   public String toString() {
      return DebugStrings.classSimpleName(this) + "@" + DebugStrings.hexAddress(this);
   }
}
