/*
 * Supplies a static output type for a product-creation result, declared as JSON, independent of
 * any input or connection.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public class CreateProductMetadataResolver extends OutputStaticTypeResolver {

    @Override
    public String getResolverName() {
        // The class's own fully qualified name keeps this resolver's name unique.
        return CreateProductMetadataResolver.class.getName();
    }

    @Override
    public MetadataType getStaticMetadata() {
        BaseTypeBuilder baseTypeBuilder = BaseTypeBuilder.create(MetadataFormat.JSON);
        // Builds a JSON object with label Product and id product. It has two string fields,
        // RECORDNO and ITEMID, so numeric-looking record numbers are typed as text.
        ObjectTypeBuilder customer = baseTypeBuilder.objectType();
        customer.label("Product");
        customer.id("product");
        customer.addField().key("RECORDNO").label("Record Number").value().stringType().build();
        customer.addField().key("ITEMID").label("Item ID").value().stringType().build();
        return baseTypeBuilder.build();
    }
}
