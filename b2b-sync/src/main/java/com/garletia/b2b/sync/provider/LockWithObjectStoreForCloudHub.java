// Own code: key manager whose locks are leases kept in the object store itself (for runtimes whose lock
// factory is not shared between workers), guarded locally by the host's lock factory.
package com.garletia.b2b.sync.provider;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.store.ObjectAlreadyExistsException;
import org.mule.runtime.api.store.ObjectDoesNotExistException;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;

public class LockWithObjectStoreForCloudHub {
  /** A lease not released within this time is taken over (its holder is taken as dead). */
  static final long LEASE_MILLIS = 60_000;
  /**
   * Pause between lease attempts while waiting; each attempt reads the lease store, so a shorter
   * pause means more store calls.
   */
  private static final long RETRY_MILLIS = 20;

  /**
   * Supplies the in-process lock that is taken before any lease, so threads of one worker wait on
   * it rather than all polling the store.
   */
  private final LockFactory lockFactory;
  private final ObjectStoreManager objectStoreManager;

  /** The scheduler is not needed: a lease not released expires by time (LEASE_MILLIS). */
  public LockWithObjectStoreForCloudHub(Scheduler scheduler, LockFactory lockFactory,
                                        ObjectStoreManager objectStoreManager) {
    this.lockFactory = lockFactory;
    this.objectStoreManager = objectStoreManager;
  }

  public ObjectStoreWithLockManager getKeyManagement(String name, Integer daysToStore) {
    // Leases are kept in their own persistent store named "<name>-locks", built without entry
    // expiry; a stale lease goes away only when takeLease finds it at least LEASE_MILLIS old.
    ObjectStore<Serializable> leases = objectStoreManager.getOrCreateObjectStore(
        name + "-locks", org.mule.runtime.api.store.ObjectStoreSettings.builder().persistent(true).build());
    return new ObjectStoreWithLockManager(name, Stores.counters(objectStoreManager, name),
                                          Stores.keys(objectStoreManager, name, daysToStore)) {
      @Override
      protected Lock lockFor(String key) {
        // Each call builds a new LeaseLock with a fresh owner id, so unlock must be called on the
        // same object that was locked.
        return new LeaseLock(lockFactory.createLock(name + "/" + key), leases, key);
      }
    };
  }

  /** Holds the local lock, then a lease entry in the store while the work runs. */
  static final class LeaseLock implements Lock {
    private final Lock local;
    private final ObjectStore<Serializable> leases;
    private final String key;
    /**
     * Random id written into the lease value, letting unlock tell its own lease apart from one
     * that another holder took over.
     */
    private final String owner = UUID.randomUUID().toString();

    LeaseLock(Lock local, ObjectStore<Serializable> leases, String key) {
      this.local = local;
      this.leases = leases;
      this.key = key;
    }

    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
      // The lease retries stop at the same deadline the local wait started from, so the whole call
      // waits roughly the given time.
      long deadline = System.currentTimeMillis() + unit.toMillis(time);
      if (!local.tryLock(time, unit)) return false;
      try {
        while (true) {
          // At least one lease attempt is made even with a zero wait: with 0 ms, one takeLease
          // call, then the deadline check breaks the loop.
          if (takeLease()) return true;
          if (System.currentTimeMillis() >= deadline) break;
          Thread.sleep(RETRY_MILLIS);
        }
      } catch (ObjectStoreException e) {
        // Every failing or timed-out path releases the local lock, because the caller gets no lock
        // to unlock.
        local.unlock();
        throw new IllegalStateException("Lock store failed for " + key, e);
      } catch (InterruptedException e) {
        local.unlock();
        throw e;
      }
      local.unlock();
      return false;
    }

    private boolean takeLease() throws ObjectStoreException {
      long now = System.currentTimeMillis();
      try {
        if (leases.contains(key)) {
          // The value is "owner@millis"; a split with limit 2 yields [owner, millis]. Example:
          // stored at 1000 and now 50000 gives 49000 < 60000, so busy; at now 61000 it gives
          // 60000, so it is taken over.
          String[] lease = leases.retrieve(key).toString().split("@", 2);
          if (now - Long.parseLong(lease[1]) < LEASE_MILLIS) return false;
          leases.remove(key);
        }
        leases.store(key, owner + "@" + now);
        return true;
      } catch (ObjectAlreadyExistsException | ObjectDoesNotExistException e) {
        return false;
      }
    }

    @Override
    public void unlock() {
      try {
        // Removes the lease only if it still names this owner; a lease taken over after expiry
        // belongs to the new holder and stays.
        if (leases.contains(key) && leases.retrieve(key).toString().startsWith(owner + "@")) leases.remove(key);
      } catch (ObjectStoreException e) {
        throw new IllegalStateException("Lock store failed releasing " + key, e);
      } finally {
        // The local lock is released even when the store call fails.
        local.unlock();
      }
    }

    @Override
    public void lock() {
      try {
        // Loops in rounds of LEASE_MILLIS until acquired, so this can block indefinitely; an
        // interrupt restores the flag and becomes an unchecked exception, since lock() cannot
        // throw InterruptedException.
        while (!tryLock(LEASE_MILLIS, TimeUnit.MILLISECONDS)) {
          // keep waiting
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new IllegalStateException(e);
      }
    }

    @Override
    public void lockInterruptibly() throws InterruptedException {
      while (!tryLock(LEASE_MILLIS, TimeUnit.MILLISECONDS)) {
        // keep waiting
      }
    }

    @Override
    public boolean tryLock() {
      try {
        return tryLock(0, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }

    @Override
    public Condition newCondition() {
      // Conditions are not supported, because waiting would need the lease in the store released
      // and retaken.
      throw new UnsupportedOperationException("Lease locks have no conditions");
    }
  }
}
