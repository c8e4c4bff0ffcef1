/*
 * Runs the action while holding the lock's write lock. The finally block releases the lock even
 * when the action throws.
 */
package app.order;

import java.util.concurrent.locks.ReadWriteLock;

import kotlin.jvm.functions.Function0;

public abstract class LockUtil {
   public static final void withWriteLock(ReadWriteLock lock, Function0 action) {
      lock.writeLock().lock();

      try {
         action.invoke();
      } finally {
         lock.writeLock().unlock();
      }
   }
}
