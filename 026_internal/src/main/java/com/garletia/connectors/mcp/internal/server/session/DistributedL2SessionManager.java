package com.garletia.connectors.mcp.internal.server.session;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.RemovalCause;
import com.garletia.connectors.mcp.internal.server.connection.MuleServerSession;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.core.api.util.func.CheckedSupplier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Session manager with two cache levels. The L2 cache is an object store that can be shared between nodes. The L1
 * cache is a thread-safe in-memory cache that allows faster retrieval; its entries expire after the session timeout
 * and are closed when they do. The data and session access is coordinated through acquiring a lock on a per-session
 * basis.
 */
public class DistributedL2SessionManager implements SessionManager {

  private static final Logger LOGGER = LoggerFactory.getLogger(DistributedL2SessionManager.class);

  private final String ownerConfigName;
  private final Cache<String, MuleServerSession> l1Cache;
  private final ObjectStore<MuleServerSession> l2ObjectStore;
  private final LockFactory lockFactory;

  public DistributedL2SessionManager(String ownerConfigName, ObjectStore<MuleServerSession> l2ObjectStore,
                                     LockFactory lockFactory, Long sessionTimeoutMillis) {
    this.ownerConfigName = ownerConfigName;
    this.l2ObjectStore = l2ObjectStore;
    this.lockFactory = lockFactory;
    // L1 entries expire only after the timeout passes with no read or write, so an active session
    // stays cached; expiry closes the session but leaves its L2 copy in place.
    this.l1Cache = Caffeine.newBuilder()
        .expireAfterAccess(sessionTimeoutMillis, TimeUnit.MILLISECONDS)
        .removalListener((key, value, cause) -> {
          // Only expiry closes here; explicit invalidation and replacement by put do not, so
          // unregisterAndClose closes the session itself before invalidating.
          if (cause == RemovalCause.EXPIRED) {
            LOGGER.debug("Server Session {} expired for L1 cache. Closing.", key);
            close((MuleServerSession) value);
          }
        })
        .build();
  }

  @Override
  public Optional<MuleServerSession> recoverSession(String sessionId) {
    // L2 is read only on an L1 miss, under the per-session lock; an unknown id caches
    // nothing, so it is looked up in L2 again on the next call.
    return Optional.ofNullable(withLock(sessionId, () -> {
      MuleServerSession cached = l1Cache.getIfPresent(sessionId);
      if (cached != null) {
        return cached;
      }
      if (l2ObjectStore.contains(sessionId)) {
        MuleServerSession session = l2ObjectStore.retrieve(sessionId);
        if (session != null) {
          l1Cache.put(sessionId, session);
        }
        return session;
      }
      return null;
    }));
  }

  @Override
  public void upsert(MuleServerSession session) {
    String sessionId = session.getId();
    // Store and cache are updated under the same lock as recovery, so a concurrent L1 miss cannot
    // load a half-written L2 entry.
    withLock(sessionId, () -> {
      // An existing entry is removed before storing so a session that is already present is
      // replaced rather than rejected by the store.
      if (l2ObjectStore.contains(sessionId)) {
        l2ObjectStore.remove(sessionId);
      }
      l2ObjectStore.store(sessionId, session);
      l1Cache.put(sessionId, session);
      return null;
    });
  }

  @Override
  public boolean unregisterAndClose(String sessionId) {
    return withLock(sessionId, () -> {
      boolean found = false;
      // Reading through asMap() does not trigger the L2 loader, so a session held only in L2 is
      // never loaded just to be closed here.
      final MuleServerSession session = l1Cache.asMap().get(sessionId);
      if (session != null) {
        found = true;
        close(session);
        l1Cache.invalidate(sessionId);
      }
      if (l2ObjectStore.contains(sessionId)) {
        // Reports true if the session was found in either level.
        found = l2ObjectStore.remove(sessionId) != null || found;
      }
      return found;
    });
  }

  /**
   * Close failures are logged and swallowed so that eviction and unregistration still complete.
   */
  private void close(MuleServerSession session) {
    try {
      session.close();
      LOGGER.debug("Server Session {} closed.", session.getId());
    } catch (Exception e) {
      LOGGER.error("Error closing session with id: {}", session.getId(), e);
    }
  }

  @Override
  public List<MuleServerSession> getLocalSessions() {
    // Returns a snapshot of this node's L1 entries only; sessions held only in L2 are not
    // included.
    return List.copyOf(l1Cache.asMap().values());
  }

  @Override
  public void close() {
    try {
      l2ObjectStore.close();
    } catch (Exception e) {
      LOGGER.error("Error closing objectStore for session manager of config {}", ownerConfigName, e);
    }
    l1Cache.invalidateAll();
  }

  /**
   * The lock key is scoped to this config and session, so different sessions never block each
   * other.
   */
  private <T> T withLock(String sessionId, CheckedSupplier<T> supplier) {
    Lock lock = lockFactory.createLock(getLockKey(sessionId));
    lock.lock();
    try {
      return supplier.get();
    } finally {
      lock.unlock();
    }
  }

  /**
   * For example, config "srv" and session "abc" give "mcp-server-sessions-srv-abc".
   */
  private String getLockKey(String sessionId) {
    return "mcp-server-sessions-" + ownerConfigName + "-" + sessionId;
  }
}
