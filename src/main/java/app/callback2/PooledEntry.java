/*
 * Recycles PooledEntry objects through a shared static list: obtain reuses the last pooled entry
 * when one exists, resetting its payload, owner and next link, and otherwise allocates a fresh
 * entry.
 */
package app.callback2;

import java.util.ArrayList;

public final class PooledEntry {
   public static final ArrayList POOL;
   public Object payload;
   public EventSubscription owner;
   public PooledEntry next;

   static {
      POOL = new ArrayList();
   }

   public static PooledEntry obtain(EventSubscription owner, Object payload) {
      ArrayList pool = POOL;
      // Locking on POOL guards removal; allocating a new entry happens outside the lock.
      synchronized(pool) {
         int size = pool.size();
         if (size > 0) {
            PooledEntry entry = (PooledEntry)pool.remove(size - 1);
            entry.payload = payload;
            entry.owner = owner;
            entry.next = null;
            return entry;
         }
      }

      PooledEntry entry = new PooledEntry();
      entry.payload = payload;
      entry.owner = owner;
      return entry;
   }
}
