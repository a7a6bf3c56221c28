/*
 * Builds the output type of a new-record trigger for a table from the WSDL output of the
 * getRecords operation. It unwraps the getRecordsResponse element of the body and copies the key
 * and value type of each of its fields into a fresh object type built with the Java loader.
 * Required flags and labels are not carried over.
 */
package com.garletia.connectors.servicenow.internal.metadata.sidecar;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.metadata.ServiceNowMetadataRetriever;

import java.util.Optional;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectType;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.wsdl.parser.model.operation.Type;

public class NewRecordTriggerOutputMetadataResolver implements OutputTypeResolver<String> {

  private static final String GET_RECORDS_OPERATION = "getRecords";

  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getOutputType(MetadataContext context, String table)
      throws MetadataResolvingException, ConnectionException {

    Type outputType = retriever.getOutputWsdlModel(context, new ServiceTypeGroup(table, GET_RECORDS_OPERATION, null));

    final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(JavaTypeLoader.JAVA);

    ObjectTypeBuilder objectType = typeBuilder.objectType();

    final DefaultObjectType results =
        (DefaultObjectType) unwrap(outputType.getBody(), GET_RECORDS_OPERATION + "Response");
    for (ObjectFieldType field : results.getFields()) {
      // The key is the full QName string, which carries the namespace in braces when one is set,
      // unlike the local-part keys used by GenericOperationMetadataResolver.
      objectType.addField().key(field.getKey().getName().toString()).value(field.getValue());
    }

    return objectType.build();
  }

  @Override
  public String getCategoryName() {
    return "generic-resolver";
  }

  /**
   * Walks down one named field per argument. A name that is absent leaves the current object in
   * place, so a body without getRecordsResponse is returned unchanged. The root and each value
   * stepped into must be a DefaultObjectType.
   */
  private MetadataType unwrap(MetadataType root, String... fields) {
    DefaultObjectType current = (DefaultObjectType) root;
    for (String field : fields) {
      Optional<ObjectFieldType> innerField = current.getFieldByName(field);
      if (innerField.isPresent()) {
        current = (DefaultObjectType) innerField.get().getValue();
      }
    }
    return current;
  }
}
