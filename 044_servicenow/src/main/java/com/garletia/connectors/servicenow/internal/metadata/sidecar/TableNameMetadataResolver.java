/*
 * Supplies the metadata keys for table selection by passing the context to
 * ServiceNowMetadataRetriever.getServices and returning its key set unchanged. It reports the
 * category "generic-resolver", the same string NewRecordTriggerOutputMetadataResolver uses, and
 * names itself by its own class rather than the runtime class.
 */
package com.garletia.connectors.servicenow.internal.metadata.sidecar;

import com.garletia.connectors.servicenow.internal.metadata.ServiceNowMetadataRetriever;

import java.util.Set;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table Metadata Resolver:
 * <p>
 * Provides the services available in the ServiceNow instance as metadata keys.
 */

public class TableNameMetadataResolver implements TypeKeysResolver {

  private static final Logger logger = LoggerFactory.getLogger(TableNameMetadataResolver.class);

  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public Set<MetadataKey> getKeys(MetadataContext context) throws ConnectionException {
    logger.debug("Fetching metadata keys.");
    return retriever.getServices(context);
  }

  @Override
  public String getCategoryName() {
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return TableNameMetadataResolver.class.getName();
  }

}
