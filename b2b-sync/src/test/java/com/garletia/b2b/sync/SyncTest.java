/*
 * Checks the sync singletons against the in-memory doubles. The tests cover counters read and
 * advanced under a per-key lock, instance sharing by store name, the expiry requested for the keys
 * store, distinct numbers under concurrent callers, duplicate detection per namespace, and stores
 * supplied by the caller. getInstance returns the same object for the same name, so each test
 * works under its own store name.
 */
package com.garletia.b2b.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garletia.b2b.sync.config.ObjectStoreFactoryFromManager;
import com.garletia.b2b.sync.config.SyncConfigurationProvided;
import com.garletia.b2b.sync.operation.GetIntegerFromObjectStore;
import com.garletia.b2b.sync.operation.GetStringFromObjectStore;
import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class SyncTest {

  /**
   * Registers the key and then runs GetIntegerFromObjectStore under that key's lock; the
   * assertions show the first call returns the initial value and each later call returns one more.
   */
  private static Integer next(ObjectStoreWithLockManager m, String key, int initial) {
    m.registerForSync(key);
    return (Integer) m.executeWithLock(key, new GetIntegerFromObjectStore(key, initial));
  }

  @Test
  public void countersStartAtTheInitialValueAndIncrease() {
    InMemoryServices.Manager stores = new InMemoryServices.Manager();
    SyncSingleton sync = SyncSingleton.getInstance(null, null, new InMemoryServices.Locks(), stores, "countersTest", 30);
    ObjectStoreWithLockManager m = sync.getKeyManager();
    // For the same key: 5 first, then 6. The key GS has its own counter and starts at its own
    // initial value, 1.
    assertEquals(Integer.valueOf(5), next(m, "ISA", 5));
    assertEquals(Integer.valueOf(6), next(m, "ISA", 5));
    assertEquals(Integer.valueOf(1), next(m, "GS", 1));
    assertTrue(m.getRegisteredKeys().contains("ISA"));
    // The function gives the next value from the stored one: "0009" parses to 9, plus 1 is 10,
    // formatted to four digits as "0010". The first call returns the initial value unchanged.
    String s1 = (String) m.executeWithLock("ST", new GetStringFromObjectStore("ST", "0009", v -> String.format("%04d", Integer.parseInt(v) + 1)));
    String s2 = (String) m.executeWithLock("ST", new GetStringFromObjectStore("ST", "0009", v -> String.format("%04d", Integer.parseInt(v) + 1)));
    assertEquals("0009", s1);
    assertEquals("0010", s2);
    // same store name gives the same manager; the keys store expires entries after the days
    assertSame(sync, SyncSingleton.getInstance(null, null, null, stores, "countersTest", 1));
    // 30 days × 24 × 3600 × 1000 = 2,592,000,000 ms, recorded by the manager double under the
    // store name plus "-keys".
    assertEquals(Long.valueOf(30L * 24 * 3600 * 1000), stores.settings.get("countersTest-keys").getEntryTTL().get());
  }

  @Test
  public void concurrentCallersGetDistinctNumbers() throws Exception {
    InMemoryServices.Manager stores = new InMemoryServices.Manager();
    // Runs the same check for both factory methods under one store name.
    for (SyncSingleton sync : new SyncSingleton[] {
        SyncSingleton.getInstance(null, null, new InMemoryServices.Locks(), stores, "concurrentTest", 30),
        SyncSingleton.getInstanceWithLockWithCH(null, null, new InMemoryServices.Locks(), stores, "concurrentTest", 30)}) {
      ExecutorService pool = Executors.newFixedThreadPool(8);
      List<Future<Integer>> results = new ArrayList<>();
      // 200 tasks on 8 threads all draw from key "n".
      for (int i = 0; i < 200; i++) results.add(pool.submit(() -> next(sync.getKeyManager(), "n", 1)));
      Set<Integer> seen = Collections.synchronizedSet(new HashSet<>());
      // Set.add returns false on a repeat, so the first duplicate number fails the test.
      for (Future<Integer> f : results) assertTrue(seen.add(f.get()));
      pool.shutdown();
      assertEquals(200, seen.size());
    }
    // The two factory methods keep separate instances even for the same name.
    assertNotSame(SyncSingleton.getInstance(null, null, null, stores, "concurrentTest", 30),
                  SyncSingleton.getInstanceWithLockWithCH(null, null, null, stores, "concurrentTest", 30));
  }

  @Test
  public void duplicateKeysAreReportedPerNamespace() {
    InMemoryServices.Manager stores = new InMemoryServices.Manager();
    DuplicatedKeyCheck check = SyncSingleton.getInstance(null, null, new InMemoryServices.Locks(), stores, "dupTest", 7)
        .getDuplicatedKeyCheck();
    // A key is new the first time, a repeat in the same namespace is reported, and the same key
    // under another namespace counts as new.
    assertTrue(check.keyNotDuplicated("X12", "ZZA000000001"));
    assertFalse(check.keyNotDuplicated("X12", "ZZA000000001"));
    assertTrue(check.keyNotDuplicated("AS2", "ZZA000000001"));
  }

  @Test
  public void callerStoresAreUsedAsGiven() {
    InMemoryServices.Manager stores = new InMemoryServices.Manager();
    ObjectStoreFactoryFromManager factory = new ObjectStoreFactoryFromManager(stores, "providedTest", 3);
    SyncConfigurationProvided provided = new SyncConfigurationProvided("providedTest")
        .withLockFactory(new InMemoryServices.Locks()).withObjectStore(factory.createObjectStore());
    ObjectStoreWithLockManager m = SyncSingleton.getInstance(provided).getKeyManager();
    m.executeWithLock("state", store -> {
      store.store("state", "saved");
      return true;
    });
    // The value written through the key manager lands in the manager's store named "providedTest",
    // so the supplied store is used directly.
    assertEquals("saved", stores.stores.get("providedTest").retrieve("state"));

    InMemoryServices.Store own = new InMemoryServices.Store();
    DuplicatedKeyCheck check = SyncSingleton.getInstance("ownStoreTest", own).getDuplicatedKeyCheck();
    assertTrue(check.keyNotDuplicated("AS2", "msg-1"));
    assertFalse(check.keyNotDuplicated("AS2", "msg-1"));
    // The stored entry joins namespace and key with ':'.
    assertTrue(own.contains("AS2:msg-1"));
  }
}
