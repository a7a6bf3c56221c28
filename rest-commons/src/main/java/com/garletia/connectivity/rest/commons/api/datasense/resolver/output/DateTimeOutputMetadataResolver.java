/*
 * Reports a Java local date-time type, with no time zone, as an operation's fixed output type. The
 * type is built from a new builder on each call, without reading any schema.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class DateTimeOutputMetadataResolver extends OutputStaticTypeResolver
{

    @Override
    public MetadataType getStaticMetadata()
    {
        return BaseTypeBuilder.create(MetadataFormat.JAVA)
            .localDateTimeType()
            .build();
    }
}
