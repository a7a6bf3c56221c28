/*
 * Builds the output type of an invoke from the WSDL model of the chosen operation. The retriever
 * looks up the operation's output for the metadata key, and that output's body, headers and
 * attachments become the three fields of one Java-format object type.
 */
package com.garletia.connectors.servicenow.internal.metadata;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.wsdl.parser.model.operation.Type;

/**
 * Output type of an invoke: the envelope's body, headers and attachments, as the operation's WSDL
 * output describes them.
 */
public class ConsumeOutputMetadataResolver implements OutputTypeResolver<ServiceTypeGroup> {

  /**
   * One retriever per resolver instance, reused on every call.
   */
  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public MetadataType getOutputType(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    Type output = retriever.getOutputWsdlModel(context, key);
    ObjectTypeBuilder envelope = new BaseTypeBuilder(MetadataFormat.JAVA).objectType();
    envelope.addField().key("body").value(output.getBody());
    envelope.addField().key("headers").value(output.getHeaders());
    envelope.addField().key("attachments").value(output.getAttachments());
    return envelope.build();
  }

  @Override
  public String getCategoryName() {
    // Category the runtime files this resolver under; the resolver name below is this class's
    // fully qualified name.
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return ConsumeOutputMetadataResolver.class.getName();
  }
}
