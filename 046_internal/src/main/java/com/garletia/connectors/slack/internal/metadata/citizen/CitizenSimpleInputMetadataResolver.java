package com.garletia.connectors.slack.internal.metadata.citizen;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * Simple static input metadata resolver for the input content of the citizen operations, resolving to a JSON string type.
 */
public class CitizenSimpleInputMetadataResolver extends InputStaticTypeResolver
{

    @Override
    public String getResolverName()
    {
        // The fully qualified class name is the resolver name, so renaming or moving this class
        // changes the name it reports.
        return getClass().getName();
    }

    @Override
    public String getCategoryName()
    {
        return "citizen-simple-type-resolver";
    }

    @Override
    public MetadataType getStaticMetadata()
    {
        // The type is fixed: callers see a plain string tagged with the JSON format, not a
        // structured object.
        return BaseTypeBuilder.create(MetadataFormat.JSON)
                .stringType()
                .build();
    }

}
