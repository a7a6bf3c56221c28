/*
 * Supplies output metadata for retrieve operations: keys are the CRM entity logical names listed
 * by the base class, and the output type for a key is the object type built from all of that
 * entity's attributes.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class RetrieveMetadataResolver extends AbstractMetadataResolver implements OutputTypeResolver<String>, TypeKeysResolver
{
    private static final Log     log = LogFactory.getLog(RetrieveMetadataResolver.class);

    @Override
    public MetadataType getOutputType(MetadataContext metadataContext, String metadataKey) throws MetadataResolvingException, ConnectionException
    {
        try
        {
            // Uses the overload without a field filter, so every attribute of the entity becomes
            // an output field.
            return  buildObjectMetadata(metadataKey, metadataContext);
        }
        catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage ex)
        {
            // The fault info is logged together with the exception, but the thrown
            // MetadataResolvingException carries only a fixed message and no cause, so the log is
            // the only place where the fault details appear.
            log.error(ex.getFaultInfo().toString(), ex);
            throw new MetadataResolvingException("Failed building output metadata", FailureCode.UNKNOWN);
        }
    }

    public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException
    {
        // Delegates to the base class, so service faults while listing entities arrive as
        // ConnectionException rather than MetadataResolvingException.
        return getEntitiesAsMetadataKeys(metadataContext);
    }

    public String getCategoryName()
    {
        return "RetrieveMetadataCategory";
    }

    public String getResolverName()
    {
        return RetrieveMetadataResolver.class.getName();
    }


}
