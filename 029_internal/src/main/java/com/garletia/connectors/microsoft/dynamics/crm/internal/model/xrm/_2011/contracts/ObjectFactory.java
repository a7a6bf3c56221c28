package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * <p>This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RetrieveMetadataChangesResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveMetadataChangesResponse");
    /**
     * OrganizationResponse gets its own global element name, so a base response can be marshalled
     * as a root element without any subclass-specific wrapper.
     */
    private final static QName _OrganizationResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrganizationResponse");
    /**
     * ParameterCollection is declared as a global element, which lets a bare parameter collection
     * be marshalled as a document root when wrapped in a JAXBElement.
     */
    private final static QName _ParameterCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ParameterCollection");
    /**
     * Money and ArrayOfMoney each have their own element names. A single Money and a list of Money
     * serialize under different root tags and cannot be swapped.
     */
    private final static QName _Money_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "Money");
    private final static QName _ArrayOfMoney_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfMoney");
    private final static QName _EntityReference_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "EntityReference");
    private final static QName _ArrayOfEntityReference_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfEntityReference");
    /**
     * OptionSetValue is paired with ArrayOfOptionSetValue. Each keeps a distinct root name, like
     * Money and EntityReference.
     */
    private final static QName _OptionSetValue_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OptionSetValue");
    private final static QName _ArrayOfOptionSetValue_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfOptionSetValue");
    private final static QName _EntityCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "EntityCollection");
    private final static QName _ArrayOfEntity_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfEntity");
    private final static QName _Entity_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "Entity");
    private final static QName _AttributeCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AttributeCollection");
    private final static QName _Label_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "Label");
    private final static QName _LocalizedLabelCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "LocalizedLabelCollection");
    private final static QName _LocalizedLabel_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "LocalizedLabel");
    private final static QName _BooleanManagedProperty_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "BooleanManagedProperty");
    /**
     * The lower-case "boolean" in this local name is part of the XML element name and must stay
     * exactly as written. Renaming the constant is harmless, but changing the string breaks
     * matching against documents that use this name.
     */
    private final static QName _ManagedPropertyboolean_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ManagedPropertyboolean");
    private final static QName _ManagedPropertyAttributeRequiredLevel_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ManagedPropertyAttributeRequiredLevel");
    private final static QName _AliasedValue_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AliasedValue");
    private final static QName _ColumnSet_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ColumnSet");
    private final static QName _EntityReferenceCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "EntityReferenceCollection");
    private final static QName _QueryBase_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "QueryBase");
    private final static QName _FetchExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "FetchExpression");
    private final static QName _QueryByAttribute_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "QueryByAttribute");
    private final static QName _ArrayOfOrderExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfOrderExpression");
    private final static QName _OrderExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrderExpression");
    /**
     * OrderType is one of several types that get only a QName and a JAXBElement factory, with no
     * no-argument create method in this class. The others are ConditionOperator, LogicalOperator,
     * JoinOperator, EntityRole and EntityState. Instances of those types are not built through
     * this factory; only their element wrappers are.
     */
    private final static QName _OrderType_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrderType");
    private final static QName _PagingInfo_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "PagingInfo");
    private final static QName _QueryExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "QueryExpression");
    private final static QName _FilterExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "FilterExpression");
    private final static QName _ArrayOfConditionExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfConditionExpression");
    private final static QName _ConditionExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ConditionExpression");
    /**
     * ConditionOperator has no no-argument creator here, so callers must supply an existing value
     * to createConditionOperator.
     */
    private final static QName _ConditionOperator_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ConditionOperator");
    /**
     * LogicalOperator follows the same rule as ConditionOperator: only the wrapping factory
     * exists.
     */
    private final static QName _LogicalOperator_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "LogicalOperator");
    private final static QName _ArrayOfFilterExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfFilterExpression");
    private final static QName _ArrayOfLinkEntity_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfLinkEntity");
    private final static QName _LinkEntity_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "LinkEntity");
    /**
     * JoinOperator follows the same rule: only the wrapping factory exists.
     */
    private final static QName _JoinOperator_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "JoinOperator");
    private final static QName _ArrayOfQueryExpression_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfQueryExpression");
    private final static QName _ArrayOfLocalizedLabel_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ArrayOfLocalizedLabel");
    private final static QName _Relationship_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "Relationship");
    /**
     * EntityRole is likewise wrapped only. No instance factory exists for it in this class.
     */
    private final static QName _EntityRole_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "EntityRole");
    private final static QName _AttributePrivilegeCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AttributePrivilegeCollection");
    private final static QName _AttributePrivilege_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AttributePrivilege");
    private final static QName _RelationshipQueryCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RelationshipQueryCollection");
    private final static QName _EntityMetadataCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "EntityMetadataCollection");
    private final static QName _OrganizationRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrganizationRequest");
    private final static QName _OrganizationServiceFault_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrganizationServiceFault");
    private final static QName _BaseServiceFault_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "BaseServiceFault");
    private final static QName _ErrorDetailCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ErrorDetailCollection");
    private final static QName _DiscoveryServiceFault_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DiscoveryServiceFault");
    private final static QName _QuickFindResultCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "QuickFindResultCollection");
    private final static QName _QuickFindResult_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "QuickFindResult");
    private final static QName _AttributeMappingCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AttributeMappingCollection");
    /**
     * EntityState is likewise wrapped only. No instance factory exists for it in this class.
     */
    private final static QName _EntityState_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "EntityState");
    private final static QName _FormattedValueCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "FormattedValueCollection");
    private final static QName _RelatedEntityCollection_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RelatedEntityCollection");
    /**
     * From here on, request and response names come in pairs, and each pair has both a no-argument
     * creator and a JAXBElement factory. Adding an operation means adding both QNames, both
     * creators and both element factories, or one direction of the exchange will have no element
     * binding.
     */
    private final static QName _ExecuteAsyncRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ExecuteAsyncRequest");
    private final static QName _ExecuteAsyncResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ExecuteAsyncResponse");
    private final static QName _ExecuteMultipleRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ExecuteMultipleRequest");
    private final static QName _ExecuteMultipleResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ExecuteMultipleResponse");
    private final static QName _RetrieveMultipleRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveMultipleRequest");
    private final static QName _RetrieveMultipleResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveMultipleResponse");
    private final static QName _CreateRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateRequest");
    private final static QName _CreateResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateResponse");
    private final static QName _DeleteRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteRequest");
    private final static QName _DeleteResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteResponse");
    private final static QName _RetrieveRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveRequest");
    private final static QName _RetrieveResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveResponse");
    private final static QName _UpdateRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateRequest");
    private final static QName _UpdateResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateResponse");
    private final static QName _ExecuteTransactionRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ExecuteTransactionRequest");
    private final static QName _ExecuteTransactionResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ExecuteTransactionResponse");
    private final static QName _ConvertDateAndTimeBehaviorRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ConvertDateAndTimeBehaviorRequest");
    private final static QName _ConvertDateAndTimeBehaviorResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ConvertDateAndTimeBehaviorResponse");
    private final static QName _UpsertRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpsertRequest");
    private final static QName _UpsertResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpsertResponse");
    private final static QName _CanBeReferencingRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CanBeReferencingRequest");
    private final static QName _CanBeReferencingResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CanBeReferencingResponse");
    private final static QName _CanManyToManyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CanManyToManyRequest");
    private final static QName _CanManyToManyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CanManyToManyResponse");
    private final static QName _CreateAttributeRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateAttributeRequest");
    private final static QName _CreateAttributeResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateAttributeResponse");
    private final static QName _CreateEntityRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateEntityRequest");
    private final static QName _CreateEntityResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateEntityResponse");
    private final static QName _CreateManyToManyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateManyToManyRequest");
    private final static QName _CreateManyToManyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateManyToManyResponse");
    private final static QName _CreateOneToManyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateOneToManyRequest");
    private final static QName _CreateOneToManyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateOneToManyResponse");
    private final static QName _CreateOptionSetRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateOptionSetRequest");
    private final static QName _CreateOptionSetResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateOptionSetResponse");
    private final static QName _CreateEntityKeyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateEntityKeyRequest");
    private final static QName _CreateEntityKeyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CreateEntityKeyResponse");
    private final static QName _DeleteAttributeRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteAttributeRequest");
    private final static QName _DeleteAttributeResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteAttributeResponse");
    private final static QName _DeleteEntityRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteEntityRequest");
    private final static QName _DeleteEntityResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteEntityResponse");
    private final static QName _DeleteOptionValueRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteOptionValueRequest");
    private final static QName _DeleteOptionValueResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteOptionValueResponse");
    private final static QName _DeleteRelationshipRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteRelationshipRequest");
    private final static QName _DeleteRelationshipResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteRelationshipResponse");
    private final static QName _DeleteOptionSetRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteOptionSetRequest");
    private final static QName _DeleteOptionSetResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteOptionSetResponse");
    private final static QName _DeleteEntityKeyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteEntityKeyRequest");
    private final static QName _DeleteEntityKeyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DeleteEntityKeyResponse");
    private final static QName _GetValidManyToManyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "GetValidManyToManyRequest");
    private final static QName _GetValidManyToManyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "GetValidManyToManyResponse");
    private final static QName _GetValidReferencedEntitiesRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "GetValidReferencedEntitiesRequest");
    private final static QName _GetValidReferencedEntitiesResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "GetValidReferencedEntitiesResponse");
    private final static QName _GetValidReferencingEntitiesRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "GetValidReferencingEntitiesRequest");
    private final static QName _GetValidReferencingEntitiesResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "GetValidReferencingEntitiesResponse");
    private final static QName _InsertOptionValueRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "InsertOptionValueRequest");
    private final static QName _InsertOptionValueResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "InsertOptionValueResponse");
    private final static QName _InsertStatusValueRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "InsertStatusValueRequest");
    private final static QName _InsertStatusValueResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "InsertStatusValueResponse");
    private final static QName _OrderOptionRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrderOptionRequest");
    private final static QName _OrderOptionResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "OrderOptionResponse");
    private final static QName _RetrieveAllEntitiesRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAllEntitiesRequest");
    private final static QName _RetrieveAllEntitiesResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAllEntitiesResponse");
    private final static QName _RetrieveAllOptionSetsRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAllOptionSetsRequest");
    private final static QName _RetrieveAllOptionSetsResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAllOptionSetsResponse");
    private final static QName _RetrieveAllManagedPropertiesRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAllManagedPropertiesRequest");
    private final static QName _RetrieveAllManagedPropertiesResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAllManagedPropertiesResponse");
    private final static QName _RetrieveAttributeRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAttributeRequest");
    private final static QName _RetrieveAttributeResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveAttributeResponse");
    private final static QName _RetrieveEntityRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveEntityRequest");
    private final static QName _RetrieveEntityResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveEntityResponse");
    private final static QName _RetrieveEntityChangesRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveEntityChangesRequest");
    private final static QName _RetrieveEntityChangesResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveEntityChangesResponse");
    private final static QName _RetrieveRelationshipRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveRelationshipRequest");
    private final static QName _RetrieveRelationshipResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveRelationshipResponse");
    private final static QName _RetrieveTimestampRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveTimestampRequest");
    private final static QName _RetrieveTimestampResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveTimestampResponse");
    private final static QName _RetrieveOptionSetRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveOptionSetRequest");
    private final static QName _RetrieveOptionSetResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveOptionSetResponse");
    private final static QName _RetrieveManagedPropertyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveManagedPropertyRequest");
    private final static QName _RetrieveManagedPropertyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveManagedPropertyResponse");
    private final static QName _RetrieveEntityKeyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveEntityKeyRequest");
    private final static QName _RetrieveEntityKeyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveEntityKeyResponse");
    private final static QName _UpdateAttributeRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateAttributeRequest");
    private final static QName _UpdateAttributeResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateAttributeResponse");
    private final static QName _UpdateEntityRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateEntityRequest");
    private final static QName _UpdateEntityResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateEntityResponse");
    private final static QName _UpdateOptionValueRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateOptionValueRequest");
    private final static QName _UpdateOptionValueResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateOptionValueResponse");
    private final static QName _UpdateStateValueRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateStateValueRequest");
    private final static QName _UpdateStateValueResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateStateValueResponse");
    private final static QName _UpdateRelationshipRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateRelationshipRequest");
    private final static QName _UpdateRelationshipResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateRelationshipResponse");
    private final static QName _UpdateOptionSetRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateOptionSetRequest");
    private final static QName _UpdateOptionSetResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "UpdateOptionSetResponse");
    private final static QName _AssociateRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AssociateRequest");
    private final static QName _AssociateResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "AssociateResponse");
    private final static QName _DisassociateRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DisassociateRequest");
    private final static QName _DisassociateResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "DisassociateResponse");
    private final static QName _IsDataEncryptionActiveRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "IsDataEncryptionActiveRequest");
    private final static QName _IsDataEncryptionActiveResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "IsDataEncryptionActiveResponse");
    private final static QName _RetrieveDataEncryptionKeyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveDataEncryptionKeyRequest");
    private final static QName _RetrieveDataEncryptionKeyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveDataEncryptionKeyResponse");
    private final static QName _SetDataEncryptionKeyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "SetDataEncryptionKeyRequest");
    private final static QName _SetDataEncryptionKeyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "SetDataEncryptionKeyResponse");
    /**
     * This request's QName appears next to the reactivate and can-be-referenced pairs, while its
     * response's QName is declared first in the list. Declaration order has no effect on binding;
     * only the name strings matter.
     */
    private final static QName _RetrieveMetadataChangesRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "RetrieveMetadataChangesRequest");
    private final static QName _ReactivateEntityKeyRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ReactivateEntityKeyRequest");
    private final static QName _ReactivateEntityKeyResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "ReactivateEntityKeyResponse");
    private final static QName _CanBeReferencedRequest_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CanBeReferencedRequest");
    private final static QName _CanBeReferencedResponse_QNAME = new QName("http://schemas.microsoft.com/xrm/2011/Contracts", "CanBeReferencedResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RetrieveMetadataChangesResponse }
     * 
     */
    public RetrieveMetadataChangesResponse createRetrieveMetadataChangesResponse() {
        // Each no-argument creator simply calls the default constructor, so the object's starting
        // state is whatever that constructor leaves. Nothing is pre-filled here.
        return new RetrieveMetadataChangesResponse();
    }

    /**
     * Create an instance of {@link ExecuteAsyncRequest }
     * 
     */
    public ExecuteAsyncRequest createExecuteAsyncRequest() {
        return new ExecuteAsyncRequest();
    }

    /**
     * Create an instance of {@link ExecuteAsyncResponse }
     * 
     */
    public ExecuteAsyncResponse createExecuteAsyncResponse() {
        return new ExecuteAsyncResponse();
    }

    /**
     * Create an instance of {@link ExecuteMultipleRequest }
     * 
     */
    public ExecuteMultipleRequest createExecuteMultipleRequest() {
        return new ExecuteMultipleRequest();
    }

    /**
     * Create an instance of {@link ExecuteMultipleResponse }
     * 
     */
    public ExecuteMultipleResponse createExecuteMultipleResponse() {
        return new ExecuteMultipleResponse();
    }

    /**
     * Create an instance of {@link RetrieveMultipleRequest }
     * 
     */
    public RetrieveMultipleRequest createRetrieveMultipleRequest() {
        return new RetrieveMultipleRequest();
    }

    /**
     * Create an instance of {@link RetrieveMultipleResponse }
     * 
     */
    public RetrieveMultipleResponse createRetrieveMultipleResponse() {
        return new RetrieveMultipleResponse();
    }

    /**
     * Create an instance of {@link CreateRequest }
     * 
     */
    public CreateRequest createCreateRequest() {
        return new CreateRequest();
    }

    /**
     * Create an instance of {@link CreateResponse }
     * 
     */
    public CreateResponse createCreateResponse() {
        return new CreateResponse();
    }

    /**
     * Create an instance of {@link DeleteRequest }
     * 
     */
    public DeleteRequest createDeleteRequest() {
        return new DeleteRequest();
    }

    /**
     * Create an instance of {@link DeleteResponse }
     * 
     */
    public DeleteResponse createDeleteResponse() {
        return new DeleteResponse();
    }

    /**
     * Create an instance of {@link RetrieveRequest }
     * 
     */
    public RetrieveRequest createRetrieveRequest() {
        return new RetrieveRequest();
    }

    /**
     * Create an instance of {@link RetrieveResponse }
     * 
     */
    public RetrieveResponse createRetrieveResponse() {
        return new RetrieveResponse();
    }

    /**
     * Create an instance of {@link UpdateRequest }
     * 
     */
    public UpdateRequest createUpdateRequest() {
        return new UpdateRequest();
    }

    /**
     * Create an instance of {@link UpdateResponse }
     * 
     */
    public UpdateResponse createUpdateResponse() {
        return new UpdateResponse();
    }

    /**
     * Create an instance of {@link ExecuteTransactionRequest }
     * 
     */
    public ExecuteTransactionRequest createExecuteTransactionRequest() {
        return new ExecuteTransactionRequest();
    }

    /**
     * Create an instance of {@link ExecuteTransactionResponse }
     * 
     */
    public ExecuteTransactionResponse createExecuteTransactionResponse() {
        return new ExecuteTransactionResponse();
    }

    /**
     * Create an instance of {@link ConvertDateAndTimeBehaviorRequest }
     * 
     */
    public ConvertDateAndTimeBehaviorRequest createConvertDateAndTimeBehaviorRequest() {
        return new ConvertDateAndTimeBehaviorRequest();
    }

    /**
     * Create an instance of {@link ConvertDateAndTimeBehaviorResponse }
     * 
     */
    public ConvertDateAndTimeBehaviorResponse createConvertDateAndTimeBehaviorResponse() {
        return new ConvertDateAndTimeBehaviorResponse();
    }

    /**
     * Create an instance of {@link UpsertRequest }
     * 
     */
    public UpsertRequest createUpsertRequest() {
        return new UpsertRequest();
    }

    /**
     * Create an instance of {@link UpsertResponse }
     * 
     */
    public UpsertResponse createUpsertResponse() {
        return new UpsertResponse();
    }

    /**
     * Create an instance of {@link CanBeReferencingRequest }
     * 
     */
    public CanBeReferencingRequest createCanBeReferencingRequest() {
        return new CanBeReferencingRequest();
    }

    /**
     * Create an instance of {@link CanBeReferencingResponse }
     * 
     */
    public CanBeReferencingResponse createCanBeReferencingResponse() {
        return new CanBeReferencingResponse();
    }

    /**
     * Create an instance of {@link CanManyToManyRequest }
     * 
     */
    public CanManyToManyRequest createCanManyToManyRequest() {
        return new CanManyToManyRequest();
    }

    /**
     * Create an instance of {@link CanManyToManyResponse }
     * 
     */
    public CanManyToManyResponse createCanManyToManyResponse() {
        return new CanManyToManyResponse();
    }

    /**
     * Create an instance of {@link CreateAttributeRequest }
     * 
     */
    public CreateAttributeRequest createCreateAttributeRequest() {
        return new CreateAttributeRequest();
    }

    /**
     * Create an instance of {@link CreateAttributeResponse }
     * 
     */
    public CreateAttributeResponse createCreateAttributeResponse() {
        return new CreateAttributeResponse();
    }

    /**
     * Create an instance of {@link CreateEntityRequest }
     * 
     */
    public CreateEntityRequest createCreateEntityRequest() {
        return new CreateEntityRequest();
    }

    /**
     * Create an instance of {@link CreateEntityResponse }
     * 
     */
    public CreateEntityResponse createCreateEntityResponse() {
        return new CreateEntityResponse();
    }

    /**
     * Create an instance of {@link CreateManyToManyRequest }
     * 
     */
    public CreateManyToManyRequest createCreateManyToManyRequest() {
        return new CreateManyToManyRequest();
    }

    /**
     * Create an instance of {@link CreateManyToManyResponse }
     * 
     */
    public CreateManyToManyResponse createCreateManyToManyResponse() {
        return new CreateManyToManyResponse();
    }

    /**
     * Create an instance of {@link CreateOneToManyRequest }
     * 
     */
    public CreateOneToManyRequest createCreateOneToManyRequest() {
        return new CreateOneToManyRequest();
    }

    /**
     * Create an instance of {@link CreateOneToManyResponse }
     * 
     */
    public CreateOneToManyResponse createCreateOneToManyResponse() {
        return new CreateOneToManyResponse();
    }

    /**
     * Create an instance of {@link CreateOptionSetRequest }
     * 
     */
    public CreateOptionSetRequest createCreateOptionSetRequest() {
        return new CreateOptionSetRequest();
    }

    /**
     * Create an instance of {@link CreateOptionSetResponse }
     * 
     */
    public CreateOptionSetResponse createCreateOptionSetResponse() {
        return new CreateOptionSetResponse();
    }

    /**
     * Create an instance of {@link CreateEntityKeyRequest }
     * 
     */
    public CreateEntityKeyRequest createCreateEntityKeyRequest() {
        return new CreateEntityKeyRequest();
    }

    /**
     * Create an instance of {@link CreateEntityKeyResponse }
     * 
     */
    public CreateEntityKeyResponse createCreateEntityKeyResponse() {
        return new CreateEntityKeyResponse();
    }

    /**
     * Create an instance of {@link DeleteAttributeRequest }
     * 
     */
    public DeleteAttributeRequest createDeleteAttributeRequest() {
        return new DeleteAttributeRequest();
    }

    /**
     * Create an instance of {@link DeleteAttributeResponse }
     * 
     */
    public DeleteAttributeResponse createDeleteAttributeResponse() {
        return new DeleteAttributeResponse();
    }

    /**
     * Create an instance of {@link DeleteEntityRequest }
     * 
     */
    public DeleteEntityRequest createDeleteEntityRequest() {
        return new DeleteEntityRequest();
    }

    /**
     * Create an instance of {@link DeleteEntityResponse }
     * 
     */
    public DeleteEntityResponse createDeleteEntityResponse() {
        return new DeleteEntityResponse();
    }

    /**
     * Create an instance of {@link DeleteOptionValueRequest }
     * 
     */
    public DeleteOptionValueRequest createDeleteOptionValueRequest() {
        return new DeleteOptionValueRequest();
    }

    /**
     * Create an instance of {@link DeleteOptionValueResponse }
     * 
     */
    public DeleteOptionValueResponse createDeleteOptionValueResponse() {
        return new DeleteOptionValueResponse();
    }

    /**
     * Create an instance of {@link DeleteRelationshipRequest }
     * 
     */
    public DeleteRelationshipRequest createDeleteRelationshipRequest() {
        return new DeleteRelationshipRequest();
    }

    /**
     * Create an instance of {@link DeleteRelationshipResponse }
     * 
     */
    public DeleteRelationshipResponse createDeleteRelationshipResponse() {
        return new DeleteRelationshipResponse();
    }

    /**
     * Create an instance of {@link DeleteOptionSetRequest }
     * 
     */
    public DeleteOptionSetRequest createDeleteOptionSetRequest() {
        return new DeleteOptionSetRequest();
    }

    /**
     * Create an instance of {@link DeleteOptionSetResponse }
     * 
     */
    public DeleteOptionSetResponse createDeleteOptionSetResponse() {
        return new DeleteOptionSetResponse();
    }

    /**
     * Create an instance of {@link DeleteEntityKeyRequest }
     * 
     */
    public DeleteEntityKeyRequest createDeleteEntityKeyRequest() {
        return new DeleteEntityKeyRequest();
    }

    /**
     * Create an instance of {@link DeleteEntityKeyResponse }
     * 
     */
    public DeleteEntityKeyResponse createDeleteEntityKeyResponse() {
        return new DeleteEntityKeyResponse();
    }

    /**
     * Create an instance of {@link GetValidManyToManyRequest }
     * 
     */
    public GetValidManyToManyRequest createGetValidManyToManyRequest() {
        return new GetValidManyToManyRequest();
    }

    /**
     * Create an instance of {@link GetValidManyToManyResponse }
     * 
     */
    public GetValidManyToManyResponse createGetValidManyToManyResponse() {
        return new GetValidManyToManyResponse();
    }

    /**
     * Create an instance of {@link GetValidReferencedEntitiesRequest }
     * 
     */
    public GetValidReferencedEntitiesRequest createGetValidReferencedEntitiesRequest() {
        return new GetValidReferencedEntitiesRequest();
    }

    /**
     * Create an instance of {@link GetValidReferencedEntitiesResponse }
     * 
     */
    public GetValidReferencedEntitiesResponse createGetValidReferencedEntitiesResponse() {
        return new GetValidReferencedEntitiesResponse();
    }

    /**
     * Create an instance of {@link GetValidReferencingEntitiesRequest }
     * 
     */
    public GetValidReferencingEntitiesRequest createGetValidReferencingEntitiesRequest() {
        return new GetValidReferencingEntitiesRequest();
    }

    /**
     * Create an instance of {@link GetValidReferencingEntitiesResponse }
     * 
     */
    public GetValidReferencingEntitiesResponse createGetValidReferencingEntitiesResponse() {
        return new GetValidReferencingEntitiesResponse();
    }

    /**
     * Create an instance of {@link InsertOptionValueRequest }
     * 
     */
    public InsertOptionValueRequest createInsertOptionValueRequest() {
        return new InsertOptionValueRequest();
    }

    /**
     * Create an instance of {@link InsertOptionValueResponse }
     * 
     */
    public InsertOptionValueResponse createInsertOptionValueResponse() {
        return new InsertOptionValueResponse();
    }

    /**
     * Create an instance of {@link InsertStatusValueRequest }
     * 
     */
    public InsertStatusValueRequest createInsertStatusValueRequest() {
        return new InsertStatusValueRequest();
    }

    /**
     * Create an instance of {@link InsertStatusValueResponse }
     * 
     */
    public InsertStatusValueResponse createInsertStatusValueResponse() {
        return new InsertStatusValueResponse();
    }

    /**
     * Create an instance of {@link OrderOptionRequest }
     * 
     */
    public OrderOptionRequest createOrderOptionRequest() {
        return new OrderOptionRequest();
    }

    /**
     * Create an instance of {@link OrderOptionResponse }
     * 
     */
    public OrderOptionResponse createOrderOptionResponse() {
        return new OrderOptionResponse();
    }

    /**
     * Create an instance of {@link RetrieveAllEntitiesRequest }
     * 
     */
    public RetrieveAllEntitiesRequest createRetrieveAllEntitiesRequest() {
        return new RetrieveAllEntitiesRequest();
    }

    /**
     * Create an instance of {@link RetrieveAllEntitiesResponse }
     * 
     */
    public RetrieveAllEntitiesResponse createRetrieveAllEntitiesResponse() {
        return new RetrieveAllEntitiesResponse();
    }

    /**
     * Create an instance of {@link RetrieveAllOptionSetsRequest }
     * 
     */
    public RetrieveAllOptionSetsRequest createRetrieveAllOptionSetsRequest() {
        return new RetrieveAllOptionSetsRequest();
    }

    /**
     * Create an instance of {@link RetrieveAllOptionSetsResponse }
     * 
     */
    public RetrieveAllOptionSetsResponse createRetrieveAllOptionSetsResponse() {
        return new RetrieveAllOptionSetsResponse();
    }

    /**
     * Create an instance of {@link RetrieveAllManagedPropertiesRequest }
     * 
     */
    public RetrieveAllManagedPropertiesRequest createRetrieveAllManagedPropertiesRequest() {
        return new RetrieveAllManagedPropertiesRequest();
    }

    /**
     * Create an instance of {@link RetrieveAllManagedPropertiesResponse }
     * 
     */
    public RetrieveAllManagedPropertiesResponse createRetrieveAllManagedPropertiesResponse() {
        return new RetrieveAllManagedPropertiesResponse();
    }

    /**
     * Create an instance of {@link RetrieveAttributeRequest }
     * 
     */
    public RetrieveAttributeRequest createRetrieveAttributeRequest() {
        return new RetrieveAttributeRequest();
    }

    /**
     * Create an instance of {@link RetrieveAttributeResponse }
     * 
     */
    public RetrieveAttributeResponse createRetrieveAttributeResponse() {
        return new RetrieveAttributeResponse();
    }

    /**
     * Create an instance of {@link RetrieveEntityRequest }
     * 
     */
    public RetrieveEntityRequest createRetrieveEntityRequest() {
        return new RetrieveEntityRequest();
    }

    /**
     * Create an instance of {@link RetrieveEntityResponse }
     * 
     */
    public RetrieveEntityResponse createRetrieveEntityResponse() {
        return new RetrieveEntityResponse();
    }

    /**
     * Create an instance of {@link RetrieveEntityChangesRequest }
     * 
     */
    public RetrieveEntityChangesRequest createRetrieveEntityChangesRequest() {
        return new RetrieveEntityChangesRequest();
    }

    /**
     * Create an instance of {@link RetrieveEntityChangesResponse }
     * 
     */
    public RetrieveEntityChangesResponse createRetrieveEntityChangesResponse() {
        return new RetrieveEntityChangesResponse();
    }

    /**
     * Create an instance of {@link RetrieveRelationshipRequest }
     * 
     */
    public RetrieveRelationshipRequest createRetrieveRelationshipRequest() {
        return new RetrieveRelationshipRequest();
    }

    /**
     * Create an instance of {@link RetrieveRelationshipResponse }
     * 
     */
    public RetrieveRelationshipResponse createRetrieveRelationshipResponse() {
        return new RetrieveRelationshipResponse();
    }

    /**
     * Create an instance of {@link RetrieveTimestampRequest }
     * 
     */
    public RetrieveTimestampRequest createRetrieveTimestampRequest() {
        return new RetrieveTimestampRequest();
    }

    /**
     * Create an instance of {@link RetrieveTimestampResponse }
     * 
     */
    public RetrieveTimestampResponse createRetrieveTimestampResponse() {
        return new RetrieveTimestampResponse();
    }

    /**
     * Create an instance of {@link RetrieveOptionSetRequest }
     * 
     */
    public RetrieveOptionSetRequest createRetrieveOptionSetRequest() {
        return new RetrieveOptionSetRequest();
    }

    /**
     * Create an instance of {@link RetrieveOptionSetResponse }
     * 
     */
    public RetrieveOptionSetResponse createRetrieveOptionSetResponse() {
        return new RetrieveOptionSetResponse();
    }

    /**
     * Create an instance of {@link RetrieveManagedPropertyRequest }
     * 
     */
    public RetrieveManagedPropertyRequest createRetrieveManagedPropertyRequest() {
        return new RetrieveManagedPropertyRequest();
    }

    /**
     * Create an instance of {@link RetrieveManagedPropertyResponse }
     * 
     */
    public RetrieveManagedPropertyResponse createRetrieveManagedPropertyResponse() {
        return new RetrieveManagedPropertyResponse();
    }

    /**
     * Create an instance of {@link RetrieveEntityKeyRequest }
     * 
     */
    public RetrieveEntityKeyRequest createRetrieveEntityKeyRequest() {
        return new RetrieveEntityKeyRequest();
    }

    /**
     * Create an instance of {@link RetrieveEntityKeyResponse }
     * 
     */
    public RetrieveEntityKeyResponse createRetrieveEntityKeyResponse() {
        return new RetrieveEntityKeyResponse();
    }

    /**
     * Create an instance of {@link UpdateAttributeRequest }
     * 
     */
    public UpdateAttributeRequest createUpdateAttributeRequest() {
        return new UpdateAttributeRequest();
    }

    /**
     * Create an instance of {@link UpdateAttributeResponse }
     * 
     */
    public UpdateAttributeResponse createUpdateAttributeResponse() {
        return new UpdateAttributeResponse();
    }

    /**
     * Create an instance of {@link UpdateEntityRequest }
     * 
     */
    public UpdateEntityRequest createUpdateEntityRequest() {
        return new UpdateEntityRequest();
    }

    /**
     * Create an instance of {@link UpdateEntityResponse }
     * 
     */
    public UpdateEntityResponse createUpdateEntityResponse() {
        return new UpdateEntityResponse();
    }

    /**
     * Create an instance of {@link UpdateOptionValueRequest }
     * 
     */
    public UpdateOptionValueRequest createUpdateOptionValueRequest() {
        return new UpdateOptionValueRequest();
    }

    /**
     * Create an instance of {@link UpdateOptionValueResponse }
     * 
     */
    public UpdateOptionValueResponse createUpdateOptionValueResponse() {
        return new UpdateOptionValueResponse();
    }

    /**
     * Create an instance of {@link UpdateStateValueRequest }
     * 
     */
    public UpdateStateValueRequest createUpdateStateValueRequest() {
        return new UpdateStateValueRequest();
    }

    /**
     * Create an instance of {@link UpdateStateValueResponse }
     * 
     */
    public UpdateStateValueResponse createUpdateStateValueResponse() {
        return new UpdateStateValueResponse();
    }

    /**
     * Create an instance of {@link UpdateRelationshipRequest }
     * 
     */
    public UpdateRelationshipRequest createUpdateRelationshipRequest() {
        return new UpdateRelationshipRequest();
    }

    /**
     * Create an instance of {@link UpdateRelationshipResponse }
     * 
     */
    public UpdateRelationshipResponse createUpdateRelationshipResponse() {
        return new UpdateRelationshipResponse();
    }

    /**
     * Create an instance of {@link UpdateOptionSetRequest }
     * 
     */
    public UpdateOptionSetRequest createUpdateOptionSetRequest() {
        return new UpdateOptionSetRequest();
    }

    /**
     * Create an instance of {@link UpdateOptionSetResponse }
     * 
     */
    public UpdateOptionSetResponse createUpdateOptionSetResponse() {
        return new UpdateOptionSetResponse();
    }

    /**
     * Create an instance of {@link AssociateRequest }
     * 
     */
    public AssociateRequest createAssociateRequest() {
        return new AssociateRequest();
    }

    /**
     * Create an instance of {@link AssociateResponse }
     * 
     */
    public AssociateResponse createAssociateResponse() {
        return new AssociateResponse();
    }

    /**
     * Create an instance of {@link DisassociateRequest }
     * 
     */
    public DisassociateRequest createDisassociateRequest() {
        return new DisassociateRequest();
    }

    /**
     * Create an instance of {@link DisassociateResponse }
     * 
     */
    public DisassociateResponse createDisassociateResponse() {
        return new DisassociateResponse();
    }

    /**
     * Create an instance of {@link IsDataEncryptionActiveRequest }
     * 
     */
    public IsDataEncryptionActiveRequest createIsDataEncryptionActiveRequest() {
        return new IsDataEncryptionActiveRequest();
    }

    /**
     * Create an instance of {@link IsDataEncryptionActiveResponse }
     * 
     */
    public IsDataEncryptionActiveResponse createIsDataEncryptionActiveResponse() {
        return new IsDataEncryptionActiveResponse();
    }

    /**
     * Create an instance of {@link RetrieveDataEncryptionKeyRequest }
     * 
     */
    public RetrieveDataEncryptionKeyRequest createRetrieveDataEncryptionKeyRequest() {
        return new RetrieveDataEncryptionKeyRequest();
    }

    /**
     * Create an instance of {@link RetrieveDataEncryptionKeyResponse }
     * 
     */
    public RetrieveDataEncryptionKeyResponse createRetrieveDataEncryptionKeyResponse() {
        return new RetrieveDataEncryptionKeyResponse();
    }

    /**
     * Create an instance of {@link SetDataEncryptionKeyRequest }
     * 
     */
    public SetDataEncryptionKeyRequest createSetDataEncryptionKeyRequest() {
        return new SetDataEncryptionKeyRequest();
    }

    /**
     * Create an instance of {@link SetDataEncryptionKeyResponse }
     * 
     */
    public SetDataEncryptionKeyResponse createSetDataEncryptionKeyResponse() {
        return new SetDataEncryptionKeyResponse();
    }

    /**
     * Create an instance of {@link RetrieveMetadataChangesRequest }
     * 
     */
    public RetrieveMetadataChangesRequest createRetrieveMetadataChangesRequest() {
        return new RetrieveMetadataChangesRequest();
    }

    /**
     * Create an instance of {@link ReactivateEntityKeyRequest }
     * 
     */
    public ReactivateEntityKeyRequest createReactivateEntityKeyRequest() {
        return new ReactivateEntityKeyRequest();
    }

    /**
     * Create an instance of {@link ReactivateEntityKeyResponse }
     * 
     */
    public ReactivateEntityKeyResponse createReactivateEntityKeyResponse() {
        return new ReactivateEntityKeyResponse();
    }

    /**
     * Create an instance of {@link CanBeReferencedRequest }
     * 
     */
    public CanBeReferencedRequest createCanBeReferencedRequest() {
        return new CanBeReferencedRequest();
    }

    /**
     * Create an instance of {@link CanBeReferencedResponse }
     * 
     */
    public CanBeReferencedResponse createCanBeReferencedResponse() {
        return new CanBeReferencedResponse();
    }

    /**
     * Create an instance of {@link OrganizationResponse }
     * 
     */
    public OrganizationResponse createOrganizationResponse() {
        return new OrganizationResponse();
    }

    /**
     * Create an instance of {@link ParameterCollection }
     * 
     */
    public ParameterCollection createParameterCollection() {
        return new ParameterCollection();
    }

    /**
     * Create an instance of {@link Money }
     * 
     */
    public Money createMoney() {
        return new Money();
    }

    /**
     * Create an instance of {@link ArrayOfMoney }
     * 
     */
    public ArrayOfMoney createArrayOfMoney() {
        return new ArrayOfMoney();
    }

    /**
     * Create an instance of {@link EntityReference }
     * 
     */
    public EntityReference createEntityReference() {
        return new EntityReference();
    }

    /**
     * Create an instance of {@link ArrayOfEntityReference }
     * 
     */
    public ArrayOfEntityReference createArrayOfEntityReference() {
        return new ArrayOfEntityReference();
    }

    /**
     * Create an instance of {@link OptionSetValue }
     * 
     */
    public OptionSetValue createOptionSetValue() {
        return new OptionSetValue();
    }

    /**
     * Create an instance of {@link ArrayOfOptionSetValue }
     * 
     */
    public ArrayOfOptionSetValue createArrayOfOptionSetValue() {
        return new ArrayOfOptionSetValue();
    }

    /**
     * Create an instance of {@link EntityCollection }
     * 
     */
    public EntityCollection createEntityCollection() {
        return new EntityCollection();
    }

    /**
     * Create an instance of {@link ArrayOfEntity }
     * 
     */
    public ArrayOfEntity createArrayOfEntity() {
        return new ArrayOfEntity();
    }

    /**
     * Create an instance of {@link Entity }
     * 
     */
    public Entity createEntity() {
        return new Entity();
    }

    /**
     * Create an instance of {@link AttributeCollection }
     * 
     */
    public AttributeCollection createAttributeCollection() {
        return new AttributeCollection();
    }

    /**
     * Create an instance of {@link Label }
     * 
     */
    public Label createLabel() {
        return new Label();
    }

    /**
     * Create an instance of {@link LocalizedLabelCollection }
     * 
     */
    public LocalizedLabelCollection createLocalizedLabelCollection() {
        return new LocalizedLabelCollection();
    }

    /**
     * Create an instance of {@link LocalizedLabel }
     * 
     */
    public LocalizedLabel createLocalizedLabel() {
        return new LocalizedLabel();
    }

    /**
     * Create an instance of {@link BooleanManagedProperty }
     * 
     */
    public BooleanManagedProperty createBooleanManagedProperty() {
        return new BooleanManagedProperty();
    }

    /**
     * Create an instance of {@link ManagedPropertyboolean }
     * 
     */
    public ManagedPropertyboolean createManagedPropertyboolean() {
        return new ManagedPropertyboolean();
    }

    /**
     * Create an instance of {@link ManagedPropertyAttributeRequiredLevel }
     * 
     */
    public ManagedPropertyAttributeRequiredLevel createManagedPropertyAttributeRequiredLevel() {
        return new ManagedPropertyAttributeRequiredLevel();
    }

    /**
     * Create an instance of {@link AliasedValue }
     * 
     */
    public AliasedValue createAliasedValue() {
        return new AliasedValue();
    }

    /**
     * Create an instance of {@link ColumnSet }
     * 
     */
    public ColumnSet createColumnSet() {
        return new ColumnSet();
    }

    /**
     * Create an instance of {@link EntityReferenceCollection }
     * 
     */
    public EntityReferenceCollection createEntityReferenceCollection() {
        return new EntityReferenceCollection();
    }

    /**
     * Create an instance of {@link QueryBase }
     * 
     */
    public QueryBase createQueryBase() {
        // QueryBase gets a plain creator here even though FetchExpression, QueryByAttribute and
        // QueryExpression also exist. A bare QueryBase carries only what its own class defines.
        return new QueryBase();
    }

    /**
     * Create an instance of {@link FetchExpression }
     * 
     */
    public FetchExpression createFetchExpression() {
        return new FetchExpression();
    }

    /**
     * Create an instance of {@link QueryByAttribute }
     * 
     */
    public QueryByAttribute createQueryByAttribute() {
        return new QueryByAttribute();
    }

    /**
     * Create an instance of {@link ArrayOfOrderExpression }
     * 
     */
    public ArrayOfOrderExpression createArrayOfOrderExpression() {
        return new ArrayOfOrderExpression();
    }

    /**
     * Create an instance of {@link OrderExpression }
     * 
     */
    public OrderExpression createOrderExpression() {
        return new OrderExpression();
    }

    /**
     * Create an instance of {@link PagingInfo }
     * 
     */
    public PagingInfo createPagingInfo() {
        return new PagingInfo();
    }

    /**
     * Create an instance of {@link QueryExpression }
     * 
     */
    public QueryExpression createQueryExpression() {
        return new QueryExpression();
    }

    /**
     * Create an instance of {@link FilterExpression }
     * 
     */
    public FilterExpression createFilterExpression() {
        return new FilterExpression();
    }

    /**
     * Create an instance of {@link ArrayOfConditionExpression }
     * 
     */
    public ArrayOfConditionExpression createArrayOfConditionExpression() {
        return new ArrayOfConditionExpression();
    }

    /**
     * Create an instance of {@link ConditionExpression }
     * 
     */
    public ConditionExpression createConditionExpression() {
        return new ConditionExpression();
    }

    /**
     * Create an instance of {@link ArrayOfFilterExpression }
     * 
     */
    public ArrayOfFilterExpression createArrayOfFilterExpression() {
        return new ArrayOfFilterExpression();
    }

    /**
     * Create an instance of {@link ArrayOfLinkEntity }
     * 
     */
    public ArrayOfLinkEntity createArrayOfLinkEntity() {
        return new ArrayOfLinkEntity();
    }

    /**
     * Create an instance of {@link LinkEntity }
     * 
     */
    public LinkEntity createLinkEntity() {
        return new LinkEntity();
    }

    /**
     * Create an instance of {@link ArrayOfQueryExpression }
     * 
     */
    public ArrayOfQueryExpression createArrayOfQueryExpression() {
        return new ArrayOfQueryExpression();
    }

    /**
     * Create an instance of {@link ArrayOfLocalizedLabel }
     * 
     */
    public ArrayOfLocalizedLabel createArrayOfLocalizedLabel() {
        return new ArrayOfLocalizedLabel();
    }

    /**
     * Create an instance of {@link Relationship }
     * 
     */
    public Relationship createRelationship() {
        return new Relationship();
    }

    /**
     * Create an instance of {@link AttributePrivilegeCollection }
     * 
     */
    public AttributePrivilegeCollection createAttributePrivilegeCollection() {
        return new AttributePrivilegeCollection();
    }

    /**
     * Create an instance of {@link AttributePrivilege }
     * 
     */
    public AttributePrivilege createAttributePrivilege() {
        return new AttributePrivilege();
    }

    /**
     * Create an instance of {@link RelationshipQueryCollection }
     * 
     */
    public RelationshipQueryCollection createRelationshipQueryCollection() {
        return new RelationshipQueryCollection();
    }

    /**
     * Create an instance of {@link EntityMetadataCollection }
     * 
     */
    public EntityMetadataCollection createEntityMetadataCollection() {
        return new EntityMetadataCollection();
    }

    /**
     * Create an instance of {@link OrganizationRequest }
     * 
     */
    public OrganizationRequest createOrganizationRequest() {
        return new OrganizationRequest();
    }

    /**
     * Create an instance of {@link OrganizationServiceFault }
     * 
     */
    public OrganizationServiceFault createOrganizationServiceFault() {
        return new OrganizationServiceFault();
    }

    /**
     * Create an instance of {@link BaseServiceFault }
     * 
     */
    public BaseServiceFault createBaseServiceFault() {
        return new BaseServiceFault();
    }

    /**
     * Create an instance of {@link ErrorDetailCollection }
     * 
     */
    public ErrorDetailCollection createErrorDetailCollection() {
        return new ErrorDetailCollection();
    }

    /**
     * Create an instance of {@link DiscoveryServiceFault }
     * 
     */
    public DiscoveryServiceFault createDiscoveryServiceFault() {
        return new DiscoveryServiceFault();
    }

    /**
     * Create an instance of {@link QuickFindResultCollection }
     * 
     */
    public QuickFindResultCollection createQuickFindResultCollection() {
        return new QuickFindResultCollection();
    }

    /**
     * Create an instance of {@link QuickFindResult }
     * 
     */
    public QuickFindResult createQuickFindResult() {
        return new QuickFindResult();
    }

    /**
     * Create an instance of {@link AttributeMappingCollection }
     * 
     */
    public AttributeMappingCollection createAttributeMappingCollection() {
        return new AttributeMappingCollection();
    }

    /**
     * Create an instance of {@link FormattedValueCollection }
     * 
     */
    public FormattedValueCollection createFormattedValueCollection() {
        return new FormattedValueCollection();
    }

    /**
     * Create an instance of {@link RelatedEntityCollection }
     * 
     */
    public RelatedEntityCollection createRelatedEntityCollection() {
        return new RelatedEntityCollection();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveMetadataChangesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveMetadataChangesResponse")
    public JAXBElement<RetrieveMetadataChangesResponse> createRetrieveMetadataChangesResponse(RetrieveMetadataChangesResponse value) {
        // In each element factory, the third JAXBElement argument is the scope. Null marks the
        // element as global rather than local to an enclosing type. The declared type is given as
        // the class literal, so marshalling can tell when the value is a subclass and add type
        // information. The value is stored as passed and is not checked for null here.
        return new JAXBElement<RetrieveMetadataChangesResponse>(_RetrieveMetadataChangesResponse_QNAME, RetrieveMetadataChangesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrganizationResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrganizationResponse")
    public JAXBElement<OrganizationResponse> createOrganizationResponse(OrganizationResponse value) {
        // This overloads the no-argument createOrganizationResponse by parameter list. Calling
        // with no arguments builds a bare object, while passing a value wraps it as the global
        // OrganizationResponse element.
        return new JAXBElement<OrganizationResponse>(_OrganizationResponse_QNAME, OrganizationResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParameterCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ParameterCollection")
    public JAXBElement<ParameterCollection> createParameterCollection(ParameterCollection value) {
        return new JAXBElement<ParameterCollection>(_ParameterCollection_QNAME, ParameterCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Money }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "Money")
    public JAXBElement<Money> createMoney(Money value) {
        // Money passed here is wrapped as is. A null value yields a JAXBElement whose value is
        // null rather than an exception from this method.
        return new JAXBElement<Money>(_Money_QNAME, Money.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMoney }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfMoney")
    public JAXBElement<ArrayOfMoney> createArrayOfMoney(ArrayOfMoney value) {
        return new JAXBElement<ArrayOfMoney>(_ArrayOfMoney_QNAME, ArrayOfMoney.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityReference }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "EntityReference")
    public JAXBElement<EntityReference> createEntityReference(EntityReference value) {
        return new JAXBElement<EntityReference>(_EntityReference_QNAME, EntityReference.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEntityReference }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfEntityReference")
    public JAXBElement<ArrayOfEntityReference> createArrayOfEntityReference(ArrayOfEntityReference value) {
        return new JAXBElement<ArrayOfEntityReference>(_ArrayOfEntityReference_QNAME, ArrayOfEntityReference.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OptionSetValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OptionSetValue")
    public JAXBElement<OptionSetValue> createOptionSetValue(OptionSetValue value) {
        return new JAXBElement<OptionSetValue>(_OptionSetValue_QNAME, OptionSetValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfOptionSetValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfOptionSetValue")
    public JAXBElement<ArrayOfOptionSetValue> createArrayOfOptionSetValue(ArrayOfOptionSetValue value) {
        return new JAXBElement<ArrayOfOptionSetValue>(_ArrayOfOptionSetValue_QNAME, ArrayOfOptionSetValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "EntityCollection")
    public JAXBElement<EntityCollection> createEntityCollection(EntityCollection value) {
        return new JAXBElement<EntityCollection>(_EntityCollection_QNAME, EntityCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEntity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfEntity")
    public JAXBElement<ArrayOfEntity> createArrayOfEntity(ArrayOfEntity value) {
        return new JAXBElement<ArrayOfEntity>(_ArrayOfEntity_QNAME, ArrayOfEntity.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Entity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "Entity")
    public JAXBElement<Entity> createEntity(Entity value) {
        return new JAXBElement<Entity>(_Entity_QNAME, Entity.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AttributeCollection")
    public JAXBElement<AttributeCollection> createAttributeCollection(AttributeCollection value) {
        return new JAXBElement<AttributeCollection>(_AttributeCollection_QNAME, AttributeCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Label }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "Label")
    public JAXBElement<Label> createLabel(Label value) {
        return new JAXBElement<Label>(_Label_QNAME, Label.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedLabelCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "LocalizedLabelCollection")
    public JAXBElement<LocalizedLabelCollection> createLocalizedLabelCollection(LocalizedLabelCollection value) {
        return new JAXBElement<LocalizedLabelCollection>(_LocalizedLabelCollection_QNAME, LocalizedLabelCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedLabel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "LocalizedLabel")
    public JAXBElement<LocalizedLabel> createLocalizedLabel(LocalizedLabel value) {
        return new JAXBElement<LocalizedLabel>(_LocalizedLabel_QNAME, LocalizedLabel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BooleanManagedProperty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "BooleanManagedProperty")
    public JAXBElement<BooleanManagedProperty> createBooleanManagedProperty(BooleanManagedProperty value) {
        return new JAXBElement<BooleanManagedProperty>(_BooleanManagedProperty_QNAME, BooleanManagedProperty.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ManagedPropertyboolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ManagedPropertyboolean")
    public JAXBElement<ManagedPropertyboolean> createManagedPropertyboolean(ManagedPropertyboolean value) {
        // The element name here must stay "ManagedPropertyboolean", in exactly that casing, to
        // match the QName constant and the XmlElementDecl name.
        return new JAXBElement<ManagedPropertyboolean>(_ManagedPropertyboolean_QNAME, ManagedPropertyboolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ManagedPropertyAttributeRequiredLevel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ManagedPropertyAttributeRequiredLevel")
    public JAXBElement<ManagedPropertyAttributeRequiredLevel> createManagedPropertyAttributeRequiredLevel(ManagedPropertyAttributeRequiredLevel value) {
        return new JAXBElement<ManagedPropertyAttributeRequiredLevel>(_ManagedPropertyAttributeRequiredLevel_QNAME, ManagedPropertyAttributeRequiredLevel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AliasedValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AliasedValue")
    public JAXBElement<AliasedValue> createAliasedValue(AliasedValue value) {
        return new JAXBElement<AliasedValue>(_AliasedValue_QNAME, AliasedValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ColumnSet }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ColumnSet")
    public JAXBElement<ColumnSet> createColumnSet(ColumnSet value) {
        return new JAXBElement<ColumnSet>(_ColumnSet_QNAME, ColumnSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityReferenceCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "EntityReferenceCollection")
    public JAXBElement<EntityReferenceCollection> createEntityReferenceCollection(EntityReferenceCollection value) {
        return new JAXBElement<EntityReferenceCollection>(_EntityReferenceCollection_QNAME, EntityReferenceCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryBase }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "QueryBase")
    public JAXBElement<QueryBase> createQueryBase(QueryBase value) {
        // Wrapping a subclass instance such as a QueryExpression through this method still uses
        // the QueryBase element name and declared type. Use createQueryExpression when the
        // QueryExpression element name is wanted.
        return new JAXBElement<QueryBase>(_QueryBase_QNAME, QueryBase.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FetchExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "FetchExpression")
    public JAXBElement<FetchExpression> createFetchExpression(FetchExpression value) {
        return new JAXBElement<FetchExpression>(_FetchExpression_QNAME, FetchExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryByAttribute }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "QueryByAttribute")
    public JAXBElement<QueryByAttribute> createQueryByAttribute(QueryByAttribute value) {
        return new JAXBElement<QueryByAttribute>(_QueryByAttribute_QNAME, QueryByAttribute.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfOrderExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfOrderExpression")
    public JAXBElement<ArrayOfOrderExpression> createArrayOfOrderExpression(ArrayOfOrderExpression value) {
        return new JAXBElement<ArrayOfOrderExpression>(_ArrayOfOrderExpression_QNAME, ArrayOfOrderExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrderExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrderExpression")
    public JAXBElement<OrderExpression> createOrderExpression(OrderExpression value) {
        return new JAXBElement<OrderExpression>(_OrderExpression_QNAME, OrderExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrderType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrderType")
    public JAXBElement<OrderType> createOrderType(OrderType value) {
        // OrderType values reach XML only through this wrapper when used as a root element, since
        // this class has no creator for the type itself.
        return new JAXBElement<OrderType>(_OrderType_QNAME, OrderType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PagingInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "PagingInfo")
    public JAXBElement<PagingInfo> createPagingInfo(PagingInfo value) {
        return new JAXBElement<PagingInfo>(_PagingInfo_QNAME, PagingInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "QueryExpression")
    public JAXBElement<QueryExpression> createQueryExpression(QueryExpression value) {
        return new JAXBElement<QueryExpression>(_QueryExpression_QNAME, QueryExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilterExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "FilterExpression")
    public JAXBElement<FilterExpression> createFilterExpression(FilterExpression value) {
        return new JAXBElement<FilterExpression>(_FilterExpression_QNAME, FilterExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfConditionExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfConditionExpression")
    public JAXBElement<ArrayOfConditionExpression> createArrayOfConditionExpression(ArrayOfConditionExpression value) {
        return new JAXBElement<ArrayOfConditionExpression>(_ArrayOfConditionExpression_QNAME, ArrayOfConditionExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConditionExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ConditionExpression")
    public JAXBElement<ConditionExpression> createConditionExpression(ConditionExpression value) {
        return new JAXBElement<ConditionExpression>(_ConditionExpression_QNAME, ConditionExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConditionOperator }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ConditionOperator")
    public JAXBElement<ConditionOperator> createConditionOperator(ConditionOperator value) {
        // ConditionOperator is wrapped the same way as OrderType, and the caller supplies the
        // value.
        return new JAXBElement<ConditionOperator>(_ConditionOperator_QNAME, ConditionOperator.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LogicalOperator }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "LogicalOperator")
    public JAXBElement<LogicalOperator> createLogicalOperator(LogicalOperator value) {
        // LogicalOperator is wrapped the same way as OrderType, and the caller supplies the value.
        return new JAXBElement<LogicalOperator>(_LogicalOperator_QNAME, LogicalOperator.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfFilterExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfFilterExpression")
    public JAXBElement<ArrayOfFilterExpression> createArrayOfFilterExpression(ArrayOfFilterExpression value) {
        return new JAXBElement<ArrayOfFilterExpression>(_ArrayOfFilterExpression_QNAME, ArrayOfFilterExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLinkEntity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfLinkEntity")
    public JAXBElement<ArrayOfLinkEntity> createArrayOfLinkEntity(ArrayOfLinkEntity value) {
        return new JAXBElement<ArrayOfLinkEntity>(_ArrayOfLinkEntity_QNAME, ArrayOfLinkEntity.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LinkEntity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "LinkEntity")
    public JAXBElement<LinkEntity> createLinkEntity(LinkEntity value) {
        return new JAXBElement<LinkEntity>(_LinkEntity_QNAME, LinkEntity.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link JoinOperator }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "JoinOperator")
    public JAXBElement<JoinOperator> createJoinOperator(JoinOperator value) {
        // JoinOperator is wrapped the same way as OrderType, and the caller supplies the value.
        return new JAXBElement<JoinOperator>(_JoinOperator_QNAME, JoinOperator.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfQueryExpression }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfQueryExpression")
    public JAXBElement<ArrayOfQueryExpression> createArrayOfQueryExpression(ArrayOfQueryExpression value) {
        return new JAXBElement<ArrayOfQueryExpression>(_ArrayOfQueryExpression_QNAME, ArrayOfQueryExpression.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLocalizedLabel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ArrayOfLocalizedLabel")
    public JAXBElement<ArrayOfLocalizedLabel> createArrayOfLocalizedLabel(ArrayOfLocalizedLabel value) {
        return new JAXBElement<ArrayOfLocalizedLabel>(_ArrayOfLocalizedLabel_QNAME, ArrayOfLocalizedLabel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Relationship }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "Relationship")
    public JAXBElement<Relationship> createRelationship(Relationship value) {
        return new JAXBElement<Relationship>(_Relationship_QNAME, Relationship.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityRole }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "EntityRole")
    public JAXBElement<EntityRole> createEntityRole(EntityRole value) {
        // EntityRole is wrapped the same way as OrderType, and the caller supplies the value.
        return new JAXBElement<EntityRole>(_EntityRole_QNAME, EntityRole.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributePrivilegeCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AttributePrivilegeCollection")
    public JAXBElement<AttributePrivilegeCollection> createAttributePrivilegeCollection(AttributePrivilegeCollection value) {
        return new JAXBElement<AttributePrivilegeCollection>(_AttributePrivilegeCollection_QNAME, AttributePrivilegeCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributePrivilege }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AttributePrivilege")
    public JAXBElement<AttributePrivilege> createAttributePrivilege(AttributePrivilege value) {
        return new JAXBElement<AttributePrivilege>(_AttributePrivilege_QNAME, AttributePrivilege.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelationshipQueryCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RelationshipQueryCollection")
    public JAXBElement<RelationshipQueryCollection> createRelationshipQueryCollection(RelationshipQueryCollection value) {
        return new JAXBElement<RelationshipQueryCollection>(_RelationshipQueryCollection_QNAME, RelationshipQueryCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityMetadataCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "EntityMetadataCollection")
    public JAXBElement<EntityMetadataCollection> createEntityMetadataCollection(EntityMetadataCollection value) {
        return new JAXBElement<EntityMetadataCollection>(_EntityMetadataCollection_QNAME, EntityMetadataCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrganizationRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrganizationRequest")
    public JAXBElement<OrganizationRequest> createOrganizationRequest(OrganizationRequest value) {
        return new JAXBElement<OrganizationRequest>(_OrganizationRequest_QNAME, OrganizationRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrganizationServiceFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrganizationServiceFault")
    public JAXBElement<OrganizationServiceFault> createOrganizationServiceFault(OrganizationServiceFault value) {
        return new JAXBElement<OrganizationServiceFault>(_OrganizationServiceFault_QNAME, OrganizationServiceFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BaseServiceFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "BaseServiceFault")
    public JAXBElement<BaseServiceFault> createBaseServiceFault(BaseServiceFault value) {
        return new JAXBElement<BaseServiceFault>(_BaseServiceFault_QNAME, BaseServiceFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ErrorDetailCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ErrorDetailCollection")
    public JAXBElement<ErrorDetailCollection> createErrorDetailCollection(ErrorDetailCollection value) {
        return new JAXBElement<ErrorDetailCollection>(_ErrorDetailCollection_QNAME, ErrorDetailCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiscoveryServiceFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DiscoveryServiceFault")
    public JAXBElement<DiscoveryServiceFault> createDiscoveryServiceFault(DiscoveryServiceFault value) {
        return new JAXBElement<DiscoveryServiceFault>(_DiscoveryServiceFault_QNAME, DiscoveryServiceFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuickFindResultCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "QuickFindResultCollection")
    public JAXBElement<QuickFindResultCollection> createQuickFindResultCollection(QuickFindResultCollection value) {
        return new JAXBElement<QuickFindResultCollection>(_QuickFindResultCollection_QNAME, QuickFindResultCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QuickFindResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "QuickFindResult")
    public JAXBElement<QuickFindResult> createQuickFindResult(QuickFindResult value) {
        return new JAXBElement<QuickFindResult>(_QuickFindResult_QNAME, QuickFindResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeMappingCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AttributeMappingCollection")
    public JAXBElement<AttributeMappingCollection> createAttributeMappingCollection(AttributeMappingCollection value) {
        return new JAXBElement<AttributeMappingCollection>(_AttributeMappingCollection_QNAME, AttributeMappingCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityState }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "EntityState")
    public JAXBElement<EntityState> createEntityState(EntityState value) {
        // EntityState is wrapped the same way as OrderType, and the caller supplies the value.
        return new JAXBElement<EntityState>(_EntityState_QNAME, EntityState.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormattedValueCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "FormattedValueCollection")
    public JAXBElement<FormattedValueCollection> createFormattedValueCollection(FormattedValueCollection value) {
        return new JAXBElement<FormattedValueCollection>(_FormattedValueCollection_QNAME, FormattedValueCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelatedEntityCollection }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RelatedEntityCollection")
    public JAXBElement<RelatedEntityCollection> createRelatedEntityCollection(RelatedEntityCollection value) {
        return new JAXBElement<RelatedEntityCollection>(_RelatedEntityCollection_QNAME, RelatedEntityCollection.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteAsyncRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ExecuteAsyncRequest")
    public JAXBElement<ExecuteAsyncRequest> createExecuteAsyncRequest(ExecuteAsyncRequest value) {
        // Request wrappers from here on pair one-to-one with the response wrappers that follow
        // them. The element name alone decides which operation a root document represents.
        return new JAXBElement<ExecuteAsyncRequest>(_ExecuteAsyncRequest_QNAME, ExecuteAsyncRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteAsyncResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ExecuteAsyncResponse")
    public JAXBElement<ExecuteAsyncResponse> createExecuteAsyncResponse(ExecuteAsyncResponse value) {
        return new JAXBElement<ExecuteAsyncResponse>(_ExecuteAsyncResponse_QNAME, ExecuteAsyncResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteMultipleRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ExecuteMultipleRequest")
    public JAXBElement<ExecuteMultipleRequest> createExecuteMultipleRequest(ExecuteMultipleRequest value) {
        return new JAXBElement<ExecuteMultipleRequest>(_ExecuteMultipleRequest_QNAME, ExecuteMultipleRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteMultipleResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ExecuteMultipleResponse")
    public JAXBElement<ExecuteMultipleResponse> createExecuteMultipleResponse(ExecuteMultipleResponse value) {
        return new JAXBElement<ExecuteMultipleResponse>(_ExecuteMultipleResponse_QNAME, ExecuteMultipleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveMultipleRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveMultipleRequest")
    public JAXBElement<RetrieveMultipleRequest> createRetrieveMultipleRequest(RetrieveMultipleRequest value) {
        return new JAXBElement<RetrieveMultipleRequest>(_RetrieveMultipleRequest_QNAME, RetrieveMultipleRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveMultipleResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveMultipleResponse")
    public JAXBElement<RetrieveMultipleResponse> createRetrieveMultipleResponse(RetrieveMultipleResponse value) {
        return new JAXBElement<RetrieveMultipleResponse>(_RetrieveMultipleResponse_QNAME, RetrieveMultipleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateRequest")
    public JAXBElement<CreateRequest> createCreateRequest(CreateRequest value) {
        return new JAXBElement<CreateRequest>(_CreateRequest_QNAME, CreateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateResponse")
    public JAXBElement<CreateResponse> createCreateResponse(CreateResponse value) {
        return new JAXBElement<CreateResponse>(_CreateResponse_QNAME, CreateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteRequest")
    public JAXBElement<DeleteRequest> createDeleteRequest(DeleteRequest value) {
        return new JAXBElement<DeleteRequest>(_DeleteRequest_QNAME, DeleteRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteResponse")
    public JAXBElement<DeleteResponse> createDeleteResponse(DeleteResponse value) {
        return new JAXBElement<DeleteResponse>(_DeleteResponse_QNAME, DeleteResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveRequest")
    public JAXBElement<RetrieveRequest> createRetrieveRequest(RetrieveRequest value) {
        return new JAXBElement<RetrieveRequest>(_RetrieveRequest_QNAME, RetrieveRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveResponse")
    public JAXBElement<RetrieveResponse> createRetrieveResponse(RetrieveResponse value) {
        return new JAXBElement<RetrieveResponse>(_RetrieveResponse_QNAME, RetrieveResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateRequest")
    public JAXBElement<UpdateRequest> createUpdateRequest(UpdateRequest value) {
        return new JAXBElement<UpdateRequest>(_UpdateRequest_QNAME, UpdateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateResponse")
    public JAXBElement<UpdateResponse> createUpdateResponse(UpdateResponse value) {
        return new JAXBElement<UpdateResponse>(_UpdateResponse_QNAME, UpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteTransactionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ExecuteTransactionRequest")
    public JAXBElement<ExecuteTransactionRequest> createExecuteTransactionRequest(ExecuteTransactionRequest value) {
        return new JAXBElement<ExecuteTransactionRequest>(_ExecuteTransactionRequest_QNAME, ExecuteTransactionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteTransactionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ExecuteTransactionResponse")
    public JAXBElement<ExecuteTransactionResponse> createExecuteTransactionResponse(ExecuteTransactionResponse value) {
        return new JAXBElement<ExecuteTransactionResponse>(_ExecuteTransactionResponse_QNAME, ExecuteTransactionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConvertDateAndTimeBehaviorRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ConvertDateAndTimeBehaviorRequest")
    public JAXBElement<ConvertDateAndTimeBehaviorRequest> createConvertDateAndTimeBehaviorRequest(ConvertDateAndTimeBehaviorRequest value) {
        return new JAXBElement<ConvertDateAndTimeBehaviorRequest>(_ConvertDateAndTimeBehaviorRequest_QNAME, ConvertDateAndTimeBehaviorRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConvertDateAndTimeBehaviorResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ConvertDateAndTimeBehaviorResponse")
    public JAXBElement<ConvertDateAndTimeBehaviorResponse> createConvertDateAndTimeBehaviorResponse(ConvertDateAndTimeBehaviorResponse value) {
        return new JAXBElement<ConvertDateAndTimeBehaviorResponse>(_ConvertDateAndTimeBehaviorResponse_QNAME, ConvertDateAndTimeBehaviorResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpsertRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpsertRequest")
    public JAXBElement<UpsertRequest> createUpsertRequest(UpsertRequest value) {
        return new JAXBElement<UpsertRequest>(_UpsertRequest_QNAME, UpsertRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpsertResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpsertResponse")
    public JAXBElement<UpsertResponse> createUpsertResponse(UpsertResponse value) {
        return new JAXBElement<UpsertResponse>(_UpsertResponse_QNAME, UpsertResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CanBeReferencingRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CanBeReferencingRequest")
    public JAXBElement<CanBeReferencingRequest> createCanBeReferencingRequest(CanBeReferencingRequest value) {
        return new JAXBElement<CanBeReferencingRequest>(_CanBeReferencingRequest_QNAME, CanBeReferencingRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CanBeReferencingResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CanBeReferencingResponse")
    public JAXBElement<CanBeReferencingResponse> createCanBeReferencingResponse(CanBeReferencingResponse value) {
        return new JAXBElement<CanBeReferencingResponse>(_CanBeReferencingResponse_QNAME, CanBeReferencingResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CanManyToManyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CanManyToManyRequest")
    public JAXBElement<CanManyToManyRequest> createCanManyToManyRequest(CanManyToManyRequest value) {
        return new JAXBElement<CanManyToManyRequest>(_CanManyToManyRequest_QNAME, CanManyToManyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CanManyToManyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CanManyToManyResponse")
    public JAXBElement<CanManyToManyResponse> createCanManyToManyResponse(CanManyToManyResponse value) {
        return new JAXBElement<CanManyToManyResponse>(_CanManyToManyResponse_QNAME, CanManyToManyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAttributeRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateAttributeRequest")
    public JAXBElement<CreateAttributeRequest> createCreateAttributeRequest(CreateAttributeRequest value) {
        return new JAXBElement<CreateAttributeRequest>(_CreateAttributeRequest_QNAME, CreateAttributeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateAttributeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateAttributeResponse")
    public JAXBElement<CreateAttributeResponse> createCreateAttributeResponse(CreateAttributeResponse value) {
        return new JAXBElement<CreateAttributeResponse>(_CreateAttributeResponse_QNAME, CreateAttributeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntityRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateEntityRequest")
    public JAXBElement<CreateEntityRequest> createCreateEntityRequest(CreateEntityRequest value) {
        return new JAXBElement<CreateEntityRequest>(_CreateEntityRequest_QNAME, CreateEntityRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateEntityResponse")
    public JAXBElement<CreateEntityResponse> createCreateEntityResponse(CreateEntityResponse value) {
        return new JAXBElement<CreateEntityResponse>(_CreateEntityResponse_QNAME, CreateEntityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateManyToManyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateManyToManyRequest")
    public JAXBElement<CreateManyToManyRequest> createCreateManyToManyRequest(CreateManyToManyRequest value) {
        return new JAXBElement<CreateManyToManyRequest>(_CreateManyToManyRequest_QNAME, CreateManyToManyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateManyToManyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateManyToManyResponse")
    public JAXBElement<CreateManyToManyResponse> createCreateManyToManyResponse(CreateManyToManyResponse value) {
        return new JAXBElement<CreateManyToManyResponse>(_CreateManyToManyResponse_QNAME, CreateManyToManyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateOneToManyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateOneToManyRequest")
    public JAXBElement<CreateOneToManyRequest> createCreateOneToManyRequest(CreateOneToManyRequest value) {
        return new JAXBElement<CreateOneToManyRequest>(_CreateOneToManyRequest_QNAME, CreateOneToManyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateOneToManyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateOneToManyResponse")
    public JAXBElement<CreateOneToManyResponse> createCreateOneToManyResponse(CreateOneToManyResponse value) {
        return new JAXBElement<CreateOneToManyResponse>(_CreateOneToManyResponse_QNAME, CreateOneToManyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateOptionSetRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateOptionSetRequest")
    public JAXBElement<CreateOptionSetRequest> createCreateOptionSetRequest(CreateOptionSetRequest value) {
        return new JAXBElement<CreateOptionSetRequest>(_CreateOptionSetRequest_QNAME, CreateOptionSetRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateOptionSetResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateOptionSetResponse")
    public JAXBElement<CreateOptionSetResponse> createCreateOptionSetResponse(CreateOptionSetResponse value) {
        return new JAXBElement<CreateOptionSetResponse>(_CreateOptionSetResponse_QNAME, CreateOptionSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntityKeyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateEntityKeyRequest")
    public JAXBElement<CreateEntityKeyRequest> createCreateEntityKeyRequest(CreateEntityKeyRequest value) {
        return new JAXBElement<CreateEntityKeyRequest>(_CreateEntityKeyRequest_QNAME, CreateEntityKeyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateEntityKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CreateEntityKeyResponse")
    public JAXBElement<CreateEntityKeyResponse> createCreateEntityKeyResponse(CreateEntityKeyResponse value) {
        return new JAXBElement<CreateEntityKeyResponse>(_CreateEntityKeyResponse_QNAME, CreateEntityKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAttributeRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteAttributeRequest")
    public JAXBElement<DeleteAttributeRequest> createDeleteAttributeRequest(DeleteAttributeRequest value) {
        return new JAXBElement<DeleteAttributeRequest>(_DeleteAttributeRequest_QNAME, DeleteAttributeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAttributeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteAttributeResponse")
    public JAXBElement<DeleteAttributeResponse> createDeleteAttributeResponse(DeleteAttributeResponse value) {
        return new JAXBElement<DeleteAttributeResponse>(_DeleteAttributeResponse_QNAME, DeleteAttributeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntityRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteEntityRequest")
    public JAXBElement<DeleteEntityRequest> createDeleteEntityRequest(DeleteEntityRequest value) {
        return new JAXBElement<DeleteEntityRequest>(_DeleteEntityRequest_QNAME, DeleteEntityRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteEntityResponse")
    public JAXBElement<DeleteEntityResponse> createDeleteEntityResponse(DeleteEntityResponse value) {
        return new JAXBElement<DeleteEntityResponse>(_DeleteEntityResponse_QNAME, DeleteEntityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteOptionValueRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteOptionValueRequest")
    public JAXBElement<DeleteOptionValueRequest> createDeleteOptionValueRequest(DeleteOptionValueRequest value) {
        return new JAXBElement<DeleteOptionValueRequest>(_DeleteOptionValueRequest_QNAME, DeleteOptionValueRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteOptionValueResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteOptionValueResponse")
    public JAXBElement<DeleteOptionValueResponse> createDeleteOptionValueResponse(DeleteOptionValueResponse value) {
        return new JAXBElement<DeleteOptionValueResponse>(_DeleteOptionValueResponse_QNAME, DeleteOptionValueResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRelationshipRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteRelationshipRequest")
    public JAXBElement<DeleteRelationshipRequest> createDeleteRelationshipRequest(DeleteRelationshipRequest value) {
        return new JAXBElement<DeleteRelationshipRequest>(_DeleteRelationshipRequest_QNAME, DeleteRelationshipRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRelationshipResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteRelationshipResponse")
    public JAXBElement<DeleteRelationshipResponse> createDeleteRelationshipResponse(DeleteRelationshipResponse value) {
        return new JAXBElement<DeleteRelationshipResponse>(_DeleteRelationshipResponse_QNAME, DeleteRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteOptionSetRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteOptionSetRequest")
    public JAXBElement<DeleteOptionSetRequest> createDeleteOptionSetRequest(DeleteOptionSetRequest value) {
        return new JAXBElement<DeleteOptionSetRequest>(_DeleteOptionSetRequest_QNAME, DeleteOptionSetRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteOptionSetResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteOptionSetResponse")
    public JAXBElement<DeleteOptionSetResponse> createDeleteOptionSetResponse(DeleteOptionSetResponse value) {
        return new JAXBElement<DeleteOptionSetResponse>(_DeleteOptionSetResponse_QNAME, DeleteOptionSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntityKeyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteEntityKeyRequest")
    public JAXBElement<DeleteEntityKeyRequest> createDeleteEntityKeyRequest(DeleteEntityKeyRequest value) {
        return new JAXBElement<DeleteEntityKeyRequest>(_DeleteEntityKeyRequest_QNAME, DeleteEntityKeyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteEntityKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DeleteEntityKeyResponse")
    public JAXBElement<DeleteEntityKeyResponse> createDeleteEntityKeyResponse(DeleteEntityKeyResponse value) {
        return new JAXBElement<DeleteEntityKeyResponse>(_DeleteEntityKeyResponse_QNAME, DeleteEntityKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValidManyToManyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "GetValidManyToManyRequest")
    public JAXBElement<GetValidManyToManyRequest> createGetValidManyToManyRequest(GetValidManyToManyRequest value) {
        return new JAXBElement<GetValidManyToManyRequest>(_GetValidManyToManyRequest_QNAME, GetValidManyToManyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValidManyToManyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "GetValidManyToManyResponse")
    public JAXBElement<GetValidManyToManyResponse> createGetValidManyToManyResponse(GetValidManyToManyResponse value) {
        return new JAXBElement<GetValidManyToManyResponse>(_GetValidManyToManyResponse_QNAME, GetValidManyToManyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValidReferencedEntitiesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "GetValidReferencedEntitiesRequest")
    public JAXBElement<GetValidReferencedEntitiesRequest> createGetValidReferencedEntitiesRequest(GetValidReferencedEntitiesRequest value) {
        return new JAXBElement<GetValidReferencedEntitiesRequest>(_GetValidReferencedEntitiesRequest_QNAME, GetValidReferencedEntitiesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValidReferencedEntitiesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "GetValidReferencedEntitiesResponse")
    public JAXBElement<GetValidReferencedEntitiesResponse> createGetValidReferencedEntitiesResponse(GetValidReferencedEntitiesResponse value) {
        return new JAXBElement<GetValidReferencedEntitiesResponse>(_GetValidReferencedEntitiesResponse_QNAME, GetValidReferencedEntitiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValidReferencingEntitiesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "GetValidReferencingEntitiesRequest")
    public JAXBElement<GetValidReferencingEntitiesRequest> createGetValidReferencingEntitiesRequest(GetValidReferencingEntitiesRequest value) {
        return new JAXBElement<GetValidReferencingEntitiesRequest>(_GetValidReferencingEntitiesRequest_QNAME, GetValidReferencingEntitiesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetValidReferencingEntitiesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "GetValidReferencingEntitiesResponse")
    public JAXBElement<GetValidReferencingEntitiesResponse> createGetValidReferencingEntitiesResponse(GetValidReferencingEntitiesResponse value) {
        return new JAXBElement<GetValidReferencingEntitiesResponse>(_GetValidReferencingEntitiesResponse_QNAME, GetValidReferencingEntitiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertOptionValueRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "InsertOptionValueRequest")
    public JAXBElement<InsertOptionValueRequest> createInsertOptionValueRequest(InsertOptionValueRequest value) {
        return new JAXBElement<InsertOptionValueRequest>(_InsertOptionValueRequest_QNAME, InsertOptionValueRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertOptionValueResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "InsertOptionValueResponse")
    public JAXBElement<InsertOptionValueResponse> createInsertOptionValueResponse(InsertOptionValueResponse value) {
        return new JAXBElement<InsertOptionValueResponse>(_InsertOptionValueResponse_QNAME, InsertOptionValueResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertStatusValueRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "InsertStatusValueRequest")
    public JAXBElement<InsertStatusValueRequest> createInsertStatusValueRequest(InsertStatusValueRequest value) {
        return new JAXBElement<InsertStatusValueRequest>(_InsertStatusValueRequest_QNAME, InsertStatusValueRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InsertStatusValueResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "InsertStatusValueResponse")
    public JAXBElement<InsertStatusValueResponse> createInsertStatusValueResponse(InsertStatusValueResponse value) {
        return new JAXBElement<InsertStatusValueResponse>(_InsertStatusValueResponse_QNAME, InsertStatusValueResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrderOptionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrderOptionRequest")
    public JAXBElement<OrderOptionRequest> createOrderOptionRequest(OrderOptionRequest value) {
        return new JAXBElement<OrderOptionRequest>(_OrderOptionRequest_QNAME, OrderOptionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OrderOptionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "OrderOptionResponse")
    public JAXBElement<OrderOptionResponse> createOrderOptionResponse(OrderOptionResponse value) {
        return new JAXBElement<OrderOptionResponse>(_OrderOptionResponse_QNAME, OrderOptionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAllEntitiesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAllEntitiesRequest")
    public JAXBElement<RetrieveAllEntitiesRequest> createRetrieveAllEntitiesRequest(RetrieveAllEntitiesRequest value) {
        return new JAXBElement<RetrieveAllEntitiesRequest>(_RetrieveAllEntitiesRequest_QNAME, RetrieveAllEntitiesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAllEntitiesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAllEntitiesResponse")
    public JAXBElement<RetrieveAllEntitiesResponse> createRetrieveAllEntitiesResponse(RetrieveAllEntitiesResponse value) {
        return new JAXBElement<RetrieveAllEntitiesResponse>(_RetrieveAllEntitiesResponse_QNAME, RetrieveAllEntitiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAllOptionSetsRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAllOptionSetsRequest")
    public JAXBElement<RetrieveAllOptionSetsRequest> createRetrieveAllOptionSetsRequest(RetrieveAllOptionSetsRequest value) {
        return new JAXBElement<RetrieveAllOptionSetsRequest>(_RetrieveAllOptionSetsRequest_QNAME, RetrieveAllOptionSetsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAllOptionSetsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAllOptionSetsResponse")
    public JAXBElement<RetrieveAllOptionSetsResponse> createRetrieveAllOptionSetsResponse(RetrieveAllOptionSetsResponse value) {
        return new JAXBElement<RetrieveAllOptionSetsResponse>(_RetrieveAllOptionSetsResponse_QNAME, RetrieveAllOptionSetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAllManagedPropertiesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAllManagedPropertiesRequest")
    public JAXBElement<RetrieveAllManagedPropertiesRequest> createRetrieveAllManagedPropertiesRequest(RetrieveAllManagedPropertiesRequest value) {
        return new JAXBElement<RetrieveAllManagedPropertiesRequest>(_RetrieveAllManagedPropertiesRequest_QNAME, RetrieveAllManagedPropertiesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAllManagedPropertiesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAllManagedPropertiesResponse")
    public JAXBElement<RetrieveAllManagedPropertiesResponse> createRetrieveAllManagedPropertiesResponse(RetrieveAllManagedPropertiesResponse value) {
        return new JAXBElement<RetrieveAllManagedPropertiesResponse>(_RetrieveAllManagedPropertiesResponse_QNAME, RetrieveAllManagedPropertiesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAttributeRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAttributeRequest")
    public JAXBElement<RetrieveAttributeRequest> createRetrieveAttributeRequest(RetrieveAttributeRequest value) {
        return new JAXBElement<RetrieveAttributeRequest>(_RetrieveAttributeRequest_QNAME, RetrieveAttributeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveAttributeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveAttributeResponse")
    public JAXBElement<RetrieveAttributeResponse> createRetrieveAttributeResponse(RetrieveAttributeResponse value) {
        return new JAXBElement<RetrieveAttributeResponse>(_RetrieveAttributeResponse_QNAME, RetrieveAttributeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveEntityRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveEntityRequest")
    public JAXBElement<RetrieveEntityRequest> createRetrieveEntityRequest(RetrieveEntityRequest value) {
        return new JAXBElement<RetrieveEntityRequest>(_RetrieveEntityRequest_QNAME, RetrieveEntityRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveEntityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveEntityResponse")
    public JAXBElement<RetrieveEntityResponse> createRetrieveEntityResponse(RetrieveEntityResponse value) {
        return new JAXBElement<RetrieveEntityResponse>(_RetrieveEntityResponse_QNAME, RetrieveEntityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveEntityChangesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveEntityChangesRequest")
    public JAXBElement<RetrieveEntityChangesRequest> createRetrieveEntityChangesRequest(RetrieveEntityChangesRequest value) {
        return new JAXBElement<RetrieveEntityChangesRequest>(_RetrieveEntityChangesRequest_QNAME, RetrieveEntityChangesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveEntityChangesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveEntityChangesResponse")
    public JAXBElement<RetrieveEntityChangesResponse> createRetrieveEntityChangesResponse(RetrieveEntityChangesResponse value) {
        return new JAXBElement<RetrieveEntityChangesResponse>(_RetrieveEntityChangesResponse_QNAME, RetrieveEntityChangesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveRelationshipRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveRelationshipRequest")
    public JAXBElement<RetrieveRelationshipRequest> createRetrieveRelationshipRequest(RetrieveRelationshipRequest value) {
        return new JAXBElement<RetrieveRelationshipRequest>(_RetrieveRelationshipRequest_QNAME, RetrieveRelationshipRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveRelationshipResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveRelationshipResponse")
    public JAXBElement<RetrieveRelationshipResponse> createRetrieveRelationshipResponse(RetrieveRelationshipResponse value) {
        return new JAXBElement<RetrieveRelationshipResponse>(_RetrieveRelationshipResponse_QNAME, RetrieveRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveTimestampRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveTimestampRequest")
    public JAXBElement<RetrieveTimestampRequest> createRetrieveTimestampRequest(RetrieveTimestampRequest value) {
        return new JAXBElement<RetrieveTimestampRequest>(_RetrieveTimestampRequest_QNAME, RetrieveTimestampRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveTimestampResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveTimestampResponse")
    public JAXBElement<RetrieveTimestampResponse> createRetrieveTimestampResponse(RetrieveTimestampResponse value) {
        return new JAXBElement<RetrieveTimestampResponse>(_RetrieveTimestampResponse_QNAME, RetrieveTimestampResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveOptionSetRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveOptionSetRequest")
    public JAXBElement<RetrieveOptionSetRequest> createRetrieveOptionSetRequest(RetrieveOptionSetRequest value) {
        return new JAXBElement<RetrieveOptionSetRequest>(_RetrieveOptionSetRequest_QNAME, RetrieveOptionSetRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveOptionSetResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveOptionSetResponse")
    public JAXBElement<RetrieveOptionSetResponse> createRetrieveOptionSetResponse(RetrieveOptionSetResponse value) {
        return new JAXBElement<RetrieveOptionSetResponse>(_RetrieveOptionSetResponse_QNAME, RetrieveOptionSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveManagedPropertyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveManagedPropertyRequest")
    public JAXBElement<RetrieveManagedPropertyRequest> createRetrieveManagedPropertyRequest(RetrieveManagedPropertyRequest value) {
        return new JAXBElement<RetrieveManagedPropertyRequest>(_RetrieveManagedPropertyRequest_QNAME, RetrieveManagedPropertyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveManagedPropertyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveManagedPropertyResponse")
    public JAXBElement<RetrieveManagedPropertyResponse> createRetrieveManagedPropertyResponse(RetrieveManagedPropertyResponse value) {
        return new JAXBElement<RetrieveManagedPropertyResponse>(_RetrieveManagedPropertyResponse_QNAME, RetrieveManagedPropertyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveEntityKeyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveEntityKeyRequest")
    public JAXBElement<RetrieveEntityKeyRequest> createRetrieveEntityKeyRequest(RetrieveEntityKeyRequest value) {
        return new JAXBElement<RetrieveEntityKeyRequest>(_RetrieveEntityKeyRequest_QNAME, RetrieveEntityKeyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveEntityKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveEntityKeyResponse")
    public JAXBElement<RetrieveEntityKeyResponse> createRetrieveEntityKeyResponse(RetrieveEntityKeyResponse value) {
        return new JAXBElement<RetrieveEntityKeyResponse>(_RetrieveEntityKeyResponse_QNAME, RetrieveEntityKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAttributeRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateAttributeRequest")
    public JAXBElement<UpdateAttributeRequest> createUpdateAttributeRequest(UpdateAttributeRequest value) {
        return new JAXBElement<UpdateAttributeRequest>(_UpdateAttributeRequest_QNAME, UpdateAttributeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateAttributeResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateAttributeResponse")
    public JAXBElement<UpdateAttributeResponse> createUpdateAttributeResponse(UpdateAttributeResponse value) {
        return new JAXBElement<UpdateAttributeResponse>(_UpdateAttributeResponse_QNAME, UpdateAttributeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateEntityRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateEntityRequest")
    public JAXBElement<UpdateEntityRequest> createUpdateEntityRequest(UpdateEntityRequest value) {
        return new JAXBElement<UpdateEntityRequest>(_UpdateEntityRequest_QNAME, UpdateEntityRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateEntityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateEntityResponse")
    public JAXBElement<UpdateEntityResponse> createUpdateEntityResponse(UpdateEntityResponse value) {
        return new JAXBElement<UpdateEntityResponse>(_UpdateEntityResponse_QNAME, UpdateEntityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateOptionValueRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateOptionValueRequest")
    public JAXBElement<UpdateOptionValueRequest> createUpdateOptionValueRequest(UpdateOptionValueRequest value) {
        return new JAXBElement<UpdateOptionValueRequest>(_UpdateOptionValueRequest_QNAME, UpdateOptionValueRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateOptionValueResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateOptionValueResponse")
    public JAXBElement<UpdateOptionValueResponse> createUpdateOptionValueResponse(UpdateOptionValueResponse value) {
        return new JAXBElement<UpdateOptionValueResponse>(_UpdateOptionValueResponse_QNAME, UpdateOptionValueResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateStateValueRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateStateValueRequest")
    public JAXBElement<UpdateStateValueRequest> createUpdateStateValueRequest(UpdateStateValueRequest value) {
        return new JAXBElement<UpdateStateValueRequest>(_UpdateStateValueRequest_QNAME, UpdateStateValueRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateStateValueResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateStateValueResponse")
    public JAXBElement<UpdateStateValueResponse> createUpdateStateValueResponse(UpdateStateValueResponse value) {
        return new JAXBElement<UpdateStateValueResponse>(_UpdateStateValueResponse_QNAME, UpdateStateValueResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateRelationshipRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateRelationshipRequest")
    public JAXBElement<UpdateRelationshipRequest> createUpdateRelationshipRequest(UpdateRelationshipRequest value) {
        return new JAXBElement<UpdateRelationshipRequest>(_UpdateRelationshipRequest_QNAME, UpdateRelationshipRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateRelationshipResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateRelationshipResponse")
    public JAXBElement<UpdateRelationshipResponse> createUpdateRelationshipResponse(UpdateRelationshipResponse value) {
        return new JAXBElement<UpdateRelationshipResponse>(_UpdateRelationshipResponse_QNAME, UpdateRelationshipResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateOptionSetRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateOptionSetRequest")
    public JAXBElement<UpdateOptionSetRequest> createUpdateOptionSetRequest(UpdateOptionSetRequest value) {
        return new JAXBElement<UpdateOptionSetRequest>(_UpdateOptionSetRequest_QNAME, UpdateOptionSetRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateOptionSetResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "UpdateOptionSetResponse")
    public JAXBElement<UpdateOptionSetResponse> createUpdateOptionSetResponse(UpdateOptionSetResponse value) {
        return new JAXBElement<UpdateOptionSetResponse>(_UpdateOptionSetResponse_QNAME, UpdateOptionSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssociateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AssociateRequest")
    public JAXBElement<AssociateRequest> createAssociateRequest(AssociateRequest value) {
        return new JAXBElement<AssociateRequest>(_AssociateRequest_QNAME, AssociateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AssociateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "AssociateResponse")
    public JAXBElement<AssociateResponse> createAssociateResponse(AssociateResponse value) {
        return new JAXBElement<AssociateResponse>(_AssociateResponse_QNAME, AssociateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisassociateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DisassociateRequest")
    public JAXBElement<DisassociateRequest> createDisassociateRequest(DisassociateRequest value) {
        return new JAXBElement<DisassociateRequest>(_DisassociateRequest_QNAME, DisassociateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DisassociateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "DisassociateResponse")
    public JAXBElement<DisassociateResponse> createDisassociateResponse(DisassociateResponse value) {
        return new JAXBElement<DisassociateResponse>(_DisassociateResponse_QNAME, DisassociateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDataEncryptionActiveRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "IsDataEncryptionActiveRequest")
    public JAXBElement<IsDataEncryptionActiveRequest> createIsDataEncryptionActiveRequest(IsDataEncryptionActiveRequest value) {
        return new JAXBElement<IsDataEncryptionActiveRequest>(_IsDataEncryptionActiveRequest_QNAME, IsDataEncryptionActiveRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsDataEncryptionActiveResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "IsDataEncryptionActiveResponse")
    public JAXBElement<IsDataEncryptionActiveResponse> createIsDataEncryptionActiveResponse(IsDataEncryptionActiveResponse value) {
        return new JAXBElement<IsDataEncryptionActiveResponse>(_IsDataEncryptionActiveResponse_QNAME, IsDataEncryptionActiveResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveDataEncryptionKeyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveDataEncryptionKeyRequest")
    public JAXBElement<RetrieveDataEncryptionKeyRequest> createRetrieveDataEncryptionKeyRequest(RetrieveDataEncryptionKeyRequest value) {
        return new JAXBElement<RetrieveDataEncryptionKeyRequest>(_RetrieveDataEncryptionKeyRequest_QNAME, RetrieveDataEncryptionKeyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveDataEncryptionKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveDataEncryptionKeyResponse")
    public JAXBElement<RetrieveDataEncryptionKeyResponse> createRetrieveDataEncryptionKeyResponse(RetrieveDataEncryptionKeyResponse value) {
        return new JAXBElement<RetrieveDataEncryptionKeyResponse>(_RetrieveDataEncryptionKeyResponse_QNAME, RetrieveDataEncryptionKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetDataEncryptionKeyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "SetDataEncryptionKeyRequest")
    public JAXBElement<SetDataEncryptionKeyRequest> createSetDataEncryptionKeyRequest(SetDataEncryptionKeyRequest value) {
        return new JAXBElement<SetDataEncryptionKeyRequest>(_SetDataEncryptionKeyRequest_QNAME, SetDataEncryptionKeyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetDataEncryptionKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "SetDataEncryptionKeyResponse")
    public JAXBElement<SetDataEncryptionKeyResponse> createSetDataEncryptionKeyResponse(SetDataEncryptionKeyResponse value) {
        return new JAXBElement<SetDataEncryptionKeyResponse>(_SetDataEncryptionKeyResponse_QNAME, SetDataEncryptionKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RetrieveMetadataChangesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "RetrieveMetadataChangesRequest")
    public JAXBElement<RetrieveMetadataChangesRequest> createRetrieveMetadataChangesRequest(RetrieveMetadataChangesRequest value) {
        // This request is wrapped in the same way as the others. Its matching response wrapper is
        // the first element factory in the class, not the one next to it.
        return new JAXBElement<RetrieveMetadataChangesRequest>(_RetrieveMetadataChangesRequest_QNAME, RetrieveMetadataChangesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReactivateEntityKeyRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ReactivateEntityKeyRequest")
    public JAXBElement<ReactivateEntityKeyRequest> createReactivateEntityKeyRequest(ReactivateEntityKeyRequest value) {
        return new JAXBElement<ReactivateEntityKeyRequest>(_ReactivateEntityKeyRequest_QNAME, ReactivateEntityKeyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReactivateEntityKeyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "ReactivateEntityKeyResponse")
    public JAXBElement<ReactivateEntityKeyResponse> createReactivateEntityKeyResponse(ReactivateEntityKeyResponse value) {
        return new JAXBElement<ReactivateEntityKeyResponse>(_ReactivateEntityKeyResponse_QNAME, ReactivateEntityKeyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CanBeReferencedRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CanBeReferencedRequest")
    public JAXBElement<CanBeReferencedRequest> createCanBeReferencedRequest(CanBeReferencedRequest value) {
        return new JAXBElement<CanBeReferencedRequest>(_CanBeReferencedRequest_QNAME, CanBeReferencedRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CanBeReferencedResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/xrm/2011/Contracts", name = "CanBeReferencedResponse")
    public JAXBElement<CanBeReferencedResponse> createCanBeReferencedResponse(CanBeReferencedResponse value) {
        return new JAXBElement<CanBeReferencedResponse>(_CanBeReferencedResponse_QNAME, CanBeReferencedResponse.class, null, value);
    }

}
