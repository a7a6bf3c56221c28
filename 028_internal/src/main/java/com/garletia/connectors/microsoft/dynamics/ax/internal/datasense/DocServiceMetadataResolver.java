/*
 * Resolves input types, output types and the key list for document-service operations keyed by
 * ActionInfo. Both type methods take the current connection from the metadata context, build a
 * service metadata URL from the key's service and that connection's gateway parameters, and ask
 * DynamicsAXMetadataService for the type of the key's action. Key listing passes both the
 * extracted config and the connection to the same service.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.ax.internal.operation.param.ActionInfo;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.DynamicsAXMetadataService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.DynamicsAxConnectionUtils;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.ServiceUtils;

import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class DocServiceMetadataResolver implements InputTypeResolver<ActionInfo>, OutputTypeResolver<ActionInfo>,
		TypeKeysResolver {

	@Override
	public String getResolverName() {
		// The fully qualified class name is used as the resolver name.
		return DocServiceMetadataResolver.class.getName();
	}

	@Override
	public MetadataType getInputMetadata(MetadataContext metadataContext, ActionInfo key)
			throws MetadataResolvingException, ConnectionException {
		// Input and output resolution differ only in which DynamicsAXMetadataService method is
		// called; the URL and the action are derived the same way in both.
		return DynamicsAXMetadataService
				.getInputMetaData(ServiceUtils.getServiceMetadataUrl(key.getService(),
						DynamicsAxConnectionUtils.extractConnection(metadataContext)
								.getGatewayConnectionParams()),
						key.getAction());
	}

	@Override
	public MetadataType getOutputType(MetadataContext metadataContext, ActionInfo key)
			throws MetadataResolvingException, ConnectionException {
		return DynamicsAXMetadataService
				.getOutputMetaData(ServiceUtils.getServiceMetadataUrl(key.getService(), DynamicsAxConnectionUtils
						.extractConnection(metadataContext).getGatewayConnectionParams()),
						key.getAction());
	}

	@Override
	public Set<MetadataKey> getKeys(MetadataContext metadataContext)
			throws MetadataResolvingException, ConnectionException {
		return DynamicsAXMetadataService.getKeys(DynamicsAxConnectionUtils.extractConfig(metadataContext),
				DynamicsAxConnectionUtils.extractConnection(metadataContext));
	}

	@Override
	public String getCategoryName() {
		// Fixed category string that groups this resolver's keys and types together.
		return "DocServiceMetadataCategory";
	}
}
