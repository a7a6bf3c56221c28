/*
 * Resolves DataSense keys, input type and output type for static queries defined in the AX
 * metadata service, and the keys are the available query names. The input type has one string
 * field per data range on the query's first data source. The output type comes from actually
 * running the query and reading column names and types from the resulting DataSet. Each column is
 * mapped through QueryTableEntityResolver.addFieldDataType. When the first data source's fetch
 * mode is ONE_TO_ONE, the run is limited to one record. Running the query needs the
 * metadata-service definition converted into the query-service type, which
 * fromMetadataToQueryPackage does with a JAXB round trip.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.paging.DataSet;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfQueryMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.FetchMode;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataServiceGetQueryNamesMetadataFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryDataRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQueryResponse;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.Paging;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ValueBasedPaging;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.DynamicsAxConnectionUtils;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.JaxbSerializationUtils;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;
import javax.xml.ws.Holder;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class StaticQueryMetadataResolver implements InputTypeResolver<String>, TypeKeysResolver, OutputTypeResolver<String> {

	private DynamicsAXConnection connection;

	@Override
	public String getCategoryName() {
		// The simple class name is the category, while getResolverName returns the fully qualified
		// name.
		return StaticQueryMetadataResolver.class.getSimpleName();
	}

	@Override
	public Set<MetadataKey> getKeys(MetadataContext metadataContext)
			throws MetadataResolvingException, ConnectionException {
		connection = DynamicsAxConnectionUtils.extractConnection(metadataContext);
		try {
			// Each query name becomes a key with the name as both id and display label; the set
			// drops duplicates.
			Set<MetadataKey> metadataKeys = connection.getMetadataClient()
					.getQueryNames()
					.getStrings()
					.stream()
					.map(metadataKey -> MetadataKeyBuilder.newKey(metadataKey).withDisplayName(metadataKey).build())
					.collect(Collectors.toSet());
			return metadataKeys;
		} catch (IAxMetadataServiceGetQueryNamesMetadataFaultFaultFaultMessage iAxMetadataServiceGetQueryNamesMetadataFaultFaultFaultMessage) {
			// A service fault becomes NO_DYNAMIC_METADATA_AVAILABLE, and the fault is not attached
			// as the cause.
			throw new MetadataResolvingException("There is no metadata available", FailureCode.NO_DYNAMIC_METADATA_AVAILABLE);
		}
	}

	@Override
	public String getResolverName() {
		return StaticQueryMetadataResolver.class.getName();
	}

	@Override
	public MetadataType getInputMetadata(MetadataContext metadataContext, String entityName)
			throws MetadataResolvingException, ConnectionException {
		ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
		IAxMetadataService metadataService = DynamicsAxConnectionUtils.extractConnection(metadataContext)
				.getMetadataClient();
		// A one-element request, so only the query named by the key is fetched.
		ArrayOfstring queryNames = new ArrayOfstring();
		queryNames.getStrings().add(entityName);
		ArrayOfQueryMetadata queriesMetadata;
		try {
			queriesMetadata = metadataService.getQueryMetadataByName(queryNames);
		} catch (IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage iAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage) {
			throw new MetadataResolvingException("There is no metadata available", FailureCode.NO_DYNAMIC_METADATA_AVAILABLE);
		}
		// Only the first returned query and its first data source are examined, so ranges on any
		// other data source add no fields.
		QueryMetadata queryMetadata = queriesMetadata.getQueryMetadatas().get(0);
		List<QueryRangeMetadata> ranges = queryMetadata.getDataSources()
				.getQueryDataSourceMetadatas().get(0).getRanges().getQueryRangeMetadatas();
		// Only data ranges contribute fields; other range kinds are skipped. Each adds a string
		// field keyed by the range's field name.
		ranges.stream()
				.filter(queryRangeMetadata -> queryRangeMetadata instanceof QueryDataRangeMetadata)
				.forEach(queryRangeMetadata -> {
					QueryDataRangeMetadata queryDataRangeMetadata = (QueryDataRangeMetadata) queryRangeMetadata;
					QueryTableEntityResolver.addFieldDataType(objectTypeBuilder, "System.String",
							queryDataRangeMetadata.getFieldName());
				});

		return objectTypeBuilder.build();
	}

	@Override
	public MetadataType getOutputType(MetadataContext metadataContext, String entityName)
			throws MetadataResolvingException, ConnectionException {
		ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
		DynamicsAXConnection axConnection = DynamicsAxConnectionUtils.extractConnection(metadataContext);
		IAxMetadataService metadataService = axConnection.getMetadataClient();
		ArrayOfstring queryNames = new ArrayOfstring();
		queryNames.getStrings().add(entityName);
		ArrayOfQueryMetadata queriesMetadata;
		try {
			queriesMetadata = metadataService.getQueryMetadataByName(queryNames);
		} catch (IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage iAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage) {
			throw new MetadataResolvingException("There is no metadata available", FailureCode.NO_DYNAMIC_METADATA_AVAILABLE);
		}
		// As in getInputMetadata, only the first returned query and its first data source are
		// used.
		QueryMetadata queryMetadata = queriesMetadata.getQueryMetadatas().get(0);
		FetchMode fetchModeForDataSource = queryMetadata.getDataSources()
				.getQueryDataSourceMetadatas().get(0).getFetchMode();
		// Only the ONE_TO_ONE fetch mode is treated as pageable. With any other mode the paging
		// holder keeps a null value, and the query runs without a record limit.
		boolean querySupportsPaging = fetchModeForDataSource == FetchMode.ONE_TO_ONE;
		Holder<Paging> pagingHolder = new Holder<>();
		if (querySupportsPaging) {
			ValueBasedPaging paging = new ValueBasedPaging();
			// One record is enough because only the column layout of the result is read below,
			// never the row values.
			paging.setRecordLimit((long) 1);
			pagingHolder.value = paging;
		}
		// JAX-WS Holder objects act as in/out parameters: executeQuery fills
		// executeQueryResult.value and may also update the paging holder.
		Holder<ExecuteQueryResponse.ExecuteQueryResult> executeQueryResult = new Holder<>();
		axConnection.getQueryClient()
				.executeQuery(fromMetadataToQueryPackage(queryMetadata), pagingHolder, executeQueryResult);

		// The column map goes from column name to a type name string, and that string is what
		// addFieldDataType switches on.
		DataSet dataSet = DataSet.fromQueryResult(executeQueryResult.value);
		// For example, a column "AccountNum" typed "string" becomes a string field, and one typed
		// "System.DateTime" becomes a date-time field.
		for (String columnName : dataSet.getColumns().keySet()) {
			// The column's schema type is passed as the type argument and its name as the field key;
			// only columns of a supported type add a field.
			QueryTableEntityResolver.addFieldDataType(objectTypeBuilder, dataSet.getColumns().get(columnName), columnName);

		}
		return objectTypeBuilder.build();
	}

	// Converts the metadata service's query definition into the query service's type via a JAXB round trip
	private com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryMetadata fromMetadataToQueryPackage(
			QueryMetadata queryMetadata) throws MetadataResolvingException {
		try {
			// The two generated QueryMetadata classes are distinct Java types, so the definition
			// is copied through its XML form, matched by element names rather than by a
			// field-by-field mapping.
			String nativeQuery = JaxbSerializationUtils.marshal(queryMetadata);
			com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryMetadata queryMetadataQueryService = JaxbSerializationUtils
					.unmarshal(nativeQuery,
							com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryMetadata.class);
			return queryMetadataQueryService;
		} catch (JAXBException e) {
			// A JAXB failure in either direction is reported as COMPONENT_NOT_FOUND, carrying only
			// the exception's message.
			throw new MetadataResolvingException(e.getMessage(), FailureCode.COMPONENT_NOT_FOUND);
		}
	}
}
