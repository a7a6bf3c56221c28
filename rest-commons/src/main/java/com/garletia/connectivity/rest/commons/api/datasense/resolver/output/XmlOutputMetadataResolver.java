/*
 * Loads an XML schema resource as an operation's output type, selecting the element named by
 * getQName. A further subclass supplies the schema path.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataType;

public abstract class XmlOutputMetadataResolver extends SchemaOutputMetadataResolver
{

    @Override
    protected MetadataType loadSchema(String schemaPath)
    {
        return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
    }

    protected abstract String getQName();

}
