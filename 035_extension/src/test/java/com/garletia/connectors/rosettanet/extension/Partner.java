package com.garletia.connectors.rosettanet.extension;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.config.PipRole;
import com.garletia.connectors.rosettanet.extension.api.data.Completion;
import com.garletia.connectors.rosettanet.extension.internal.config.RosettaNetConfig;
import com.garletia.connectors.rosettanet.extension.internal.delivery.DeliveryManager;
import com.garletia.connectors.rosettanet.extension.internal.listener.ListenerManager;
import com.garletia.connectors.rosettanet.extension.internal.source.ActionSource;
import com.garletia.connectors.rosettanet.extension.internal.source.CompletionSource;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.http.api.HttpService;

import mulehost.HttpExtensionsClient;
import mulehost.http.DefaultHttpService;

/**
 * One RosettaNet configuration with its two sources, made and started as the host makes them (behind the licence
 * check, which refuses the extension): parameters set, the host's services injected, then initialise/start and the
 * sources' onStart. All partners of a test share one application's services.
 */
final class Partner {

  /** The services of one application, shared by its configurations. */
  static final class App {
    final HttpService http = new DefaultHttpService();
    /**
     * Stores are keyed by name and created on first request, so configurations asking for the same
     * name share one map.
     */
    final Map<String, ObjectStore<?>> stores = new ConcurrentHashMap<>();
    /**
     * Each lock id maps to one ReentrantLock for the App's lifetime, so repeated ids get the same
     * lock.
     */
    final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();
    /**
     * Every scheduler handed out is kept here so close can shut it down.
     */
    final List<ScheduledThreadPoolExecutor> pools = new ArrayList<>();
    final DeliveryManager delivery = new DeliveryManager();
    final ListenerManager listeners = new ListenerManager();

    /**
     * Matches exact classes only: a field declared as a subtype or supertype of a listed service
     * gets IllegalArgumentException. A new ExtensionsClient is made on each call.
     */
    Object service(Class<?> type) {
      if (type == HttpService.class) return http;
      if (type == DeliveryManager.class) return delivery;
      if (type == ListenerManager.class) return listeners;
      if (type == SchedulerConfig.class) return SchedulerConfig.config();
      if (type == org.mule.runtime.extension.api.client.ExtensionsClient.class) return new HttpExtensionsClient();
      if (type == LockFactory.class) return (LockFactory) id -> locks.computeIfAbsent(id, k -> new ReentrantLock());
      // Every SchedulerService method, whatever its name, returns a new scheduler with its own
      // pool.
      if (type == SchedulerService.class) return proxy(SchedulerService.class, (p, m, a) -> scheduler());
      if (type == ObjectStoreManager.class) {
        // Every ObjectStoreManager method is answered the same way: the first argument is read as
        // the store name, and that store is returned, created empty on first use.
        return proxy(ObjectStoreManager.class, (p, m, a) -> stores.computeIfAbsent((String) a[0], k -> store(new ConcurrentHashMap<>())));
      }
      throw new IllegalArgumentException("no service " + type);
    }

    Scheduler scheduler() {
      ScheduledThreadPoolExecutor ex = new ScheduledThreadPoolExecutor(4);
      pools.add(ex);
      return proxy(Scheduler.class, (p, m, a) -> {
        // stop shuts the pool down at once and drops queued tasks. Other methods are looked up by
        // name and parameter types on ScheduledThreadPoolExecutor and invoked there, so a method
        // the executor lacks throws NoSuchMethodException.
        if (m.getName().equals("stop")) {
          ex.shutdownNow();
          return null;
        }
        return ScheduledThreadPoolExecutor.class.getMethod(m.getName(), m.getParameterTypes()).invoke(ex, a);
      });
    }

    /**
     * Keys are Strings and values are Serializable; unlisted methods return false when the result
     * is boolean and null otherwise.
     */
    static ObjectStore<?> store(Map<String, Serializable> map) {
      return proxy(ObjectStore.class, (p, m, a) -> {
        switch (m.getName()) {
          case "store": map.put((String) a[0], (Serializable) a[1]); return null;
          case "retrieve": return map.get(a[0]);
          case "remove": return map.remove(a[0]);
          case "contains": return map.containsKey(a[0]);
          // allKeys and retrieveAll return copies, so callers who change them leave the store
          // untouched.
          case "allKeys": return new ArrayList<>(map.keySet());
          case "retrieveAll": return new LinkedHashMap<>(map);
          case "clear": map.clear(); return null;
          default: return m.getReturnType() == boolean.class ? false : null;
        }
      });
    }

    /**
     * Also shuts down pools that were already stopped; stores and locks are kept.
     */
    void close() {
      pools.forEach(ScheduledThreadPoolExecutor::shutdownNow);
    }
  }

  @SuppressWarnings("unchecked")
  static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
    // Object methods are answered here, so proxies work in hash maps and logs: hashCode is the
    // identity hash, equals is reference equality, and toString is the interface's simple name.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      if (m.getDeclaringClass() == Object.class) {
        return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : type.getSimpleName();
      }
      return h.invoke(p, m, a);
    });
  }

  final App app;
  final RosettaNetConfig config = new RosettaNetConfig();
  final ActionSource actionSource = new ActionSource();
  final CompletionSource completionSource = new CompletionSource();
  /**
   * Results the sources pass to handle, in arrival order, for a caller to poll.
   */
  final BlockingQueue<Result<InputStream, MessageAttributes>> actions = new LinkedBlockingQueue<>();
  final BlockingQueue<Result<Completion, MessageAttributes>> completions = new LinkedBlockingQueue<>();

  /** A configuration named name, listening on listener at /rn and sending through requester to /rn. */
  Partner(App app, String name, PipRole role, String self, String partner, String listener, String requester) {
    // Listener and requester both use /rn; SHA256 signing and usage code Test are set whatever the
    // role.
    this.app = app;
    set(config, "configName", name);
    set(config, "listenerConfigName", listener);
    set(config, "servicePath", "/rn");
    set(config, "requesterConfigName", requester);
    set(config, "requestPath", "/rn");
    set(config, "signingAlgorithm", com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm.SHA256);
    set(config, "globalUsageCode", com.garletia.connectors.rosettanet.extension.api.config.UsageCode.Test);
    set(config, "selfBusinessIdentifier", self);
    set(config, "partnerBusinessIdentifier", partner);
    set(config, "pipRole", role);
    set(config, "pipFile", "/pips/3A4/pip.xml");
  }

  /**
   * Sets the keystore, both passwords and forced signing, then returns this for chaining after the
   * constructor.
   */
  Partner signing(String keystore) {
    set(config, "keystorePath", keystore);
    set(config, "keystorePass", "changeit");
    set(config, "privatePass", "changeit");
    set(config, "signingOverride", com.garletia.connectors.rosettanet.extension.api.config.ForceSigning.ALWAYS);
    return this;
  }

  /** Parameters set, services injected, initialised: what a start does before the listener. */
  Partner init() throws Exception {
    // Injection comes before initialise, so the services are in place when the configuration
    // initialises.
    inject(config);
    config.initialise();
    return this;
  }

  Partner start() throws Exception {
    // start runs init itself, so calling init and then start injects and initialises twice.
    init();
    config.start();
    set(actionSource, "config", config);
    // Each source receives the config through its own field name before onStart; only the
    // completion source also gets injected services.
    actionSource.onStart(callback(actions));
    set(completionSource, "connectorConfig", config);
    inject(completionSource);
    completionSource.onStart(callback(completions));
    return this;
  }

  void stop() throws Exception {
    // Sources stop before the config they use.
    actionSource.onStop();
    completionSource.onStop();
    config.stop();
  }

  private void inject(Object o) throws Exception {
    // Only fields declared on the object's own class are scanned; inherited @Inject fields stay
    // unset.
    for (Field f : o.getClass().getDeclaredFields()) {
      if (f.isAnnotationPresent(javax.inject.Inject.class)) {
        f.setAccessible(true);
        f.set(o, app.service(f.getType()));
      }
    }
  }

  /**
   * Uses the object's own declared fields only; a missing field name is rethrown as
   * IllegalStateException.
   */
  static void set(Object o, String field, Object value) {
    try {
      Field f = o.getClass().getDeclaredField(field);
      f.setAccessible(true);
      f.set(o, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static <T> SourceCallback<T, MessageAttributes> callback(BlockingQueue<Result<T, MessageAttributes>> queue) {
    return proxy(SourceCallback.class, (p, m, a) -> {
      // Only handle queues anything, namely its first argument; every other callback method does
      // nothing and returns null.
      if (m.getName().equals("handle")) {
        queue.add((Result<T, MessageAttributes>) a[0]);
      }
      return null;
    });
  }
}
