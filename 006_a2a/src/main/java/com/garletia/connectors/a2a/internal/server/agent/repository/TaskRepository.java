package com.garletia.connectors.a2a.internal.server.agent.repository;

import java.util.Optional;

import org.mule.runtime.api.exception.ObjectNotFoundException;
import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.core.api.util.func.CheckedRunnable;

/**
 * The purpose of the TaskRepository is to hold all the working data for tasks and context.
 * 
 */
public interface TaskRepository {

  /**
   * Updates the repository item associated with the given contextId or taskId
   * 
   * @param key the key associated with the repository item to be updated
   * @param item the new item to be added in the repository
   * @throws ObjectStoreException if there's an error upserting the item
   */
  void upsert(String key, RepositoryItem item) throws ObjectStoreException;

  /**
   * Retrieves the repository item associated with the given identifier.
   * 
   * @param key the key associated with the repository item to be retrieved
   * @return an Optional containing the repository item if found, or empty if not found
   * @throws ObjectNotFoundException if the item doesn't exist
   * @throws ObjectStoreException if there's an error retrieving the item
   */
  <T extends RepositoryItem> Optional<T> get(String key) throws ObjectNotFoundException, ObjectStoreException;

  /**
   * Removes the repository item associated with the given identifier.
   * 
   * @param key the key associated with the repository item to be removed
   * @throws ObjectStoreException if there's an error removing the item
   */
  void remove(String key) throws ObjectStoreException;

  /**
   * Runs a function for the repository item associated with the given identifier.
   * 
   * @param key the key associated with the repository item to be updated
   * @param function the function to be run
   */
  void apply(String key, CheckedRunnable function) throws ObjectStoreException;

  /**
   * Shutdown the repository
   */
  void close();
}
