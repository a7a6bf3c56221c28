/*
 * Holds the properties of one SharePoint list as a mutable data object, with nested structures
 * kept as untyped string-keyed maps and a few properties as enum-like types. Instances are built
 * empty and filled through setters, built in one step through the all-arguments constructor, or
 * cloned from another list by the copy constructor, which swaps in a new metadata map and keeps
 * every other value. Getters and setters pass references straight through, so a map read from one
 * instance is the same object that the instance holds. equals and hashCode cover every field, so
 * two instances match only when all properties match.
 */
package com.garletia.connectors.sharepoint.api;

import java.util.Map;
import java.util.Objects;

/**
 * No method here validates input: every field may be null, strings are stored without parsing, and
 * numbers carry no range checks, so callers must handle missing values themselves.
 */
public class SharepointList {

  /**
   * Compared with String.equals, so an id differing only in letter case or surrounding spaces
   * makes two lists unequal.
   */
  private String id;
  private String title;
  /**
   * Compared by reference (==) in equals, unlike the string, number and map fields, which go
   * through Objects.equals.
   */
  private SharepointListBaseTemplate baseTemplate;
  private String description;
  /**
   * The only field the copy constructor does not take from its source; it takes the caller's
   * transformedMetadata map instead.
   */
  private Map<String, Object> metadata;
  /**
   * Map-typed fields hold nested structures as Map<String, Object>; the values are untyped, so
   * readers must cast them and get a ClassCastException if the runtime type differs from what they
   * expect.
   */
  private Map<String, Object> rootFolder;
  private Boolean allowContentTypes;
  /**
   * Boxed, so null stands for an absent value; unboxing it to int throws NullPointerException.
   */
  private Integer baseType;
  private Map<String, Object> contentTypes;
  private Boolean contentTypesEnabled;
  /**
   * Kept as raw text and never parsed, so equals compares the characters: the same moment written
   * in two formats counts as different.
   */
  private String created;
  private String defaultContentApprovalWorkflowId;
  private String defaultDisplayFormUrl;
  private String defaultEditFormUrl;
  private String defaultNewFormUrl;
  private Map<String, Object> defaultView;
  /**
   * Like baseTemplate, compared with == in equals.
   */
  private SharepointListDirection direction;
  private String documentTemplateUrl;
  /**
   * The third field compared with == in equals rather than Objects.equals.
   */
  private SharepointDraftVisibilityType draftVersionVisibility;
  private Boolean enableAttachments;
  private Boolean enableFolderCreation;
  private Boolean enableMinorVersions;
  private Boolean enableModeration;
  private Boolean enableVersioning;
  private String entityTypeName;
  private Map<String, Object> eventReceivers;
  private Map<String, Object> fields;
  private Map<String, Object> firstUniqueAncestorSecurableObject;
  private Map<String, Object> forms;
  private Boolean forceCheckout;
  private Boolean hasExternalDataSource;
  private Boolean hidden;
  private String imageUrl;
  private Map<String, Object> informationRightsManagementSettings;
  private Boolean irmEnabled;
  private Boolean irmExpire;
  private Boolean irmReject;
  private Boolean isApplicationList;
  private Boolean isCatalog;
  private Boolean isPrivate;
  /**
   * Stored independently of items: setItemCount leaves the items map alone and setItems leaves
   * this count alone, so the two can disagree.
   */
  private Integer itemCount;
  private Map<String, Object> items;
  /**
   * Both item dates are plain strings, handled exactly like created.
   */
  private String lastItemDeletedDate;
  private String lastItemModifiedDate;
  private String listItemEntityTypeFullName;
  private Boolean multipleDataList;
  private Boolean noCrawl;
  private Boolean onQuickLaunch;
  private Map<String, Object> parentWeb;
  private String parentWebUrl;
  private Map<String, Object> roleAssignments;
  private Boolean serverTemplateCanCreateFolders;
  private String templateFeatureId;
  private Map<String, Object> userCustomActions;
  private String validationFormula;
  private String validationMessage;
  private Map<String, Object> views;
  private Map<String, Object> workflowAssociations;
  private Map<String, Object> creatablesInfo;
  private Map<String, Object> descriptionResource;
  private Map<String, Object> titleResource;
  private Boolean crawlNonDefaultViews;
  /**
   * Neither version limit is checked against zero, negatives or the other limit; any Integer or
   * null is accepted.
   */
  private Integer majorVersionLimit;
  private Integer majorWithMinorVersionsLimit;
  private Boolean parserDisabled;

  /**
   * Leaves every field null; two instances built this way are equal under equals and share a hash
   * code, since Objects.equals(null, null) is true.
   */
  public SharepointList() {}

  /**
   * Throws NullPointerException when sharepointList is null, because its first getter call is made
   * on it. transformedMetadata may be null and is stored as given. The copy is shallow: every map
   * and object comes from the source's getters, which return the source's own references, so
   * changing a nested map through one instance changes it for the other too.
   */
  public SharepointList(Map<String, Object> transformedMetadata, SharepointList sharepointList) {
    // Arguments are positional and must follow the all-arguments constructor's parameter order
    // exactly; neighbours of the same type, such as defaultDisplayFormUrl and defaultEditFormUrl,
    // would compile silently if swapped and put values in the wrong fields. Only the fifth
    // argument differs from a plain clone.
    this(
        sharepointList.getId(),
        sharepointList.getTitle(),
        sharepointList.getBaseTemplate(),
        sharepointList.getDescription(),
        transformedMetadata,
        sharepointList.getRootFolder(),
        sharepointList.getAllowContentTypes(),
        sharepointList.getBaseType(),
        sharepointList.getContentTypes(),
        sharepointList.getContentTypesEnabled(),
        sharepointList.getCreated(),
        sharepointList.getDefaultContentApprovalWorkflowId(),
        sharepointList.getDefaultDisplayFormUrl(),
        sharepointList.getDefaultEditFormUrl(),
        sharepointList.getDefaultNewFormUrl(),
        sharepointList.getDefaultView(),
        sharepointList.getDirection(),
        sharepointList.getDocumentTemplateUrl(),
        sharepointList.getDraftVersionVisibility(),
        sharepointList.getEnableAttachments(),
        sharepointList.getEnableFolderCreation(),
        sharepointList.getEnableMinorVersions(),
        sharepointList.getEnableModeration(),
        sharepointList.getEnableVersioning(),
        sharepointList.getEntityTypeName(),
        sharepointList.getEventReceivers(),
        sharepointList.getFields(),
        sharepointList.getFirstUniqueAncestorSecurableObject(),
        sharepointList.getForms(),
        sharepointList.getForceCheckout(),
        sharepointList.getHasExternalDataSource(),
        sharepointList.getHidden(),
        sharepointList.getImageUrl(),
        sharepointList.getInformationRightsManagementSettings(),
        sharepointList.getIrmEnabled(),
        sharepointList.getIrmExpire(),
        sharepointList.getIrmReject(),
        sharepointList.getIsApplicationList(),
        sharepointList.getIsCatalog(),
        sharepointList.getIsPrivate(),
        sharepointList.getItemCount(),
        sharepointList.getItems(),
        sharepointList.getLastItemDeletedDate(),
        sharepointList.getLastItemModifiedDate(),
        sharepointList.getListItemEntityTypeFullName(),
        sharepointList.getMultipleDataList(),
        sharepointList.getNoCrawl(),
        sharepointList.getOnQuickLaunch(),
        sharepointList.getParentWeb(),
        sharepointList.getParentWebUrl(),
        sharepointList.getRoleAssignments(),
        sharepointList.getServerTemplateCanCreateFolders(),
        sharepointList.getTemplateFeatureId(),
        sharepointList.getUserCustomActions(),
        sharepointList.getValidationFormula(),
        sharepointList.getValidationMessage(),
        sharepointList.getViews(),
        sharepointList.getWorkflowAssociations(),
        sharepointList.getCreatablesInfo(),
        sharepointList.getDescriptionResource(),
        sharepointList.getTitleResource(),
        sharepointList.getCrawlNonDefaultViews(),
        sharepointList.getMajorVersionLimit(),
        sharepointList.getMajorWithMinorVersionsLimit(),
        sharepointList.getParserDisabled());
  }

  /**
   * Stores each argument by reference with no copying or checks. With this many positional
   * parameters of repeating types, any new field must be added here, in the copy constructor call,
   * in equals and in hashCode in matching positions.
   */
  public SharepointList(
      String id,
      String title,
      SharepointListBaseTemplate baseTemplate,
      String description,
      Map<String, Object> metadata,
      Map<String, Object> rootFolder,
      Boolean allowContentTypes,
      Integer baseType,
      Map<String, Object> contentTypes,
      Boolean contentTypesEnabled,
      String created,
      String defaultContentApprovalWorkflowId,
      String defaultDisplayFormUrl,
      String defaultEditFormUrl,
      String defaultNewFormUrl,
      Map<String, Object> defaultView,
      SharepointListDirection direction,
      String documentTemplateUrl,
      SharepointDraftVisibilityType draftVersionVisibility,
      Boolean enableAttachments,
      Boolean enableFolderCreation,
      Boolean enableMinorVersions,
      Boolean enableModeration,
      Boolean enableVersioning,
      String entityTypeName,
      Map<String, Object> eventReceivers,
      Map<String, Object> fields,
      Map<String, Object> firstUniqueAncestorSecurableObject,
      Map<String, Object> forms,
      Boolean forceCheckout,
      Boolean hasExternalDataSource,
      Boolean hidden,
      String imageUrl,
      Map<String, Object> informationRightsManagementSettings,
      Boolean irmEnabled,
      Boolean irmExpire,
      Boolean irmReject,
      Boolean isApplicationList,
      Boolean isCatalog,
      Boolean isPrivate,
      Integer itemCount,
      Map<String, Object> items,
      String lastItemDeletedDate,
      String lastItemModifiedDate,
      String listItemEntityTypeFullName,
      Boolean multipleDataList,
      Boolean noCrawl,
      Boolean onQuickLaunch,
      Map<String, Object> parentWeb,
      String parentWebUrl,
      Map<String, Object> roleAssignments,
      Boolean serverTemplateCanCreateFolders,
      String templateFeatureId,
      Map<String, Object> userCustomActions,
      String validationFormula,
      String validationMessage,
      Map<String, Object> views,
      Map<String, Object> workflowAssociations,
      Map<String, Object> creatablesInfo,
      Map<String, Object> descriptionResource,
      Map<String, Object> titleResource,
      Boolean crawlNonDefaultViews,
      Integer majorVersionLimit,
      Integer majorWithMinorVersionsLimit,
      Boolean parserDisabled) {
    // Each assignment keeps the caller's reference, so later changes to a passed-in map show up in
    // this instance.
    this.id = id;
    this.title = title;
    this.baseTemplate = baseTemplate;
    this.description = description;
    // The copy constructor feeds its transformedMetadata argument into this slot.
    this.metadata = metadata;
    this.rootFolder = rootFolder;
    this.allowContentTypes = allowContentTypes;
    this.baseType = baseType;
    this.contentTypes = contentTypes;
    this.contentTypesEnabled = contentTypesEnabled;
    this.created = created;
    this.defaultContentApprovalWorkflowId = defaultContentApprovalWorkflowId;
    this.defaultDisplayFormUrl = defaultDisplayFormUrl;
    this.defaultEditFormUrl = defaultEditFormUrl;
    this.defaultNewFormUrl = defaultNewFormUrl;
    this.defaultView = defaultView;
    this.direction = direction;
    this.documentTemplateUrl = documentTemplateUrl;
    this.draftVersionVisibility = draftVersionVisibility;
    this.enableAttachments = enableAttachments;
    this.enableFolderCreation = enableFolderCreation;
    this.enableMinorVersions = enableMinorVersions;
    this.enableModeration = enableModeration;
    this.enableVersioning = enableVersioning;
    this.entityTypeName = entityTypeName;
    this.eventReceivers = eventReceivers;
    this.fields = fields;
    this.firstUniqueAncestorSecurableObject = firstUniqueAncestorSecurableObject;
    this.forms = forms;
    this.forceCheckout = forceCheckout;
    this.hasExternalDataSource = hasExternalDataSource;
    this.hidden = hidden;
    this.imageUrl = imageUrl;
    this.informationRightsManagementSettings = informationRightsManagementSettings;
    this.irmEnabled = irmEnabled;
    this.irmExpire = irmExpire;
    this.irmReject = irmReject;
    this.isApplicationList = isApplicationList;
    this.isCatalog = isCatalog;
    this.isPrivate = isPrivate;
    this.itemCount = itemCount;
    this.items = items;
    this.lastItemDeletedDate = lastItemDeletedDate;
    this.lastItemModifiedDate = lastItemModifiedDate;
    this.listItemEntityTypeFullName = listItemEntityTypeFullName;
    this.multipleDataList = multipleDataList;
    this.noCrawl = noCrawl;
    this.onQuickLaunch = onQuickLaunch;
    this.parentWeb = parentWeb;
    this.parentWebUrl = parentWebUrl;
    this.roleAssignments = roleAssignments;
    this.serverTemplateCanCreateFolders = serverTemplateCanCreateFolders;
    this.templateFeatureId = templateFeatureId;
    this.userCustomActions = userCustomActions;
    this.validationFormula = validationFormula;
    this.validationMessage = validationMessage;
    this.views = views;
    this.workflowAssociations = workflowAssociations;
    this.creatablesInfo = creatablesInfo;
    this.descriptionResource = descriptionResource;
    this.titleResource = titleResource;
    this.crawlNonDefaultViews = crawlNonDefaultViews;
    this.majorVersionLimit = majorVersionLimit;
    this.majorWithMinorVersionsLimit = majorWithMinorVersionsLimit;
    this.parserDisabled = parserDisabled;
  }

  /**
   * Returns the stored string as is, possibly null.
   */
  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns the stored reference, which equals compares by identity.
   */
  public SharepointListBaseTemplate getBaseTemplate() {
    return baseTemplate;
  }

  /**
   * Returns the live map, not a copy: putting entries into it changes this list and its hash code.
   */
  public Map<String, Object> getMetadata() {
    return metadata;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Like every map getter, hands out the stored map itself.
   */
  public Map<String, Object> getRootFolder() {
    return rootFolder;
  }

  /**
   * Boolean getters return null when the value was never set; an if
   * (list.getContentTypesEnabled()) then throws NullPointerException while unboxing.
   */
  public Boolean getContentTypesEnabled() {
    return contentTypesEnabled;
  }

  public String getDefaultContentApprovalWorkflowId() {
    return defaultContentApprovalWorkflowId;
  }

  public String getDefaultDisplayFormUrl() {
    return defaultDisplayFormUrl;
  }

  public String getDefaultEditFormUrl() {
    return defaultEditFormUrl;
  }

  public String getDefaultNewFormUrl() {
    return defaultNewFormUrl;
  }

  public SharepointListDirection getDirection() {
    return direction;
  }

  public String getDocumentTemplateUrl() {
    return documentTemplateUrl;
  }

  /**
   * Returns the stored reference, which equals compares with ==.
   */
  public SharepointDraftVisibilityType getDraftVersionVisibility() {
    return draftVersionVisibility;
  }

  public Boolean getEnableAttachments() {
    return enableAttachments;
  }

  public Boolean getEnableFolderCreation() {
    return enableFolderCreation;
  }

  public Boolean getEnableMinorVersions() {
    return enableMinorVersions;
  }

  public Boolean getEnableModeration() {
    return enableModeration;
  }

  public Boolean getEnableVersioning() {
    return enableVersioning;
  }

  public Boolean getForceCheckout() {
    return forceCheckout;
  }

  /**
   * May be null, which is neither true nor false; callers that treat null as false must write
   * Boolean.TRUE.equals(list.getHidden()).
   */
  public Boolean getHidden() {
    return hidden;
  }

  public Boolean getIrmEnabled() {
    return irmEnabled;
  }

  public Boolean getIrmExpire() {
    return irmExpire;
  }

  public Boolean getIrmReject() {
    return irmReject;
  }

  public Boolean getIsApplicationList() {
    return isApplicationList;
  }

  /**
   * Returns the text as stored; sorting these strings orders them by characters, not by time.
   */
  public String getLastItemModifiedDate() {
    return lastItemModifiedDate;
  }

  public Boolean getMultipleDataList() {
    return multipleDataList;
  }

  public Boolean getNoCrawl() {
    return noCrawl;
  }

  public Boolean getOnQuickLaunch() {
    return onQuickLaunch;
  }

  public String getValidationFormula() {
    return validationFormula;
  }

  public String getValidationMessage() {
    return validationMessage;
  }

  public Boolean getAllowContentTypes() {
    return allowContentTypes;
  }

  /**
   * May be null; comparing it to an int with == unboxes it and throws NullPointerException when
   * null.
   */
  public Integer getBaseType() {
    return baseType;
  }

  public Map<String, Object> getContentTypes() {
    return contentTypes;
  }

  public String getCreated() {
    return created;
  }

  public Map<String, Object> getDefaultView() {
    return defaultView;
  }

  public String getEntityTypeName() {
    return entityTypeName;
  }

  public Map<String, Object> getEventReceivers() {
    return eventReceivers;
  }

  public Map<String, Object> getFields() {
    return fields;
  }

  public Map<String, Object> getFirstUniqueAncestorSecurableObject() {
    return firstUniqueAncestorSecurableObject;
  }

  public Map<String, Object> getForms() {
    return forms;
  }

  public Boolean getHasExternalDataSource() {
    return hasExternalDataSource;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public Map<String, Object> getInformationRightsManagementSettings() {
    return informationRightsManagementSettings;
  }

  public Boolean getIsCatalog() {
    return isCatalog;
  }

  public Boolean getIsPrivate() {
    return isPrivate;
  }

  /**
   * Returns the stored count, which may not match the size of getItems.
   */
  public Integer getItemCount() {
    return itemCount;
  }

  /**
   * Returns the live items map shared with any copy made from this instance.
   */
  public Map<String, Object> getItems() {
    return items;
  }

  public String getLastItemDeletedDate() {
    return lastItemDeletedDate;
  }

  public String getListItemEntityTypeFullName() {
    return listItemEntityTypeFullName;
  }

  public Map<String, Object> getParentWeb() {
    return parentWeb;
  }

  public String getParentWebUrl() {
    return parentWebUrl;
  }

  public Map<String, Object> getRoleAssignments() {
    return roleAssignments;
  }

  public Boolean getServerTemplateCanCreateFolders() {
    return serverTemplateCanCreateFolders;
  }

  public String getTemplateFeatureId() {
    return templateFeatureId;
  }

  public Map<String, Object> getUserCustomActions() {
    return userCustomActions;
  }

  public Map<String, Object> getViews() {
    return views;
  }

  public Map<String, Object> getWorkflowAssociations() {
    return workflowAssociations;
  }

  public Map<String, Object> getCreatablesInfo() {
    return creatablesInfo;
  }

  public Map<String, Object> getDescriptionResource() {
    return descriptionResource;
  }

  public Map<String, Object> getTitleResource() {
    return titleResource;
  }

  public Boolean getCrawlNonDefaultViews() {
    return crawlNonDefaultViews;
  }

  public Integer getMajorVersionLimit() {
    return majorVersionLimit;
  }

  public Integer getMajorWithMinorVersionsLimit() {
    return majorWithMinorVersionsLimit;
  }

  public Boolean getParserDisabled() {
    return parserDisabled;
  }

  /**
   * Changing any field after the instance is used as a HashMap key or put in a HashSet changes its
   * hash code, so the collection may no longer find it.
   */
  public void setId(String id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setBaseTemplate(SharepointListBaseTemplate baseTemplate) {
    this.baseTemplate = baseTemplate;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stores the map reference directly; later edits by the caller show up here.
   */
  public void setMetadata(Map<String, Object> metadata) {
    this.metadata = metadata;
  }

  public void setRootFolder(Map<String, Object> rootFolder) {
    this.rootFolder = rootFolder;
  }

  public void setAllowContentTypes(Boolean allowContentTypes) {
    this.allowContentTypes = allowContentTypes;
  }

  public void setBaseType(Integer baseType) {
    this.baseType = baseType;
  }

  public void setContentTypes(Map<String, Object> contentTypes) {
    this.contentTypes = contentTypes;
  }

  public void setContentTypesEnabled(Boolean contentTypesEnabled) {
    this.contentTypesEnabled = contentTypesEnabled;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public void setDefaultContentApprovalWorkflowId(String defaultContentApprovalWorkflowId) {
    this.defaultContentApprovalWorkflowId = defaultContentApprovalWorkflowId;
  }

  public void setDefaultDisplayFormUrl(String defaultDisplayFormUrl) {
    this.defaultDisplayFormUrl = defaultDisplayFormUrl;
  }

  public void setDefaultEditFormUrl(String defaultEditFormUrl) {
    this.defaultEditFormUrl = defaultEditFormUrl;
  }

  public void setDefaultNewFormUrl(String defaultNewFormUrl) {
    this.defaultNewFormUrl = defaultNewFormUrl;
  }

  public void setDefaultView(Map<String, Object> defaultView) {
    this.defaultView = defaultView;
  }

  public void setDirection(SharepointListDirection direction) {
    this.direction = direction;
  }

  public void setDocumentTemplateUrl(String documentTemplateUrl) {
    this.documentTemplateUrl = documentTemplateUrl;
  }

  public void setDraftVersionVisibility(SharepointDraftVisibilityType draftVersionVisibility) {
    this.draftVersionVisibility = draftVersionVisibility;
  }

  public void setEnableAttachments(Boolean enableAttachments) {
    this.enableAttachments = enableAttachments;
  }

  public void setEnableFolderCreation(Boolean enableFolderCreation) {
    this.enableFolderCreation = enableFolderCreation;
  }

  public void setEnableMinorVersions(Boolean enableMinorVersions) {
    this.enableMinorVersions = enableMinorVersions;
  }

  public void setEnableModeration(Boolean enableModeration) {
    this.enableModeration = enableModeration;
  }

  public void setEnableVersioning(Boolean enableVersioning) {
    this.enableVersioning = enableVersioning;
  }

  public void setEntityTypeName(String entityTypeName) {
    this.entityTypeName = entityTypeName;
  }

  public void setEventReceivers(Map<String, Object> eventReceivers) {
    this.eventReceivers = eventReceivers;
  }

  public void setFields(Map<String, Object> fields) {
    this.fields = fields;
  }

  public void setFirstUniqueAncestorSecurableObject(Map<String, Object> firstUniqueAncestorSecurableObject) {
    this.firstUniqueAncestorSecurableObject = firstUniqueAncestorSecurableObject;
  }

  public void setForms(Map<String, Object> forms) {
    this.forms = forms;
  }

  public void setForceCheckout(Boolean forceCheckout) {
    this.forceCheckout = forceCheckout;
  }

  public void setHasExternalDataSource(Boolean hasExternalDataSource) {
    this.hasExternalDataSource = hasExternalDataSource;
  }

  public void setHidden(Boolean hidden) {
    this.hidden = hidden;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setInformationRightsManagementSettings(Map<String, Object> informationRightsManagementSettings) {
    this.informationRightsManagementSettings = informationRightsManagementSettings;
  }

  public void setIrmEnabled(Boolean irmEnabled) {
    this.irmEnabled = irmEnabled;
  }

  public void setIrmExpire(Boolean irmExpire) {
    this.irmExpire = irmExpire;
  }

  public void setIrmReject(Boolean irmReject) {
    this.irmReject = irmReject;
  }

  /**
   * Accepts null or negative values without complaint and leaves items untouched.
   */
  public void setItemCount(Integer itemCount) {
    this.itemCount = itemCount;
  }

  /**
   * Replaces the reference only; itemCount keeps its old value.
   */
  public void setItems(Map<String, Object> items) {
    this.items = items;
  }

  public void setLastItemDeletedDate(String lastItemDeletedDate) {
    this.lastItemDeletedDate = lastItemDeletedDate;
  }

  public void setLastItemModifiedDate(String lastItemModifiedDate) {
    this.lastItemModifiedDate = lastItemModifiedDate;
  }

  public void setListItemEntityTypeFullName(String listItemEntityTypeFullName) {
    this.listItemEntityTypeFullName = listItemEntityTypeFullName;
  }

  public void setMultipleDataList(Boolean multipleDataList) {
    this.multipleDataList = multipleDataList;
  }

  public void setNoCrawl(Boolean noCrawl) {
    this.noCrawl = noCrawl;
  }

  public void setOnQuickLaunch(Boolean onQuickLaunch) {
    this.onQuickLaunch = onQuickLaunch;
  }

  public void setParentWeb(Map<String, Object> parentWeb) {
    this.parentWeb = parentWeb;
  }

  public void setParentWebUrl(String parentWebUrl) {
    this.parentWebUrl = parentWebUrl;
  }

  public void setRoleAssignments(Map<String, Object> roleAssignments) {
    this.roleAssignments = roleAssignments;
  }

  public void setServerTemplateCanCreateFolders(Boolean serverTemplateCanCreateFolders) {
    this.serverTemplateCanCreateFolders = serverTemplateCanCreateFolders;
  }

  public void setTemplateFeatureId(String templateFeatureId) {
    this.templateFeatureId = templateFeatureId;
  }

  public void setUserCustomActions(Map<String, Object> userCustomActions) {
    this.userCustomActions = userCustomActions;
  }

  public void setValidationFormula(String validationFormula) {
    this.validationFormula = validationFormula;
  }

  public void setValidationMessage(String validationMessage) {
    this.validationMessage = validationMessage;
  }

  public void setViews(Map<String, Object> views) {
    this.views = views;
  }

  public void setWorkflowAssociations(Map<String, Object> workflowAssociations) {
    this.workflowAssociations = workflowAssociations;
  }

  public void setCreatablesInfo(Map<String, Object> creatablesInfo) {
    this.creatablesInfo = creatablesInfo;
  }

  public void setDescriptionResource(Map<String, Object> descriptionResource) {
    this.descriptionResource = descriptionResource;
  }

  public void setTitleResource(Map<String, Object> titleResource) {
    this.titleResource = titleResource;
  }

  public void setCrawlNonDefaultViews(Boolean crawlNonDefaultViews) {
    this.crawlNonDefaultViews = crawlNonDefaultViews;
  }

  public void setMajorVersionLimit(Integer majorVersionLimit) {
    this.majorVersionLimit = majorVersionLimit;
  }

  public void setMajorWithMinorVersionsLimit(Integer majorWithMinorVersionsLimit) {
    this.majorWithMinorVersionsLimit = majorWithMinorVersionsLimit;
  }

  public void setParserDisabled(Boolean parserDisabled) {
    this.parserDisabled = parserDisabled;
  }

  /**
   * The setters for the three is-prefixed flags sit at the end; they pair with
   * getIsApplicationList, getIsCatalog and getIsPrivate.
   */
  public void setIsApplicationList(Boolean isApplicationList) {
    this.isApplicationList = isApplicationList;
  }

  public void setIsCatalog(Boolean isCatalog) {
    this.isCatalog = isCatalog;
  }

  /**
   * Like the other Boolean setters, accepts null.
   */
  public void setIsPrivate(Boolean isPrivate) {
    this.isPrivate = isPrivate;
  }

  /**
   * Compares every field, so two lists with the same id but, say, different itemCount values (5
   * and 6) are unequal.
   */
  @Override
  public boolean equals(Object o) {
    // Returns true at once for the same instance without walking the fields.
    if (this == o) return true;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // SharepointList, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) return false;
    // The cast cannot fail here, because the previous line has already confirmed that both objects
    // have the same class.
    SharepointList that = (SharepointList) o;
    // The chain stops at the first mismatch. Maps match when they hold equal entries, whatever
    // their implementation, and boxed numbers and Booleans match by value; baseTemplate, direction
    // and draftVersionVisibility match only when they hold the same reference or are both null.
    return Objects.equals(id, that.id)
        && Objects.equals(title, that.title)
        && baseTemplate == that.baseTemplate
        && Objects.equals(description, that.description)
        && Objects.equals(metadata, that.metadata)
        && Objects.equals(rootFolder, that.rootFolder)
        && Objects.equals(allowContentTypes, that.allowContentTypes)
        && Objects.equals(baseType, that.baseType)
        && Objects.equals(contentTypes, that.contentTypes)
        && Objects.equals(contentTypesEnabled, that.contentTypesEnabled)
        && Objects.equals(created, that.created)
        && Objects.equals(defaultContentApprovalWorkflowId, that.defaultContentApprovalWorkflowId)
        && Objects.equals(defaultDisplayFormUrl, that.defaultDisplayFormUrl)
        && Objects.equals(defaultEditFormUrl, that.defaultEditFormUrl)
        && Objects.equals(defaultNewFormUrl, that.defaultNewFormUrl)
        && Objects.equals(defaultView, that.defaultView)
        && direction == that.direction
        && Objects.equals(documentTemplateUrl, that.documentTemplateUrl)
        && draftVersionVisibility == that.draftVersionVisibility
        && Objects.equals(enableAttachments, that.enableAttachments)
        && Objects.equals(enableFolderCreation, that.enableFolderCreation)
        && Objects.equals(enableMinorVersions, that.enableMinorVersions)
        && Objects.equals(enableModeration, that.enableModeration)
        && Objects.equals(enableVersioning, that.enableVersioning)
        && Objects.equals(entityTypeName, that.entityTypeName)
        && Objects.equals(eventReceivers, that.eventReceivers)
        && Objects.equals(fields, that.fields)
        && Objects.equals(firstUniqueAncestorSecurableObject, that.firstUniqueAncestorSecurableObject)
        && Objects.equals(forms, that.forms)
        && Objects.equals(forceCheckout, that.forceCheckout)
        && Objects.equals(hasExternalDataSource, that.hasExternalDataSource)
        && Objects.equals(hidden, that.hidden)
        && Objects.equals(imageUrl, that.imageUrl)
        && Objects.equals(informationRightsManagementSettings, that.informationRightsManagementSettings)
        && Objects.equals(irmEnabled, that.irmEnabled)
        && Objects.equals(irmExpire, that.irmExpire)
        && Objects.equals(irmReject, that.irmReject)
        && Objects.equals(isApplicationList, that.isApplicationList)
        && Objects.equals(isCatalog, that.isCatalog)
        && Objects.equals(isPrivate, that.isPrivate)
        && Objects.equals(itemCount, that.itemCount)
        && Objects.equals(items, that.items)
        && Objects.equals(lastItemDeletedDate, that.lastItemDeletedDate)
        && Objects.equals(lastItemModifiedDate, that.lastItemModifiedDate)
        && Objects.equals(listItemEntityTypeFullName, that.listItemEntityTypeFullName)
        && Objects.equals(multipleDataList, that.multipleDataList)
        && Objects.equals(noCrawl, that.noCrawl)
        && Objects.equals(onQuickLaunch, that.onQuickLaunch)
        && Objects.equals(parentWeb, that.parentWeb)
        && Objects.equals(parentWebUrl, that.parentWebUrl)
        && Objects.equals(roleAssignments, that.roleAssignments)
        && Objects.equals(serverTemplateCanCreateFolders, that.serverTemplateCanCreateFolders)
        && Objects.equals(templateFeatureId, that.templateFeatureId)
        && Objects.equals(userCustomActions, that.userCustomActions)
        && Objects.equals(validationFormula, that.validationFormula)
        && Objects.equals(validationMessage, that.validationMessage)
        && Objects.equals(views, that.views)
        && Objects.equals(workflowAssociations, that.workflowAssociations)
        && Objects.equals(creatablesInfo, that.creatablesInfo)
        && Objects.equals(descriptionResource, that.descriptionResource)
        && Objects.equals(titleResource, that.titleResource)
        && Objects.equals(crawlNonDefaultViews, that.crawlNonDefaultViews)
        && Objects.equals(majorVersionLimit, that.majorVersionLimit)
        && Objects.equals(majorWithMinorVersionsLimit, that.majorWithMinorVersionsLimit)
        && Objects.equals(parserDisabled, that.parserDisabled);
  }

  /**
   * Hashes the same fields that equals compares, so equal instances get equal hash codes; for the
   * three ==-compared fields, the same reference always gives the same hash.
   */
  @Override
  public int hashCode() {
    // Objects.hash wraps its arguments in an array and combines their hash codes in order, with
    // null counting as 0; reordering the arguments changes the resulting value, and nested maps
    // are hashed by their contents on every call.
    return Objects.hash(
        id,
        title,
        baseTemplate,
        description,
        metadata,
        rootFolder,
        allowContentTypes,
        baseType,
        contentTypes,
        contentTypesEnabled,
        created,
        defaultContentApprovalWorkflowId,
        defaultDisplayFormUrl,
        defaultEditFormUrl,
        defaultNewFormUrl,
        defaultView,
        direction,
        documentTemplateUrl,
        draftVersionVisibility,
        enableAttachments,
        enableFolderCreation,
        enableMinorVersions,
        enableModeration,
        enableVersioning,
        entityTypeName,
        eventReceivers,
        fields,
        firstUniqueAncestorSecurableObject,
        forms,
        forceCheckout,
        hasExternalDataSource,
        hidden,
        imageUrl,
        informationRightsManagementSettings,
        irmEnabled,
        irmExpire,
        irmReject,
        isApplicationList,
        isCatalog,
        isPrivate,
        itemCount,
        items,
        lastItemDeletedDate,
        lastItemModifiedDate,
        listItemEntityTypeFullName,
        multipleDataList,
        noCrawl,
        onQuickLaunch,
        parentWeb,
        parentWebUrl,
        roleAssignments,
        serverTemplateCanCreateFolders,
        templateFeatureId,
        userCustomActions,
        validationFormula,
        validationMessage,
        views,
        workflowAssociations,
        creatablesInfo,
        descriptionResource,
        titleResource,
        crawlNonDefaultViews,
        majorVersionLimit,
        majorWithMinorVersionsLimit,
        parserDisabled);
  }
}
