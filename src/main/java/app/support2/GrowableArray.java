/*
 * Array of references that grows when set writes past its end. get returns null for indexes past
 * the end instead of throwing.
 */
package app.support2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class GrowableArray {
   /**
    * Volatile, so a replaced array becomes visible to readers. Each method reads it once into a
    * local and works only on that copy.
    */
   private volatile AtomicReferenceArray array;

   public GrowableArray(int initialSize) {
      this.array = new AtomicReferenceArray(initialSize);
   }

   public final int length() {
      return this.array.length();
   }

   public final Object get(int index) {
      AtomicReferenceArray current = this.array;
      // Negative indexes still throw from AtomicReferenceArray.
      return index < current.length() ? current.get(index) : null;
   }

   public final void set(int index, Object newValue) {
      AtomicReferenceArray current = this.array;
      int size = current.length();
      if (index < size) {
         current.set(index, newValue);
      } else {
         // Grow to at least double the size so the index fits.
         int newSize = RangesKt.coerceAtLeast(index + 1, size * 2);
         // Example: with size 4, index 5 gives max(6, 8) = 8 and index 20 gives 21. With size 0,
         // index 0 gives max(1, 0) = 1. The old entries are copied over before the new array is
         // published.
         AtomicReferenceArray newArray = new AtomicReferenceArray(newSize);

         for(int i = 0; i < size; ++i) {
            newArray.set(i, current.get(i));
         }

         newArray.set(index, newValue);
         this.array = newArray;
      }
   }
}
