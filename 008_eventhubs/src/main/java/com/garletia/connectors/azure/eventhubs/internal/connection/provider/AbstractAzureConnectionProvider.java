/*
 * Base type for the Event Hubs connection providers, which the Mule runtime caches per
 * configuration. It holds the banner they log when no checkpoint store type is chosen.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection.provider;

import org.mule.runtime.api.connection.CachedConnectionProvider;

public abstract class AbstractAzureConnectionProvider<T> implements CachedConnectionProvider<T> {

  protected static final String WARNING_USER_SHOULD_CONFIGURE_BLOB_STORAGE_ACCOUNT = "\n******************************************************** \n*** "
      + "An Azure Blob Storage account must be configured ***\n********************************************************";

}
