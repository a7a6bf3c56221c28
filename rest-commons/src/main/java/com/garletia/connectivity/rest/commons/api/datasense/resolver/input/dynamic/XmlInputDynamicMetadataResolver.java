/*
 * Loads an XML schema resource as an input metadata type, choosing the element named by the
 * qualified name each subclass returns from getQName.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

public abstract class XmlInputDynamicMetadataResolver extends SchemaInputDynamicMetadataResolver
{

    @Override
    protected org.mule.metadata.api.model.MetadataType loadSchema(String schemaPath)
    {
        return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
    }

    protected abstract String getQName();

}
