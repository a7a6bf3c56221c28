/*
 * Registry that JAXB reads when building a context for this package, offering a create method for
 * each listed type. Every method only constructs a new object with its fields at their defaults;
 * for example, an ArrayOfRolePrivilege holds a null list until getRolePrivileges() first creates
 * it. The factory keeps no state, so one instance can be shared and its methods called in any
 * order. Callers fill each returned object through its setters before marshalling it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ArrayOfAccessRights createArrayOfAccessRights() {
    return new ArrayOfAccessRights();
  }

  /**
   * The outer list of this wrapper starts null; getArrayOfTimeInfos() creates it on first call, so
   * inner lists are added through that getter.
   */
  public ArrayOfArrayOfTimeInfo createArrayOfArrayOfTimeInfo() {
    return new ArrayOfArrayOfTimeInfo();
  }

  public ArrayOfAttributeMapping createArrayOfAttributeMapping() {
    return new ArrayOfAttributeMapping();
  }

  public ArrayOfAttributePrivilege createArrayOfAttributePrivilege() {
    return new ArrayOfAttributePrivilege();
  }

  public ArrayOfAuditDetail createArrayOfAuditDetail() {
    return new ArrayOfAuditDetail();
  }

  public ArrayOfAuditDetailCollection createArrayOfAuditDetailCollection() {
    return new ArrayOfAuditDetailCollection();
  }

  public ArrayOfAuditPartitionDetail createArrayOfAuditPartitionDetail() {
    return new ArrayOfAuditPartitionDetail();
  }

  public ArrayOfAuditPartitionDetailCollection createArrayOfAuditPartitionDetailCollection() {
    return new ArrayOfAuditPartitionDetailCollection();
  }

  public ArrayOfBulkOperationSource createArrayOfBulkOperationSource() {
    return new ArrayOfBulkOperationSource();
  }

  public ArrayOfBusinessNotification createArrayOfBusinessNotification() {
    return new ArrayOfBusinessNotification();
  }

  public ArrayOfCacheItem createArrayOfCacheItem() {
    return new ArrayOfCacheItem();
  }

  public ArrayOfComponentDetail createArrayOfComponentDetail() {
    return new ArrayOfComponentDetail();
  }

  public ArrayOfConstraintRelation createArrayOfConstraintRelation() {
    return new ArrayOfConstraintRelation();
  }

  public ArrayOfEntitySource createArrayOfEntitySource() {
    return new ArrayOfEntitySource();
  }

  public ArrayOfErrorInfo createArrayOfErrorInfo() {
    return new ArrayOfErrorInfo();
  }

  public ArrayOfFaultType createArrayOfFaultType() {
    return new ArrayOfFaultType();
  }

  public ArrayOfInputArgumentCollection createArrayOfInputArgumentCollection() {
    return new ArrayOfInputArgumentCollection();
  }

  public ArrayOfMailboxTrackingFolderMapping createArrayOfMailboxTrackingFolderMapping() {
    return new ArrayOfMailboxTrackingFolderMapping();
  }

  public ArrayOfMissingComponent createArrayOfMissingComponent() {
    return new ArrayOfMissingComponent();
  }

  public ArrayOfObjectiveRelation createArrayOfObjectiveRelation() {
    return new ArrayOfObjectiveRelation();
  }

  public ArrayOfOrganizationResources createArrayOfOrganizationResources() {
    return new ArrayOfOrganizationResources();
  }

  public ArrayOfPrincipalAccess createArrayOfPrincipalAccess() {
    return new ArrayOfPrincipalAccess();
  }

  /**
   * Returns a wrapper with no privileges; reading getRolePrivileges() yields an empty list, which
   * marshals to no RolePrivilege elements.
   */
  public ArrayOfRolePrivilege createArrayOfRolePrivilege() {
    return new ArrayOfRolePrivilege();
  }

  public ArrayOfTargetFieldType createArrayOfTargetFieldType() {
    return new ArrayOfTargetFieldType();
  }

  public ArrayOfTimeCode createArrayOfTimeCode() {
    return new ArrayOfTimeCode();
  }

  public ArrayOfTimeInfo createArrayOfTimeInfo() {
    return new ArrayOfTimeInfo();
  }

  public ArrayOfTraceInfo createArrayOfTraceInfo() {
    return new ArrayOfTraceInfo();
  }

  public ArrayOfUserAccessAuditDetail createArrayOfUserAccessAuditDetail() {
    return new ArrayOfUserAccessAuditDetail();
  }

  /**
   * Starts with no results; add them through getValidationResults(), which returns the live list.
   */
  public ArrayOfValidationResult createArrayOfValidationResult() {
    return new ArrayOfValidationResult();
  }

  /**
   * Returns an audit detail subclass with NewValue and OldValue both null; marshalled unchanged,
   * each becomes a nil element.
   */
  public AttributeAuditDetail createAttributeAuditDetail() {
    return new AttributeAuditDetail();
  }

  /**
   * Returns the base audit detail type; AttributeAuditDetail, RelationshipAuditDetail and
   * RolePrivilegeAuditDetail extend it with their own fields.
   */
  public AuditDetail createAuditDetail() {
    return new AuditDetail();
  }

  /**
   * TotalRecordCount is an int, so a fresh collection reports 0 records, and MoreRecords stays
   * null until set.
   */
  public AuditDetailCollection createAuditDetailCollection() {
    return new AuditDetailCollection();
  }

  /**
   * PartitionNumber starts null and would marshal as a nil element.
   */
  public AuditPartitionDetail createAuditPartitionDetail() {
    return new AuditPartitionDetail();
  }

  public AuditPartitionDetailCollection createAuditPartitionDetailCollection() {
    return new AuditPartitionDetailCollection();
  }

  public BusinessNotification createBusinessNotification() {
    return new BusinessNotification();
  }

  public CacheItem createCacheItem() {
    return new CacheItem();
  }

  public ComponentDetail createComponentDetail() {
    return new ComponentDetail();
  }

  /**
   * Both Constraints and ObjectId start null.
   */
  public ConstraintRelation createConstraintRelation() {
    return new ConstraintRelation();
  }

  public ErrorInfo createErrorInfo() {
    return new ErrorInfo();
  }

  public ExtensionDataObject createExtensionDataObject() {
    return new ExtensionDataObject();
  }

  public InputArgumentCollection createInputArgumentCollection() {
    return new InputArgumentCollection();
  }

  public MissingComponent createMissingComponent() {
    return new MissingComponent();
  }

  public ObjectiveRelation createObjectiveRelation() {
    return new ObjectiveRelation();
  }

  public OrganizationResources createOrganizationResources() {
    return new OrganizationResources();
  }

  /**
   * AccessMask starts null rather than AccessRights.NONE, so set it explicitly when no rights are
   * meant.
   */
  public PrincipalAccess createPrincipalAccess() {
    return new PrincipalAccess();
  }

  public QueryByEntityNameDictionary createQueryByEntityNameDictionary() {
    return new QueryByEntityNameDictionary();
  }

  public RelationshipAuditDetail createRelationshipAuditDetail() {
    return new RelationshipAuditDetail();
  }

  public ResourceInfo createResourceInfo() {
    return new ResourceInfo();
  }

  /**
   * Depth and PrivilegeId start null; this is the element type collected by ArrayOfRolePrivilege.
   */
  public RolePrivilege createRolePrivilege() {
    return new RolePrivilege();
  }

  /**
   * NewRolePrivileges starts null, not as an empty wrapper, so callers must create and set an
   * ArrayOfRolePrivilege before adding privileges.
   */
  public RolePrivilegeAuditDetail createRolePrivilegeAuditDetail() {
    return new RolePrivilegeAuditDetail();
  }

  public SearchResults createSearchResults() {
    return new SearchResults();
  }

  public ShareAuditDetail createShareAuditDetail() {
    return new ShareAuditDetail();
  }

  public TimeInfo createTimeInfo() {
    return new TimeInfo();
  }

  public TraceInfo createTraceInfo() {
    return new TraceInfo();
  }

  public UserAccessAuditDetail createUserAccessAuditDetail() {
    return new UserAccessAuditDetail();
  }

  /**
   * Returns an empty ValidationResult, the element type collected by ArrayOfValidationResult.
   */
  public ValidationResult createValidationResult() {
    return new ValidationResult();
  }
}
