/*
 * Holds one process-wide pair of an object-store key manager and a duplicate-key checker built on
 * it. The first getInstance call builds both from the services and settings passed in; later calls
 * return that same instance, and callers reach the shared pair through the getters.
 */
package com.garletia.connectors.x12.extension.internal.config;

import com.garletia.b2b.sync.DuplicatedKeyCheck;
import com.garletia.b2b.sync.provider.LockWithObjectStoreForCloudHub;
import com.garletia.b2b.sync.provider.ObjectStoreWithLockManager;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncSingleton {

    private final static Logger logger = LoggerFactory.getLogger(SyncSingleton.class);
    private static SyncSingleton instance;

    private ObjectStoreWithLockManager keyManager;

    private DuplicatedKeyCheck duplicatedKeyCheck;

    private SyncSingleton(SchedulerService schedulerService, SchedulerConfig schedulerConfig, LockFactory lockFactory, ObjectStoreManager objectStoreManager, String idObjectStore, Integer daysToStore) {
        logger.debug("Creating new instance of SyncSingleton");
        // Builds a custom scheduler that runs at most three tasks at once, allows waiting and gets
        // ten seconds to shut down, then hands it to the lock provider.
        Scheduler scheduler = schedulerService.customScheduler(schedulerConfig.withMaxConcurrentTasks(3).withName("vm-listener-flow-x12").withWaitAllowed(true).withShutdownTimeout(10L, TimeUnit.SECONDS));
        keyManager =  new LockWithObjectStoreForCloudHub(scheduler, lockFactory, objectStoreManager).getKeyManagement(idObjectStore, daysToStore);
        // The checker wraps the same key manager, so both getters work on one store.
        duplicatedKeyCheck = new DuplicatedKeyCheck(keyManager);
    }

    public DuplicatedKeyCheck getDuplicatedKeyCheck() {
        return duplicatedKeyCheck;
    }

    public ObjectStoreWithLockManager getKeyManager() {
        return keyManager;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; on later calls every
     * argument, such as a different idObjectStore or daysToStore, is ignored.
     */
    public static synchronized SyncSingleton getInstance(SchedulerService schedulerService, SchedulerConfig schedulerConfig, LockFactory lockFactory, ObjectStoreManager objectStoreManager, String idObjectStore, Integer daysToStore) {
        if(instance == null) {
            instance = new SyncSingleton(schedulerService, schedulerConfig, lockFactory, objectStoreManager, idObjectStore, daysToStore);
        }
        return instance;
    }

}
