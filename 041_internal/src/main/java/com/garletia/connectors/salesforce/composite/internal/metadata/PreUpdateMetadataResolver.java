/*
 * Supplies the input and output types for a pre-update operation on a named object. It gets a
 * MetadataService from the context and uses a DataSenseObjectMetadataVisitor to turn that object's
 * metadata into a type. Both directions go through helpers inherited from
 * AbstractMetadataResolver. The output path also reads builder fields inherited from that base
 * class, so its steps must keep their order.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class PreUpdateMetadataResolver extends AbstractMetadataResolver implements InputTypeResolver<String>,
        OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PreUpdateMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String objectName) throws MetadataResolvingException,
      ConnectionException {
    MetadataService metadataService = getMetadataService(metadataContext);
    // This visitor is built from the context alone, while the output path passes an inherited
    // builder, so the two directions configure their visitors differently.
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor = new DataSenseObjectMetadataVisitor(metadataContext);

    return super.generateInputMetadataType(objectName, metadataService, dataSenseObjectMetadataVisitor);
  }


  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String objectName) throws MetadataResolvingException,
      ConnectionException {
    // This call comes first because the visitor below receives richObjectTypeBuilder and the
    // result is built from baseObjectTypeBuilder. Both are inherited fields that are only read
    // after this call, so moving it later would change what they hold when used.
    super.initializeBaseObjectTypeBuilder(metadataContext);
    MetadataService metadataService = getMetadataService(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, richObjectTypeBuilder);
    super.generateOutputMetadataType(objectName, metadataService, dataSenseObjectMetadataVisitor);
    return baseObjectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PreUpdateMetadataCategory";
  }
}
