package app.support2;

final class RemovedMarker {
   public final LinkedNode value;

   public RemovedMarker(LinkedNode value) {
      this.value = value;
   }

   public String toString() {
      return "Removed[" + this.value + "]";
   }
}
