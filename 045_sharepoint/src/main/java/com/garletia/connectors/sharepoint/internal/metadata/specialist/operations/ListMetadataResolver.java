/*
 * Resolves Mule metadata for SharePoint list operations. Keys are list names read through a
 * SharePoint service, which SharepointServiceFactory builds from the connection and configuration
 * taken out of the metadata context. A key's output type is the inherited column description of
 * that list, worked out through a MetadataManager that wraps the same kind of service. getKeys and
 * getOutputType only delegate to getEntityKeys and getEntityMetadata, so both paths ask the
 * factory for a service on every call. Input metadata comes from a bare Java-format builder,
 * whatever the input value.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.util.MetadataUtil;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.SharepointServiceFactory;

import java.util.Set;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * Metadata resolver that resolves the plain output metadata
 */
public class ListMetadataResolver extends AbstractListMetadataResolver implements OutputTypeResolver<String>, TypeKeysResolver,
		InputTypeResolver<Object> {

	/**
	 * Key discovery hands back exactly the entity keys, so the picker and getEntityKeys always
	 * offer the same list names.
	 */
	@Override
	public Set<MetadataKey> getKeys(MetadataContext context) throws MetadataResolvingException, ConnectionException {
		return getEntityKeys(context);
	}

	@Override
	public String getResolverName() {
		return "ListResolver";
	}

	@Override
	public MetadataType getInputMetadata(MetadataContext metadataContext, Object input)
			throws MetadataResolvingException, ConnectionException {
		// The input argument and context are not read, so every input resolves to the same type.
		BaseTypeBuilder baseTypeBuilder = new BaseTypeBuilder(MetadataFormat.JAVA);
		return baseTypeBuilder.build();
	}

	@Override
	public Set<MetadataKey> getEntityKeys(MetadataContext metadataContext)
			throws MetadataResolvingException, ConnectionException {
		// Connection and configuration must both come from the same context; the factory combines
		// them into the service whose list names become the keys.
		final SharepointConnection sharepointConnection = MetadataUtil.extractConnection(metadataContext);
		final SharepointConfiguration sharepointConfiguration = MetadataUtil.extractMetadataConfiguration(metadataContext);
		return getListNames(SharepointServiceFactory.getInstance().getClient(sharepointConfiguration, sharepointConnection));
	}

	@Override
	public MetadataType getEntityMetadata(MetadataContext metadataContext, String metadataKey)
			throws MetadataResolvingException, ConnectionException {
		final SharepointConnection sharepointConnection = MetadataUtil.extractConnection(metadataContext);
		final SharepointConfiguration sharepointConfiguration = MetadataUtil.extractMetadataConfiguration(metadataContext);
		SharepointService sharepointService =
				SharepointServiceFactory.getInstance().getClient(sharepointConfiguration, sharepointConnection);
		// The manager is built per call around the fresh service and passed to the inherited
		// column description for the list named by metadataKey.
		MetadataManager metadataManager = new MetadataManager(sharepointService);
		return describeOutputListColumns(metadataKey, metadataManager);
	}

	@Override
	public String getCategoryName() {
		return "List";
	}

	@Override
	public MetadataType getOutputType(MetadataContext metadataContext, String metadataKey)
			throws MetadataResolvingException, ConnectionException {
		// Output resolution reuses the entity path, so the key is treated as a list name and its
		// columns form the output type.
		return getEntityMetadata(metadataContext, metadataKey);
	}
}
