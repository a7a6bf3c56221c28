// Stand-in for the Mule connectors commons template: ConnectorMetadataResolver.
package org.mule.connectors.commons.template.metadata;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.atlantic.commons.builder.lambda.function.BiFunction;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;

/** A metadata resolver that runs its calls on a service built from the context's config and connection. */
public class ConnectorMetadataResolver<CONFIG, CONNECTION, SERVICE> extends ConnectorOperations<CONFIG, CONNECTION, SERVICE> {

  public ConnectorMetadataResolver(BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructor) {
    super(serviceConstructor);
  }

  protected ExecutionBuilder<SERVICE> newExecutionBuilder(MetadataContext context) throws ConnectionException {
    CONFIG config = context.<CONFIG>getConfig().orElse(null);
    CONNECTION connection = context.<CONNECTION>getConnection().orElse(null);
    return newExecutionBuilder(config, connection);
  }
}
