/*
 * Supplies DataSense entity metadata for queries by reading table definitions through the
 * connection's metadata client. Entity keys are the table names the service returns, each used as
 * both id and display name. An entity's type is built by requesting that single table's metadata
 * and adding one field per column through addFieldDataType, which maps .NET and schema type names
 * to Mule string, number or date-time types. The output type of a query is an empty Java object
 * type whatever the query text. StaticQueryMetadataResolver reuses addFieldDataType for its own
 * types.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXErrorType;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfTableMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.DataFieldMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataServiceGetTableMetadataByNameMetadataFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataServiceGetTableNamesMetadataFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.TableMetadata;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.QueryEntityResolver;
import org.mule.runtime.extension.api.exception.ModuleException;

public class QueryTableEntityResolver implements QueryEntityResolver, OutputTypeResolver<String> {

	@Override
	public String getCategoryName() {
		return "QueryCategory";
	}

	@Override
	public MetadataType getOutputType(MetadataContext context, String query)
			throws MetadataResolvingException, ConnectionException {
		// Ignores the query string, so every query resolves to the same empty JAVA-format object
		// type with no fields.
		return new ObjectTypeBuilder(MetadataFormat.JAVA).build();
	}

	private DynamicsAXConnection extractConnection(MetadataContext context)
			throws ConnectionException, MetadataResolvingException {
		// When the context holds no connection, a MetadataResolvingException with
		// FailureCode.UNKNOWN is thrown instead of returning null.
		Optional<DynamicsAXConnection> connection = context.getConnection();
		return connection.orElseThrow(
				() -> new MetadataResolvingException("No connections avaible", FailureCode.UNKNOWN));
	}

	@Override
	public String getResolverName() {
		return "QueryCategory";
	}

	@Override
	public Set<MetadataKey> getEntityKeys(MetadataContext context)
			throws MetadataResolvingException, ConnectionException {
		DynamicsAXConnection axConnection = extractConnection(context);
		try {
			// Collecting into a set drops duplicate table names, and the order the service
			// returned them in is not kept.
			Set<MetadataKey> metadataKeys = axConnection.getMetadataClient()
					.getTableNames()
					.getStrings()
					.stream()
					.map((String metadataKey)-> MetadataKeyBuilder
							.newKey(metadataKey).withDisplayName(metadataKey).build())
					.collect(Collectors.toSet());
			return metadataKeys;
		} catch (IAxMetadataServiceGetTableNamesMetadataFaultFaultFaultMessage error) {
			// The service fault is rethrown as a ModuleException with the UNKNOWN error type; only
			// the fault's cause is passed on, not the fault itself.
			throw new ModuleException("Could not fetch entity metadata", DynamicsAXErrorType.UNKNOWN, error.getCause());
		}
	}

	@Override
	public MetadataType getEntityMetadata(MetadataContext context, String key)
			throws MetadataResolvingException, ConnectionException {
		ObjectTypeBuilder objectTypeBuilder = context.getTypeBuilder().objectType();
		IAxMetadataService metadataService = extractConnection(context).getMetadataClient();
		// The service takes a list of names, so the single key is wrapped in a one-element array.
		ArrayOfstring tableNames = new ArrayOfstring();
		tableNames.getStrings().add(key);
		ArrayOfTableMetadata arrayOfTableMetadata;
		try {
			arrayOfTableMetadata = metadataService.getTableMetadataByName(tableNames);
		} catch (IAxMetadataServiceGetTableMetadataByNameMetadataFaultFaultFaultMessage faultMessage) {
			throw new ModuleException("Could not fetch entity metadata", DynamicsAXErrorType.UNKNOWN, faultMessage.getCause());
		}
		// Only the first returned table is read, because exactly one name was requested; if the
		// service returns no table, get(0) throws.
		TableMetadata tableMetadata = arrayOfTableMetadata.getTableMetadatas().get(0);
		for (DataFieldMetadata fieldMetadata : tableMetadata.getFields().getDataFieldMetadatas()) {
			addFieldDataType(objectTypeBuilder, fieldMetadata.getDataTypeName(), fieldMetadata.getName());
		}
		return objectTypeBuilder.build();
	}

	/**
	 * Adds one field for a recognised type name, using the field name as key, label and type id.
	 * Both the .NET form (System.Int32) and the schema form (int) are accepted. Int32, Int64 and
	 * Double all become a number type, and GUID becomes a string. For example, type "long" with
	 * name "RecId" adds a number field RecId. Any other type name matches no case and adds
	 * nothing, so that column is absent from the type. A null type makes the string switch throw
	 * NullPointerException.
	 */
	public static void addFieldDataType(ObjectTypeBuilder objectTypeBuilder, String type, String fieldName) {
		switch (type) {
			case "System.String":
			case "string":
				objectTypeBuilder.addField().key(fieldName).label(fieldName).value().stringType().id(fieldName);
				break;
			case "System.Int32":
			case "int":
				objectTypeBuilder.addField().key(fieldName).label(fieldName).value().numberType().id(fieldName);
				break;
			case "System.Int64":
			case "long":
				objectTypeBuilder.addField().key(fieldName).label(fieldName).value().numberType().id(fieldName);
				break;
			case "System.Double":
			case "double":
				objectTypeBuilder.addField().key(fieldName).label(fieldName).value().numberType().id(fieldName);
				break;
			case "System.DateTime":
			case "dateTime":
				objectTypeBuilder.addField().key(fieldName).label(fieldName).value().dateTimeType().id(fieldName);
				break;
			case "GUID":
				objectTypeBuilder.addField().key(fieldName).label(fieldName).value().stringType().id(fieldName);
				break;
		}
	}
}
