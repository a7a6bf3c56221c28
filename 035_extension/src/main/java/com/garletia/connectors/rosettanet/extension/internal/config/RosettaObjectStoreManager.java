/*
 * Adapts the single object store set in the configuration to the ObjectStoreManager interface the
 * sync factory expects, so every getOrCreateObjectStore() call returns that same store.
 */
package com.garletia.connectors.rosettanet.extension.internal.config;

import java.io.Serializable;

import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;

public class RosettaObjectStoreManager implements ObjectStoreManager {

	private final ObjectStore<? extends Serializable> objectStore;

	/**
	 * Package-private: built only by RosettaNetConfig when an object store is configured.
	 */
	RosettaObjectStoreManager(ObjectStore<? extends Serializable> objectStore) {

		this.objectStore = objectStore;
	}

	@Override
	public <T extends ObjectStore<? extends Serializable>> T getObjectStore(String alias) {
		throw new RuntimeException("not implemented");
	}

	@Override
	public <T extends ObjectStore<? extends Serializable>> T createObjectStore(String alias,
			ObjectStoreSettings objectStoreSettings) {
		throw new RuntimeException("not implemented");
	}

	/**
	 * Ignores the alias and settings; the cast to T is unchecked.
	 */
	@Override
	public <T extends ObjectStore<? extends Serializable>> T getOrCreateObjectStore(String alias,
			ObjectStoreSettings objectStoreSettings) {
		return (T) objectStore;
	}

	/**
	 * The wrapped store is not disposed here.
	 */
	@Override
	public void disposeStore(String alias) throws ObjectStoreException {
		// Nothing to do.
	}

}
