/*
 * Shared base for the DataSense resolvers: it lists the CRM entities reachable over the current
 * connection as metadata keys and builds an object type describing one entity's attributes. Both
 * paths first take the DynamicsCRMConnection out of the MetadataContext, failing with a
 * MetadataResolvingException when none is present, then ask a retriever for metadata: an
 * EntitiesRetriever for keys, an attributes retriever in METADATA scope for types. Each attribute
 * becomes one or more fields on an ObjectTypeBuilder, with lookup-metadata attributes routed to a
 * separate method that can turn one attribute into a field per target entity.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesBaseRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesContext;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesFactoryManager;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes.AttributesFactoryScope;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.entities.EntitiesContext;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.entities.EntitiesFactory;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.entities.EntitiesRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeTypeCode;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.LookupAttributeMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.MetadataUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

public abstract class AbstractMetadataResolver
{

    /**
     * Used by getAttributesRetriever to pick a factory by scope; it is the only state an instance
     * holds.
     */
    private AttributesFactoryManager attributesFactoryManager = new AttributesFactoryManager();

    /**
     * Returns one key per entity the retriever reports, using the entity's logical name as both id
     * and display name; because the result is a HashSet, duplicate names collapse into one key and
     * no order is kept. A service fault from the retriever is rethrown as ConnectionException with
     * the same message and the fault as cause.
     */
    protected Set<MetadataKey> getEntitiesAsMetadataKeys(MetadataContext metadataContext) throws ConnectionException, MetadataResolvingException
    {
        final Set<MetadataKey> keys = new HashSet<>();

        EntitiesFactory entitiesFactory = new EntitiesFactory();

        // The connection is extracted before the try block, so a missing connection surfaces as
        // MetadataResolvingException and is not wrapped as a ConnectionException.
        EntitiesRetriever entityRetriever =  entitiesFactory.createEntitiesRetriever(extractConnection(metadataContext));

        try
        {
            for (EntityMetadata entityMetadata : entityRetriever.getMetadata(new EntitiesContext()))
            {
                String     name = entityMetadata.getLogicalName();
                keys.add(MetadataKeyBuilder.newKey(name).withDisplayName(name).build());
            }
           return keys;
        }
        catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage ex)
        {
            throw new ConnectionException(ex.getMessage(), ex);
        }
    }

    /**
     * An empty Optional becomes a MetadataResolvingException with FailureCode.UNKNOWN, so callers
     * never receive a null connection.
     */
    private DynamicsCRMConnection extractConnection(MetadataContext metadataContext) throws ConnectionException, MetadataResolvingException
    {
        Optional<DynamicsCRMConnection> optionalConnection = metadataContext.getConnection();
        return optionalConnection.orElseThrow(() -> new MetadataResolvingException("No connection available.", FailureCode.UNKNOWN));
    }

    /**
     * Builds an object type whose id is the entity key, with fields for every attribute the
     * METADATA-scope retriever returns for that entity. Lookup-metadata attributes may add several
     * fields or one array field; all others add exactly one field. Service faults are not caught
     * here and reach the calling resolver, which decides how to report them.
     */
    protected MetadataType buildObjectMetadata(String metadataKey, MetadataContext metadataContext) throws ConnectionException, MetadataResolvingException, IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage
    {
        ObjectTypeBuilder metadataBuilder = metadataContext.getTypeBuilder().objectType().id(metadataKey);

        for (AttributeMetadata attributeMetadata : getAttributesRetriever(AttributesFactoryScope.METADATA,
                                                                          extractConnection(metadataContext)).getMetadata(new AttributesContext(metadataKey)))
        {
            if (attributeMetadata instanceof LookupAttributeMetadata)
            {
                addLookupFieldToObjectBuilder(metadataBuilder, attributeMetadata, metadataContext);
            }
            else
            {
                addFieldToObjectBuilder(metadataBuilder, attributeMetadata);
            }
        }

        return metadataBuilder.build();
    }

    /**
     * Same as the two-argument overload but keeps only attributes whose escaped logical name
     * appears in fieldsToBeAdded, so the list must hold escaped names, not raw logical names. An
     * empty list yields an object type with no fields, and names in the list that match no
     * attribute are ignored.
     */
    protected MetadataType buildObjectMetadata(String metadataKey,
                                             MetadataContext metadataContext,
                                             List<String> fieldsToBeAdded) throws ConnectionException, MetadataResolvingException, IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage
    {
        ObjectTypeBuilder metadataBuilder = metadataContext.getTypeBuilder().objectType().id(metadataKey);

        for (AttributeMetadata attributeMetadata : getAttributesRetriever(AttributesFactoryScope.METADATA,
                extractConnection(metadataContext)).getMetadata(new AttributesContext(metadataKey)))
        {
            // The filter checks the escaped attribute name even for lookup-metadata attributes,
            // whose resulting field keys may instead come from buildLookupField.
            if (fieldsToBeAdded.contains(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName())))
            {
                if (attributeMetadata instanceof LookupAttributeMetadata)
                {
                    addLookupFieldToObjectBuilder(metadataBuilder, attributeMetadata, metadataContext);
                }
                else
                {
                    addFieldToObjectBuilder(metadataBuilder, attributeMetadata);
                }
            }
        }

        return metadataBuilder.build();
    }

    /**
     * Maps a lookup-metadata attribute to fields according to its attribute type code. The cast
     * relies on both callers having checked instanceof LookupAttributeMetadata before calling.
     */
    private void addLookupFieldToObjectBuilder(ObjectTypeBuilder metadataBuilder, AttributeMetadata attributeMetadata, MetadataContext metadataContext)
    {
        AttributeTypeCode fieldTypeKind = attributeMetadata.getAttributeType();
        LookupAttributeMetadata attributeMetadataAsLookup = (LookupAttributeMetadata) attributeMetadata;
        switch (fieldTypeKind)
        {
            // LOOKUP, OWNER and CUSTOMER add one top-level string field per target entity, keyed
            // and labelled by buildLookupField of the logical name and target; an attribute with
            // two targets yields two string fields and none under the plain attribute name.
            case LOOKUP:
            case OWNER:
            case CUSTOMER:
                for (String targetEntityName : attributeMetadataAsLookup.getTargets().getStrings())
                {
                    metadataBuilder.addField()
                            .key(MetadataUtil.buildLookupField(attributeMetadata.getLogicalName(),
                                    targetEntityName))
                            .label(MetadataUtil.buildLookupField(attributeMetadata.getLogicalName(),
                                    targetEntityName))
                            .value()
                            .stringType();
                }
                break;
            // PARTY_LIST gathers the per-target string fields into a separate nested object type
            // instead of adding them at the top level.
            case PARTY_LIST:
                ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
                for (String targetEntityName : attributeMetadataAsLookup.getTargets().getStrings())
                {
                    objectTypeBuilder.addField()
                            .key(MetadataUtil.buildLookupField(attributeMetadata.getLogicalName(),
                                    targetEntityName))
                            .label(MetadataUtil.buildLookupField(attributeMetadata.getLogicalName(),
                                    targetEntityName))
                            .value()
                            .stringType();
                }
                // A single array field, keyed by the escaped logical name, then holds items of
                // that nested object, so it must be built after the loop has added every target
                // field.
                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .arrayType()
                        .of(objectTypeBuilder);
                break;
            // Any other type code on a lookup-metadata attribute becomes one untyped field under
            // its escaped name.
            default:
                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .anyType();
                break;
        }
    }

    /**
     * Maps any other attribute to exactly one field keyed and labelled by its escaped logical
     * name, with the value type chosen by the attribute type code.
     */
    private void addFieldToObjectBuilder(ObjectTypeBuilder metadataBuilder, AttributeMetadata attributeMetadata)
    {
        AttributeTypeCode fieldTypeKind = attributeMetadata.getAttributeType();
        switch (fieldTypeKind)
        {
            // Identifier and text codes become strings, including LOOKUP, OWNER and CUSTOMER when
            // the metadata object is not a LookupAttributeMetadata.
            case LOOKUP:
            case OWNER:
            case CUSTOMER:
            case UNIQUEIDENTIFIER:
            case STRING:
            case MEMO:
            case ENTITY_NAME:
                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .stringType();
                break;
            // Money, integer and floating codes, together with STATE, STATUS and PICKLIST, become
            // numbers.
            case MONEY:
            case BIG_INT:
            case DECIMAL:
            case DOUBLE:
            case INTEGER:
            case STATE:
            case STATUS:
            case PICKLIST:
                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .numberType();
                break;
            case BOOLEAN:
                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .booleanType();
                break;
            case DATE_TIME:

                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .dateTimeType();
                break;
            // Unlisted type codes fall back to anyType, so the attribute still appears in the
            // type.
            default:
                metadataBuilder.addField()
                        .key(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .label(MetadataUtil.getEscapedFiledName(attributeMetadata.getLogicalName()))
                        .value()
                        .anyType();
                break;
        }
    }

    /**
     * Each call asks the manager for the factory of the given scope and has that factory supply a
     * retriever bound to the given connection.
     */
    public AttributesBaseRetriever getAttributesRetriever(AttributesFactoryScope scope, DynamicsCRMConnection connection)
    {
        return attributesFactoryManager.getFactory(scope).createAttributeRetriever(connection);
    }
}
