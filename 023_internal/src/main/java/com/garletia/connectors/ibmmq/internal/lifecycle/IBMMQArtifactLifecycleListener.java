/*
 * Releases resources the IBM MQ client leaves behind when a Mule artifact is disposed. It
 * unregisters the client's CommonServices MBeans from the platform MBean server. It closes the
 * WorkQueueManager reached through the application or extension class loader, then interrupts that
 * artifact's pool master threads. It also clears the ResourceBundle caches for both loaders. Three
 * system properties, read once at class load, turn off all of this or only the MBean or thread
 * steps. The checked exceptions of each step are caught and logged rather than rethrown.
 */
package com.garletia.connectors.ibmmq.internal.lifecycle;

import java.beans.Introspector;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Stream;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.mule.sdk.api.artifact.lifecycle.ArtifactDisposalContext;
import org.mule.sdk.api.artifact.lifecycle.ArtifactLifecycleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that exposes an onArtifactDisposal function so that resources from IBM MQ drivers (registered MBeans, the
 * WorkQueueManager and its threads) can be released.
 */
public class IBMMQArtifactLifecycleListener implements ArtifactLifecycleListener {

  private static final Logger LOGGER = LoggerFactory.getLogger(IBMMQArtifactLifecycleListener.class);

  private static final String IBM_MQ_MBEAN_DOMAIN = "IBM MQ";

  private static final String JMSCC_THREAD_POOL_MAIN_NAME = "JMSCCThreadPoolMaster";
  /**
   * Loaded by name through reflection, so a driver that is missing from a loader simply yields
   * ClassNotFoundException, which is treated as nothing to close.
   */
  private static final String WORK_QUEUE_MANAGER_CLASSNAME = "com.ibm.msg.client.commonservices.workqueue.WorkQueueManager";

  /**
   * Boolean.getBoolean makes this true only when the system property equals "true", ignoring case.
   * It is read once when the class loads, so changing the property afterwards has no effect. When
   * set, even the ResourceBundle cache clearing is skipped.
   */
  private static final boolean AVOID_CLEANUP = Boolean.getBoolean("avoid.ibm.mq.cleanup");

  private static final boolean AVOID_CLEANUP_MBEANS = Boolean.getBoolean("avoid.ibm.mq.cleanup.mbeans");

  /**
   * Skips both the WorkQueueManager close and the thread interruption, but not the MBean removal
   * or the cache clearing.
   */
  private static final boolean AVOID_CLEANUP_THREADS = Boolean.getBoolean("avoid.dispose.mq.threads");

  @Override
  public void onArtifactDisposal(ArtifactDisposalContext artifactDisposalContext) {
    if (AVOID_CLEANUP) {
      LOGGER.debug("Avoiding IBM MQ resources cleanup.");
      return;
    }
    LOGGER.debug("Releasing IBM MQ resources");

    if (!AVOID_CLEANUP_MBEANS) {
      LOGGER.debug("Releasing IBM MQ resources - Removal of registered mBeans is called.");
      removeMBeans();
    }

    if (!AVOID_CLEANUP_THREADS) {
      LOGGER.debug("Releasing IBM MQ resources - Closing WorkQueueManager and its threads.");
      // Tried with both loaders because the driver may be packaged with either one. Each call
      // independently loads the class and closes it only when that loader yields a class it owns.
      disposeWorkQueueManagerThreads(artifactDisposalContext,
                                     artifactDisposalContext.getArtifactClassLoader());

      disposeWorkQueueManagerThreads(artifactDisposalContext,
                                     artifactDisposalContext.getExtensionClassLoader());
    }

    // Runs whenever cleanup is not fully disabled. It drops bundles cached against either loader,
    // even if the MBean and thread steps were skipped.
    ResourceBundle.clearCache(artifactDisposalContext.getArtifactClassLoader());
    ResourceBundle.clearCache(artifactDisposalContext.getExtensionClassLoader());
  }

  private void removeMBeans() {
    LOGGER.debug("Removing registered MBeans of the IBM MQ Driver (if present)");

    MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();

    // The listing of every registered MBean is built only for debug output.
    if (LOGGER.isDebugEnabled()) {
      final Set<ObjectInstance> allInstances = mBeanServer.queryMBeans(null, null);
      allInstances.forEach(this::logObjectInstance);
    }

    getIbmMqMBeans(mBeanServer)
        .forEach(objectInstance -> this.unregisterObjectInstance(mBeanServer, objectInstance));

    // Introspector keeps bean information per class. Flushing it removes entries that may refer to
    // classes from the disposed loaders.
    Introspector.flushCaches();
  }

  private void logObjectInstance(ObjectInstance objectInstance) {
    LOGGER.debug("MBean Found: Class Name: {} // Object Name: {}",
                 objectInstance.getClassName(),
                 objectInstance.getObjectName());
  }

  private void unregisterObjectInstance(MBeanServer mBeanServer, ObjectInstance objectInstance) {
    try {
      mBeanServer.unregisterMBean(objectInstance.getObjectName());
    } catch (InstanceNotFoundException e) {
      LOGGER.debug("No instance of CommonServices/TraceControl MBean was found.");
    } catch (MBeanRegistrationException e) {
      LOGGER.warn("Caught exception unregistering the IBM MQ MBean: {}", e.getMessage(), e);
    }

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Unregistered {}", objectInstance.getObjectName());
    }
  }


  private Set<ObjectInstance> getIbmMqMBeans(MBeanServer mBeanServer) {
    try {
      // Matches names in the IBM MQ domain with type CommonServices and any name value. The null
      // query expression applies no further filter.
      return mBeanServer.queryMBeans(getIbmMqMBeanObjectName(), null);
    } catch (MalformedObjectNameException e) {
      LOGGER.warn("Exception building query for IBM MQ MBeans {}", e.getMessage(), e);
      // An empty set turns the unregister loop into a no-op.
      return Collections.emptySet();
    }
  }

  private ObjectName getIbmMqMBeanObjectName() throws MalformedObjectNameException {
    Hashtable<String, String> keys = new Hashtable<>();
    keys.put("type", "CommonServices");
    // The wildcard value makes this a pattern name, which queryMBeans uses as a filter rather than
    // as a single MBean name.
    keys.put("name", "*");

    return new ObjectName(IBM_MQ_MBEAN_DOMAIN, keys);
  }

  private void disposeWorkQueueManagerThreads(ArtifactDisposalContext artifactDisposalContext, ClassLoader classLoader) {
    getWorkQueueManagerCloseMethod(artifactDisposalContext, classLoader)
        .ifPresent(method -> closeWorkQueueManager(artifactDisposalContext, method));
  }

  private void closeWorkQueueManager(ArtifactDisposalContext artifactDisposalContext, Method workQueueManagerCloseMethod) {
    try {
      // close is static, so it is invoked with a null receiver. Reflection errors and anything
      // close throws are caught below.
      workQueueManagerCloseMethod.invoke(null);

      // Runs only if close returns normally. If close throws, no thread is interrupted.
      interruptWorkQueueManagerThreads(artifactDisposalContext);
    } catch (Exception e) {
      LOGGER.warn("An error occurred trying to close the WorkQueueManager", e);
    }
  }

  private void interruptWorkQueueManagerThreads(ArtifactDisposalContext artifactDisposalContext) {
    // Only threads owned by the application or extension and named as the pool master thread
    // (the client appends its build level to the name) are interrupted.
    Stream.concat(artifactDisposalContext.getArtifactOwnedThreads(),
                  artifactDisposalContext.getExtensionOwnedThreads())
        .filter(thread -> thread.getName().startsWith(JMSCC_THREAD_POOL_MAIN_NAME))
        .forEach(Thread::interrupt);
  }

  private Optional<Method> getWorkQueueManagerCloseMethod(ArtifactDisposalContext artifactDisposalContext,
                                                          ClassLoader classLoader) {
    try {
      final Class<?> cls = classLoader.loadClass(WORK_QUEUE_MANAGER_CLASSNAME);

      // A class that the loader obtained from a parent is skipped, so only a manager defined by
      // the disposed application or extension is closed.
      if (!isArtifactOrExtensionOwnedClass(artifactDisposalContext, cls)) {
        return Optional.empty();
      }

      // getMethod finds only a public, parameterless close, which matches the no-argument invoke
      // in closeWorkQueueManager.
      return Optional.of(cls.getMethod("close"));
    } catch (ClassNotFoundException e) {
      // No driver on this loader means there is nothing to close, so this case is silent.
      return Optional.empty();
    } catch (NoSuchMethodException e) {
      LOGGER.warn("Could not find method close from class {} to dispose worker threads. " +
          "The provided driver version may have removed it.",
                  WORK_QUEUE_MANAGER_CLASSNAME, e);
      return Optional.empty();
    }
  }

  private boolean isArtifactOrExtensionOwnedClass(ArtifactDisposalContext artifactDisposalContext, Class<?> cls) {
    // Ownership is decided by the loader that defined the class, not by the loader that was asked
    // to load it.
    final ClassLoader loaderOfClass = cls.getClassLoader();
    return artifactDisposalContext.isArtifactOwnedClassLoader(loaderOfClass)
        || artifactDisposalContext.isExtensionOwnedClassLoader(loaderOfClass);
  }

}
