/*
 * Describes the JSON shape of a composite request and of its response as Mule metadata types. Both
 * resolver methods ignore the key argument and return the same fixed structure each time. Each
 * method builds a root object type and nests field builders under it.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * This class is responsible of retrieving input and output metadata for composite requests.
 */
public class CompositeRequestMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  /**
   * Type ids for the input root and for the output element object; the category name groups this
   * resolver's metadata.
   */
  private static final String COMPOSITE_REQUEST_KEY = "Composite Request";
  private static final String COMPOSITE_RESPONSE_KEY = "Composite Response";
  private static final String COMPOSITE_REQUEST_CATEGORY_NAME = "CompositeRequestMetadataCategory";

  @Override
  public String getResolverName() {
    // The fully qualified class name serves as the resolver name, so renaming or moving the class
    // changes it.
    return CompositeRequestMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String key)
      throws MetadataResolvingException, ConnectionException {

    ObjectTypeBuilder objectTypeBuilder = context.getTypeBuilder().objectType().id(COMPOSITE_REQUEST_KEY);

    // allOrNone is a boolean on the root, next to the compositeRequest array.
    objectTypeBuilder.addField().key("allOrNone").label("allOrNone").value().booleanType().id("allOrNone");

    // compositeRequestBuilder is the element object of the compositeRequest array, so the fields
    // added below describe each sub-request and not the root. Unlike the other fields, this one
    // has no label.
    ObjectTypeBuilder compositeRequestBuilder = objectTypeBuilder
        .addField().key("compositeRequest").value().arrayType().id("compositeRequest").of().objectType();

    // body and httpHeaders are declared as objects with no fields, which leaves their contents
    // open.
    compositeRequestBuilder.addField().key("body").label("body").value().objectType().id("body");
    compositeRequestBuilder.addField().key("httpHeaders").label("httpHeaders").value().objectType().id("httpHeaders");
    compositeRequestBuilder.addField().key("method").label("method").value().stringType().id("method");
    compositeRequestBuilder.addField().key("referenceId").label("referenceId").value().stringType().id("referenceId");
    compositeRequestBuilder.addField().key("url").label("url").value().stringType().id("url");

    // Builds from the root builder so that allOrNone and the array are both included.
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String key)
      throws MetadataResolvingException, ConnectionException {
    // objectTypeBuilder is the element object of an array declaration, and the final build call is
    // made on this element builder.
    ObjectTypeBuilder objectTypeBuilder =
        context.getTypeBuilder().arrayType().of().objectType().id(COMPOSITE_RESPONSE_KEY);


    // Each element holds a compositeResponse array whose entries carry body, httpHeaders,
    // httpStatusCode and referenceId.
    ObjectTypeBuilder compositeResponseBuilder = objectTypeBuilder.addField()
        .key("compositeResponse").value().arrayType().id("compositeResponse").of().objectType();

    // body is itself an array of result objects with id, success and errors, where errors is an
    // array of objects with no fields.
    ObjectTypeBuilder bodyResponseBuilder = compositeResponseBuilder
        .addField().key("body").label("body")
        .value().arrayType().of().objectType();
    bodyResponseBuilder.addField().key("id").label("id").value().stringType().id("id");
    bodyResponseBuilder.addField().key("success").label("success").value().booleanType().id("success");
    bodyResponseBuilder.addField().key("errors").label("errors").value().arrayType().of().objectType()
        .id("errors");

    compositeResponseBuilder.addField().key("httpHeaders").label("httpHeaders").value().objectType().id("httpHeaders");
    // Declared as a number type, not a string.
    compositeResponseBuilder.addField().key("httpStatusCode").label("httpStatusCode").value().numberType()
        .id("httpStatusCode");
    compositeResponseBuilder.addField().key("referenceId").label("referenceId").value().stringType().id("referenceId");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return COMPOSITE_REQUEST_CATEGORY_NAME;
  }

}
