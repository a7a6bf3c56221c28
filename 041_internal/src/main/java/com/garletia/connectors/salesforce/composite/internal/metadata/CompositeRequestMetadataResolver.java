/*
 * Describes the composite request operation with fixed types that ignore the metadata key. The
 * input is an object with the ALL_OR_NONE and COLLATE_SUBREQUESTS fields and a compositeRequest
 * array. The output is an array of objects, each wrapping a compositeResponse array.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class CompositeRequestMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  /**
   * The request key is the type id of the built input object; the response key names the output's
   * element object.
   */
  private static final String COMPOSITE_REQUEST_KEY = "Composite Request";
  private static final String COMPOSITE_RESPONSE_KEY = "Composite Response";

  private static final String COMPOSITE_REQUEST_CATEGORY_NAME = "CompositeRequestMetadataCategory";

  @Override
  public String getResolverName() {
    return CompositeRequestMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String key) throws MetadataResolvingException,
      ConnectionException {

    ObjectTypeBuilder objectTypeBuilder = context.getTypeBuilder().objectType().id(COMPOSITE_REQUEST_KEY);

    MetadataFieldEnum.ALL_OR_NONE.addField(objectTypeBuilder);
    MetadataFieldEnum.COLLATE_SUBREQUESTS.addField(objectTypeBuilder);

    // Each element of compositeRequest is an object, and the five keys below are added to that
    // element through MetadataFieldEnum, not to the top-level object.
    ObjectTypeBuilder compositeRequestBuilder =
        objectTypeBuilder.addField().key("compositeRequest").value().arrayType().id("compositeRequest").of().objectType();

    MetadataFieldEnum.addMultipleFields(compositeRequestBuilder, "body", "httpHeaders", "method", "referenceId", "url");

    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) throws MetadataResolvingException, ConnectionException {

    // The id Composite Response is set on the element object, not on the array that is returned.
    ObjectTypeBuilder objectTypeBuilder =
        context.getTypeBuilder().arrayType().of().objectType().id(COMPOSITE_RESPONSE_KEY);

    ObjectTypeBuilder compositeResponseBuilder = objectTypeBuilder.addField().key("compositeResponse").value()
        .arrayType().id("compositeResponse").of().objectType();

    // Each compositeResponse entry has a body array of objects carrying id, success and errors,
    // beside the entry's own httpHeaders, httpStatusCode and referenceId.
    ObjectTypeBuilder bodyResponseBuilder =
        compositeResponseBuilder.addField().key("body").label("body").value().arrayType().of().objectType();

    MetadataFieldEnum.addMultipleFields(bodyResponseBuilder, "id", "success", "errors");
    MetadataFieldEnum.addMultipleFields(compositeResponseBuilder, "httpHeaders", "httpStatusCode", "referenceId");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return COMPOSITE_REQUEST_CATEGORY_NAME;
  }

}
