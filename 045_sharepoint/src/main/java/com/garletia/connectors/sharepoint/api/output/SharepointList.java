/*
 * Holds a flat record of list properties (identifiers, titles, form and template URLs, text dates,
 * on/off flags, counts, version limits and nested name-to-value maps) as a mutable, serializable
 * value object. An instance can be filled three ways: field by field through the setters after the
 * no-argument constructor, all at once through the positional all-arguments constructor, or
 * through the nested SharepointListBuilder, whose build() hands its own fields to that constructor
 * in declaration order. No method validates, converts or copies anything, so every value,
 * including each map, is stored and returned as the very reference it was given. Equality, hashing
 * and toString each take in every field, so any property difference, even one nested map entry,
 * makes two instances unequal.
 */
package com.garletia.connectors.sharepoint.api.output;

import com.garletia.connectors.sharepoint.api.SharepointDraftVisibilityType;
import com.garletia.connectors.sharepoint.api.SharepointListBaseTemplate;
import com.garletia.connectors.sharepoint.api.SharepointListDirection;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a SharePoint list
 */
public final class SharepointList implements Serializable {

  /**
   * Java serialization checks this number when reading a stream back; a stream written by a class
   * carrying a different value is rejected with InvalidClassException, so it stays fixed while the
   * field set stays compatible. Serializing also needs every map implementation and every map
   * value to be Serializable, otherwise writing fails with NotSerializableException.
   */
  private static final long serialVersionUID = 899075574618440345L;

  /**
   * Held as plain text with no format check; any string, including empty or null, is accepted, and
   * equality compares it by exact characters, so an id differing only in letter case makes two
   * records unequal.
   */
  private String id;

  private String title;

  /**
   * Unlike most fields, equals compares this one with == rather than Objects.equals, so two
   * records match here only when they hold the same instance of the imported type, or both hold
   * null.
   */
  private SharepointListBaseTemplate baseTemplate;

  private String description;

  /**
   * Values are typed as Object, so readers must cast each entry themselves. The map is stored by
   * reference, which means whoever passed it in can still change it, and such a change alters this
   * record's equality and hash code after the fact.
   */
  private Map<String, Object> metadata;

  private Map<String, Object> rootFolder;

  /**
   * A Boolean wrapper rather than a primitive, so it has three states: true, false and null for
   * "never set". The same holds for every Boolean field here; code that assigns the getter result
   * to a boolean throws NullPointerException on the null case.
   */
  private Boolean allowContentTypes;

  /**
   * Integer wrapper with no range check; null means unset, and any int, including zero or
   * negative, is kept as given. Equality uses Integer.equals, so 3 matches 3 but a null on one
   * side and 0 on the other do not match.
   */
  private Integer baseType;

  private Map<String, Object> contentTypes;

  private Boolean contentTypesEnabled;

  /**
   * Kept as the raw text it arrived in, never parsed into a date type. Comparison is textual, so
   * the same moment written in two different formats makes two records unequal, and nothing here
   * checks that the text is a valid date.
   */
  private String created;

  private String defaultContentApprovalWorkflowId;

  private String defaultDisplayFormUrl;

  private String defaultEditFormUrl;

  private String defaultNewFormUrl;

  private Map<String, Object> defaultView;

  /**
   * Compared with == in equals, as with the base template and draft visibility fields, so identity
   * of the imported type's values decides the match.
   */
  private SharepointListDirection direction;

  private String documentTemplateUrl;

  /**
   * The third field equals checks by identity instead of through Objects.equals; a null here
   * equals only another null.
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

  /**
   * The field keeps the is prefix while its setter's parameter drops it, so the setter assigns
   * without this; renaming either side must keep the assignment aimed at the field and not at the
   * parameter.
   */
  private Boolean isPrivate;

  /**
   * Nothing ties this count to the size of the items map; each is set on its own. A record holding
   * itemCount 5 and an items map of 2 entries is accepted and compared as is.
   */
  private Integer itemCount;

  private Map<String, Object> items;

  /**
   * Another text date with no parsing; an empty string and null are both accepted and are treated
   * as different values by equals.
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

  /**
   * Held as text only; nothing in this class evaluates the formula or pairs it with the validation
   * message, so either may be set without the other.
   */
  private String validationFormula;

  private String validationMessage;

  private Map<String, Object> views;

  private Map<String, Object> workflowAssociations;

  private Map<String, Object> creatablesInfo;

  private Map<String, Object> descriptionResource;

  private Map<String, Object> titleResource;

  private Boolean crawlNonDefaultViews;

  /**
   * No bounds are enforced on either version limit; zero, negative values and a major-with-minor
   * limit smaller than the major limit are all stored without complaint.
   */
  private Integer majorVersionLimit;

  private Integer majorWithMinorVersionsLimit;

  private Boolean parserDisabled;

  /**
   * Gives a record whose every field is null; callers fill it afterwards through the setters, and
   * until then equals treats it as matching any other all-null record.
   */
  public SharepointList() {}

  /**
   * Parameters are positional and follow the field declaration order exactly; the builder's
   * build() depends on that order. Many neighbouring parameters share a type (runs of String,
   * Boolean or Map), so swapping two of them still compiles and silently stores values in the
   * wrong fields.
   */
  public SharepointList(String id, String title, SharepointListBaseTemplate baseTemplate, String description,
                        Map<String, Object> metadata, Map<String, Object> rootFolder, Boolean allowContentTypes,
                        Integer baseType, Map<String, Object> contentTypes, Boolean contentTypesEnabled, String created,
                        String defaultContentApprovalWorkflowId, String defaultDisplayFormUrl, String defaultEditFormUrl,
                        String defaultNewFormUrl, Map<String, Object> defaultView, SharepointListDirection direction,
                        String documentTemplateUrl, SharepointDraftVisibilityType draftVersionVisibility,
                        Boolean enableAttachments, Boolean enableFolderCreation, Boolean enableMinorVersions,
                        Boolean enableModeration, Boolean enableVersioning, String entityTypeName,
                        Map<String, Object> eventReceivers, Map<String, Object> fields,
                        Map<String, Object> firstUniqueAncestorSecurableObject, Map<String, Object> forms,
                        Boolean forceCheckout, Boolean hasExternalDataSource, Boolean hidden, String imageUrl,
                        Map<String, Object> informationRightsManagementSettings, Boolean irmEnabled, Boolean irmExpire,
                        Boolean irmReject, Boolean isApplicationList, Boolean isCatalog, Boolean isPrivate,
                        Integer itemCount, Map<String, Object> items, String lastItemDeletedDate,
                        String lastItemModifiedDate, String listItemEntityTypeFullName, Boolean multipleDataList,
                        Boolean noCrawl, Boolean onQuickLaunch, Map<String, Object> parentWeb, String parentWebUrl,
                        Map<String, Object> roleAssignments, Boolean serverTemplateCanCreateFolders,
                        String templateFeatureId, Map<String, Object> userCustomActions, String validationFormula,
                        String validationMessage, Map<String, Object> views, Map<String, Object> workflowAssociations,
                        Map<String, Object> creatablesInfo, Map<String, Object> descriptionResource,
                        Map<String, Object> titleResource, Boolean crawlNonDefaultViews, Integer majorVersionLimit,
                        Integer majorWithMinorVersionsLimit, Boolean parserDisabled) {
    // Each assignment stores the argument itself; maps are not copied, so the caller and this
    // record share the same map objects from here on.
    this.id = id;
    this.title = title;
    this.baseTemplate = baseTemplate;
    this.description = description;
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
   * Returns the stored reference directly; the getters throughout do no defaulting, so an unset
   * field comes back as null.
   */
  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public SharepointListBaseTemplate getBaseTemplate() {
    return baseTemplate;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Hands out the live map, not a copy; putting or removing entries through the returned map
   * changes this record, including its equals result and hash code.
   */
  public Map<String, Object> getMetadata() {
    return metadata;
  }

  public Map<String, Object> getRootFolder() {
    return rootFolder;
  }

  /**
   * May return null when the flag was never set; callers that need a primitive should test for
   * null before unboxing.
   */
  public Boolean getAllowContentTypes() {
    return allowContentTypes;
  }

  public Integer getBaseType() {
    return baseType;
  }

  public Map<String, Object> getContentTypes() {
    return contentTypes;
  }

  public Boolean getContentTypesEnabled() {
    return contentTypesEnabled;
  }

  /**
   * Returns the creation text exactly as stored; any parsing into a date is left to the caller.
   */
  public String getCreated() {
    return created;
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

  public Map<String, Object> getDefaultView() {
    return defaultView;
  }

  public SharepointListDirection getDirection() {
    return direction;
  }

  public String getDocumentTemplateUrl() {
    return documentTemplateUrl;
  }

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

  /**
   * Like every map getter, returns the shared map itself, so reads see any later change made by
   * whoever supplied it.
   */
  public Map<String, Object> getForms() {
    return forms;
  }

  public Boolean getForceCheckout() {
    return forceCheckout;
  }

  public Boolean getHasExternalDataSource() {
    return hasExternalDataSource;
  }

  public Boolean getHidden() {
    return hidden;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public Map<String, Object> getInformationRightsManagementSettings() {
    return informationRightsManagementSettings;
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

  public Boolean getIsCatalog() {
    return isCatalog;
  }

  public Boolean getIsPrivate() {
    return isPrivate;
  }

  /**
   * Null when unset; assigning this straight to an int throws NullPointerException in that case.
   */
  public Integer getItemCount() {
    return itemCount;
  }

  public Map<String, Object> getItems() {
    return items;
  }

  public String getLastItemDeletedDate() {
    return lastItemDeletedDate;
  }

  public String getLastItemModifiedDate() {
    return lastItemModifiedDate;
  }

  public String getListItemEntityTypeFullName() {
    return listItemEntityTypeFullName;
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

  public String getValidationFormula() {
    return validationFormula;
  }

  public String getValidationMessage() {
    return validationMessage;
  }

  /**
   * Returns the same views map that was passed in; it may be null or empty, and the two cases
   * compare as different.
   */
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
   * Replaces only this field; nothing else is recomputed, and null is accepted.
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
   * Stores the caller's map reference; later changes the caller makes to that map show up in this
   * record. If the record sits in a HashSet or serves as a HashMap key, replacing or mutating the
   * map leaves it filed under its old hash code.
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

  /**
   * Accepts any map or null; no check compares it against the views map.
   */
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
   * The parameter name lacks the is prefix, so there is no shadowing and the plain field name
   * refers to the field.
   */
  public void setIsApplicationList(Boolean applicationList) {
    isApplicationList = applicationList;
  }

  public void setIsCatalog(Boolean catalog) {
    isCatalog = catalog;
  }

  public void setIsPrivate(Boolean aPrivate) {
    isPrivate = aPrivate;
  }

  /**
   * No consistency check against the items map; any Integer including null is stored.
   */
  public void setItemCount(Integer itemCount) {
    this.itemCount = itemCount;
  }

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

  /**
   * Stored as given; a caller that needs a positive limit must check it before calling.
   */
  public void setMajorVersionLimit(Integer majorVersionLimit) {
    this.majorVersionLimit = majorVersionLimit;
  }

  public void setMajorWithMinorVersionsLimit(Integer majorWithMinorVersionsLimit) {
    this.majorWithMinorVersionsLimit = majorWithMinorVersionsLimit;
  }

  /**
   * The last setter; like all the others it returns nothing, unlike the builder's chaining
   * setters.
   */
  public void setParserDisabled(Boolean parserDisabled) {
    this.parserDisabled = parserDisabled;
  }

  /**
   * Collects values one property at a time and then creates the record in one call. Every field
   * starts null, each setter overwrites one field and returns the builder itself for chaining, and
   * build() may be called any number of times.
   */
  public static class SharepointListBuilder {

    /**
     * Mirrors the outer class's fields one for one, in the same order, which build() relies on
     * when it passes them positionally.
     */
    private String id;
    private String title;
    private SharepointListBaseTemplate baseTemplate;
    private String description;
    private Map<String, Object> metadata;
    private Map<String, Object> rootFolder;
    private Boolean allowContentTypes;
    private Integer baseType;
    private Map<String, Object> contentTypes;
    private Boolean contentTypesEnabled;
    private String created;
    private String defaultContentApprovalWorkflowId;
    private String defaultDisplayFormUrl;
    private String defaultEditFormUrl;
    private String defaultNewFormUrl;
    private Map<String, Object> defaultView;
    private SharepointListDirection direction;
    private String documentTemplateUrl;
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
    private Integer itemCount;
    private Map<String, Object> items;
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
    private Integer majorVersionLimit;
    private Integer majorWithMinorVersionsLimit;
    private Boolean parserDisabled;

    /**
     * Lets a caller inspect what has been set so far before calling build(); unset properties read
     * as null.
     */
    public String getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public SharepointListBaseTemplate getBaseTemplate() {
      return baseTemplate;
    }

    public String getDescription() {
      return description;
    }

    public Map<String, Object> getMetadata() {
      return metadata;
    }

    public Map<String, Object> getRootFolder() {
      return rootFolder;
    }

    public Boolean getAllowContentTypes() {
      return allowContentTypes;
    }

    public Integer getBaseType() {
      return baseType;
    }

    public Map<String, Object> getContentTypes() {
      return contentTypes;
    }

    public Boolean getContentTypesEnabled() {
      return contentTypesEnabled;
    }

    public String getCreated() {
      return created;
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

    public Map<String, Object> getDefaultView() {
      return defaultView;
    }

    public SharepointListDirection getDirection() {
      return direction;
    }

    public String getDocumentTemplateUrl() {
      return documentTemplateUrl;
    }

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

    public Boolean getForceCheckout() {
      return forceCheckout;
    }

    public Boolean getHasExternalDataSource() {
      return hasExternalDataSource;
    }

    public Boolean getHidden() {
      return hidden;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public Map<String, Object> getInformationRightsManagementSettings() {
      return informationRightsManagementSettings;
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

    public Boolean getIsCatalog() {
      return isCatalog;
    }

    public Boolean getIsPrivate() {
      return isPrivate;
    }

    public Integer getItemCount() {
      return itemCount;
    }

    public Map<String, Object> getItems() {
      return items;
    }

    public String getLastItemDeletedDate() {
      return lastItemDeletedDate;
    }

    public String getLastItemModifiedDate() {
      return lastItemModifiedDate;
    }

    public String getListItemEntityTypeFullName() {
      return listItemEntityTypeFullName;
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

    public String getValidationFormula() {
      return validationFormula;
    }

    public String getValidationMessage() {
      return validationMessage;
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

    /**
     * Last builder getter; the getter set matches the outer class's getters one for one.
     */
    public Boolean getParserDisabled() {
      return parserDisabled;
    }

    /**
     * Overwrites any earlier value, so when setId is called twice in a chain the second value
     * wins; returning this lets calls be chained before build().
     */
    public SharepointListBuilder setId(String id) {
      this.id = id;
      return this;
    }

    public SharepointListBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public SharepointListBuilder setBaseTemplate(SharepointListBaseTemplate baseTemplate) {
      this.baseTemplate = baseTemplate;
      return this;
    }

    public SharepointListBuilder setDescription(String description) {
      this.description = description;
      return this;
    }

    /**
     * Keeps the reference, and build() passes that same reference on, so the builder and every
     * record it builds share one map. Mutating it after build() also changes records already
     * built.
     */
    public SharepointListBuilder setMetadata(Map<String, Object> metadata) {
      this.metadata = metadata;
      return this;
    }

    public SharepointListBuilder setRootFolder(Map<String, Object> rootFolder) {
      this.rootFolder = rootFolder;
      return this;
    }

    public SharepointListBuilder setAllowContentTypes(Boolean allowContentTypes) {
      this.allowContentTypes = allowContentTypes;
      return this;
    }

    public SharepointListBuilder setBaseType(Integer baseType) {
      this.baseType = baseType;
      return this;
    }

    public SharepointListBuilder setContentTypes(Map<String, Object> contentTypes) {
      this.contentTypes = contentTypes;
      return this;
    }

    public SharepointListBuilder setContentTypesEnabled(Boolean contentTypesEnabled) {
      this.contentTypesEnabled = contentTypesEnabled;
      return this;
    }

    public SharepointListBuilder setCreated(String created) {
      this.created = created;
      return this;
    }

    public SharepointListBuilder setDefaultContentApprovalWorkflowId(String defaultContentApprovalWorkflowId) {
      this.defaultContentApprovalWorkflowId = defaultContentApprovalWorkflowId;
      return this;
    }

    public SharepointListBuilder setDefaultDisplayFormUrl(String defaultDisplayFormUrl) {
      this.defaultDisplayFormUrl = defaultDisplayFormUrl;
      return this;
    }

    public SharepointListBuilder setDefaultEditFormUrl(String defaultEditFormUrl) {
      this.defaultEditFormUrl = defaultEditFormUrl;
      return this;
    }

    public SharepointListBuilder setDefaultNewFormUrl(String defaultNewFormUrl) {
      this.defaultNewFormUrl = defaultNewFormUrl;
      return this;
    }

    public SharepointListBuilder setDefaultView(Map<String, Object> defaultView) {
      this.defaultView = defaultView;
      return this;
    }

    public SharepointListBuilder setDirection(SharepointListDirection direction) {
      this.direction = direction;
      return this;
    }

    public SharepointListBuilder setDocumentTemplateUrl(String documentTemplateUrl) {
      this.documentTemplateUrl = documentTemplateUrl;
      return this;
    }

    public SharepointListBuilder setDraftVersionVisibility(SharepointDraftVisibilityType draftVersionVisibility) {
      this.draftVersionVisibility = draftVersionVisibility;
      return this;
    }

    public SharepointListBuilder setEnableAttachments(Boolean enableAttachments) {
      this.enableAttachments = enableAttachments;
      return this;
    }

    public SharepointListBuilder setEnableFolderCreation(Boolean enableFolderCreation) {
      this.enableFolderCreation = enableFolderCreation;
      return this;
    }

    public SharepointListBuilder setEnableMinorVersions(Boolean enableMinorVersions) {
      this.enableMinorVersions = enableMinorVersions;
      return this;
    }

    public SharepointListBuilder setEnableModeration(Boolean enableModeration) {
      this.enableModeration = enableModeration;
      return this;
    }

    public SharepointListBuilder setEnableVersioning(Boolean enableVersioning) {
      this.enableVersioning = enableVersioning;
      return this;
    }

    public SharepointListBuilder setEntityTypeName(String entityTypeName) {
      this.entityTypeName = entityTypeName;
      return this;
    }

    public SharepointListBuilder setEventReceivers(Map<String, Object> eventReceivers) {
      this.eventReceivers = eventReceivers;
      return this;
    }

    public SharepointListBuilder setFields(Map<String, Object> fields) {
      this.fields = fields;
      return this;
    }

    public SharepointListBuilder setFirstUniqueAncestorSecurableObject(Map<String, Object> firstUniqueAncestorSecurableObject) {
      this.firstUniqueAncestorSecurableObject = firstUniqueAncestorSecurableObject;
      return this;
    }

    public SharepointListBuilder setForms(Map<String, Object> forms) {
      this.forms = forms;
      return this;
    }

    public SharepointListBuilder setForceCheckout(Boolean forceCheckout) {
      this.forceCheckout = forceCheckout;
      return this;
    }

    public SharepointListBuilder setHasExternalDataSource(Boolean hasExternalDataSource) {
      this.hasExternalDataSource = hasExternalDataSource;
      return this;
    }

    public SharepointListBuilder setHidden(Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    public SharepointListBuilder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public SharepointListBuilder setInformationRightsManagementSettings(Map<String, Object> informationRightsManagementSettings) {
      this.informationRightsManagementSettings = informationRightsManagementSettings;
      return this;
    }

    public SharepointListBuilder setIrmEnabled(Boolean irmEnabled) {
      this.irmEnabled = irmEnabled;
      return this;
    }

    public SharepointListBuilder setIrmExpire(Boolean irmExpire) {
      this.irmExpire = irmExpire;
      return this;
    }

    public SharepointListBuilder setIrmReject(Boolean irmReject) {
      this.irmReject = irmReject;
      return this;
    }

    public SharepointListBuilder setIsApplicationList(Boolean isApplicationList) {
      this.isApplicationList = isApplicationList;
      return this;
    }

    public SharepointListBuilder setIsCatalog(Boolean isCatalog) {
      this.isCatalog = isCatalog;
      return this;
    }

    public SharepointListBuilder setIsPrivate(Boolean isPrivate) {
      this.isPrivate = isPrivate;
      return this;
    }

    /**
     * No link to the items map; the value goes straight to the built record unchanged.
     */
    public SharepointListBuilder setItemCount(Integer itemCount) {
      this.itemCount = itemCount;
      return this;
    }

    public SharepointListBuilder setItems(Map<String, Object> items) {
      this.items = items;
      return this;
    }

    public SharepointListBuilder setLastItemDeletedDate(String lastItemDeletedDate) {
      this.lastItemDeletedDate = lastItemDeletedDate;
      return this;
    }

    public SharepointListBuilder setLastItemModifiedDate(String lastItemModifiedDate) {
      this.lastItemModifiedDate = lastItemModifiedDate;
      return this;
    }

    public SharepointListBuilder setListItemEntityTypeFullName(String listItemEntityTypeFullName) {
      this.listItemEntityTypeFullName = listItemEntityTypeFullName;
      return this;
    }

    public SharepointListBuilder setMultipleDataList(Boolean multipleDataList) {
      this.multipleDataList = multipleDataList;
      return this;
    }

    public SharepointListBuilder setNoCrawl(Boolean noCrawl) {
      this.noCrawl = noCrawl;
      return this;
    }

    public SharepointListBuilder setOnQuickLaunch(Boolean onQuickLaunch) {
      this.onQuickLaunch = onQuickLaunch;
      return this;
    }

    public SharepointListBuilder setParentWeb(Map<String, Object> parentWeb) {
      this.parentWeb = parentWeb;
      return this;
    }

    public SharepointListBuilder setParentWebUrl(String parentWebUrl) {
      this.parentWebUrl = parentWebUrl;
      return this;
    }

    public SharepointListBuilder setRoleAssignments(Map<String, Object> roleAssignments) {
      this.roleAssignments = roleAssignments;
      return this;
    }

    public SharepointListBuilder setServerTemplateCanCreateFolders(Boolean serverTemplateCanCreateFolders) {
      this.serverTemplateCanCreateFolders = serverTemplateCanCreateFolders;
      return this;
    }

    public SharepointListBuilder setTemplateFeatureId(String templateFeatureId) {
      this.templateFeatureId = templateFeatureId;
      return this;
    }

    public SharepointListBuilder setUserCustomActions(Map<String, Object> userCustomActions) {
      this.userCustomActions = userCustomActions;
      return this;
    }

    public SharepointListBuilder setValidationFormula(String validationFormula) {
      this.validationFormula = validationFormula;
      return this;
    }

    public SharepointListBuilder setValidationMessage(String validationMessage) {
      this.validationMessage = validationMessage;
      return this;
    }

    public SharepointListBuilder setViews(Map<String, Object> views) {
      this.views = views;
      return this;
    }

    public SharepointListBuilder setWorkflowAssociations(Map<String, Object> workflowAssociations) {
      this.workflowAssociations = workflowAssociations;
      return this;
    }

    public SharepointListBuilder setCreatablesInfo(Map<String, Object> creatablesInfo) {
      this.creatablesInfo = creatablesInfo;
      return this;
    }

    public SharepointListBuilder setDescriptionResource(Map<String, Object> descriptionResource) {
      this.descriptionResource = descriptionResource;
      return this;
    }

    public SharepointListBuilder setTitleResource(Map<String, Object> titleResource) {
      this.titleResource = titleResource;
      return this;
    }

    public SharepointListBuilder setCrawlNonDefaultViews(Boolean crawlNonDefaultViews) {
      this.crawlNonDefaultViews = crawlNonDefaultViews;
      return this;
    }

    public SharepointListBuilder setMajorVersionLimit(Integer majorVersionLimit) {
      this.majorVersionLimit = majorVersionLimit;
      return this;
    }

    public SharepointListBuilder setMajorWithMinorVersionsLimit(Integer majorWithMinorVersionsLimit) {
      this.majorWithMinorVersionsLimit = majorWithMinorVersionsLimit;
      return this;
    }

    /**
     * Returns the builder like every setter here, so a chain may end with build().
     */
    public SharepointListBuilder setParserDisabled(Boolean parserDisabled) {
      this.parserDisabled = parserDisabled;
      return this;
    }

    /**
     * Each call creates a new record from the builder's current fields; the builder stays usable.
     * Example: set title "A", build, then set title "B" and build again: the first record keeps
     * "A", because its own field was filled at construction, while any maps set on the builder
     * remain shared by both records.
     */
    public SharepointList build() {
      // Arguments must follow the constructor's parameter order exactly; adding a property means
      // inserting it at the same position in the fields, the constructor, this call, equals,
      // hashCode and toString.
      return new SharepointList(id, title, baseTemplate, description, metadata, rootFolder, allowContentTypes, baseType,
                                contentTypes, contentTypesEnabled, created, defaultContentApprovalWorkflowId,
                                defaultDisplayFormUrl, defaultEditFormUrl, defaultNewFormUrl, defaultView, direction,
                                documentTemplateUrl, draftVersionVisibility, enableAttachments, enableFolderCreation,
                                enableMinorVersions, enableModeration, enableVersioning, entityTypeName, eventReceivers,
                                fields, firstUniqueAncestorSecurableObject, forms, forceCheckout, hasExternalDataSource,
                                hidden, imageUrl, informationRightsManagementSettings, irmEnabled, irmExpire, irmReject,
                                isApplicationList, isCatalog, isPrivate, itemCount, items, lastItemDeletedDate,
                                lastItemModifiedDate, listItemEntityTypeFullName, multipleDataList, noCrawl,
                                onQuickLaunch, parentWeb, parentWebUrl, roleAssignments, serverTemplateCanCreateFolders,
                                templateFeatureId, userCustomActions, validationFormula, validationMessage, views,
                                workflowAssociations, creatablesInfo, descriptionResource, titleResource,
                                crawlNonDefaultViews, majorVersionLimit, majorWithMinorVersionsLimit, parserDisabled);
    }

  }

  /**
   * Two records are equal only when every field matches, so equality means all properties are the
   * same and not merely the same id.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Rejects null and any object whose runtime class differs; since the class is final, only
    // another instance of this class can pass.
    if (o == null || getClass() != o.getClass())
      return false;
    SharepointList that = (SharepointList) o;
    // Strings, wrappers and maps are compared with Objects.equals, which handles nulls on either
    // side; the three imported-type fields use ==. Map values are compared with their own equals,
    // so a metadata map holding "x" mapped to Integer 1 differs from one holding "x" mapped to
    // Long 1, while a HashMap and a TreeMap with identical entries compare equal.
    return Objects.equals(id, that.id) && Objects.equals(title, that.title) && baseTemplate == that.baseTemplate
        && Objects.equals(description, that.description) && Objects.equals(metadata, that.metadata)
        && Objects.equals(rootFolder, that.rootFolder) && Objects.equals(allowContentTypes, that.allowContentTypes)
        && Objects.equals(baseType, that.baseType) && Objects.equals(contentTypes, that.contentTypes)
        && Objects.equals(contentTypesEnabled, that.contentTypesEnabled) && Objects.equals(created, that.created)
        && Objects.equals(defaultContentApprovalWorkflowId, that.defaultContentApprovalWorkflowId)
        && Objects.equals(defaultDisplayFormUrl, that.defaultDisplayFormUrl)
        && Objects.equals(defaultEditFormUrl, that.defaultEditFormUrl)
        && Objects.equals(defaultNewFormUrl, that.defaultNewFormUrl) && Objects.equals(defaultView, that.defaultView)
        && direction == that.direction && Objects.equals(documentTemplateUrl, that.documentTemplateUrl)
        && draftVersionVisibility == that.draftVersionVisibility
        && Objects.equals(enableAttachments, that.enableAttachments)
        && Objects.equals(enableFolderCreation, that.enableFolderCreation)
        && Objects.equals(enableMinorVersions, that.enableMinorVersions)
        && Objects.equals(enableModeration, that.enableModeration)
        && Objects.equals(enableVersioning, that.enableVersioning)
        && Objects.equals(entityTypeName, that.entityTypeName) && Objects.equals(eventReceivers, that.eventReceivers)
        && Objects.equals(fields, that.fields)
        && Objects.equals(firstUniqueAncestorSecurableObject, that.firstUniqueAncestorSecurableObject)
        && Objects.equals(forms, that.forms) && Objects.equals(forceCheckout, that.forceCheckout)
        && Objects.equals(hasExternalDataSource, that.hasExternalDataSource) && Objects.equals(hidden, that.hidden)
        && Objects.equals(imageUrl, that.imageUrl)
        && Objects.equals(informationRightsManagementSettings, that.informationRightsManagementSettings)
        && Objects.equals(irmEnabled, that.irmEnabled) && Objects.equals(irmExpire, that.irmExpire)
        && Objects.equals(irmReject, that.irmReject) && Objects.equals(isApplicationList, that.isApplicationList)
        && Objects.equals(isCatalog, that.isCatalog) && Objects.equals(isPrivate, that.isPrivate)
        && Objects.equals(itemCount, that.itemCount) && Objects.equals(items, that.items)
        && Objects.equals(lastItemDeletedDate, that.lastItemDeletedDate)
        && Objects.equals(lastItemModifiedDate, that.lastItemModifiedDate)
        && Objects.equals(listItemEntityTypeFullName, that.listItemEntityTypeFullName)
        && Objects.equals(multipleDataList, that.multipleDataList) && Objects.equals(noCrawl, that.noCrawl)
        && Objects.equals(onQuickLaunch, that.onQuickLaunch) && Objects.equals(parentWeb, that.parentWeb)
        && Objects.equals(parentWebUrl, that.parentWebUrl) && Objects.equals(roleAssignments, that.roleAssignments)
        && Objects.equals(serverTemplateCanCreateFolders, that.serverTemplateCanCreateFolders)
        && Objects.equals(templateFeatureId, that.templateFeatureId)
        && Objects.equals(userCustomActions, that.userCustomActions)
        && Objects.equals(validationFormula, that.validationFormula)
        && Objects.equals(validationMessage, that.validationMessage) && Objects.equals(views, that.views)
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
   * Covers the same fields as equals, so equal records always produce equal hash codes, as
   * hash-based collections require.
   */
  @Override
  public int hashCode() {
    // Objects.hash puts the values into an array and folds them as 31 times the running result
    // plus each element's hash, with 0 for null. For just two values that would be 31 times (31 +
    // hash of id) plus hash of title; map fields add their entry-based hashes, so mutating a
    // shared map changes the result.
    return Objects.hash(id, title, baseTemplate, description, metadata, rootFolder, allowContentTypes, baseType,
                        contentTypes, contentTypesEnabled, created, defaultContentApprovalWorkflowId,
                        defaultDisplayFormUrl, defaultEditFormUrl, defaultNewFormUrl, defaultView, direction,
                        documentTemplateUrl, draftVersionVisibility, enableAttachments, enableFolderCreation,
                        enableMinorVersions, enableModeration, enableVersioning, entityTypeName, eventReceivers, fields,
                        firstUniqueAncestorSecurableObject, forms, forceCheckout, hasExternalDataSource, hidden,
                        imageUrl, informationRightsManagementSettings, irmEnabled, irmExpire, irmReject,
                        isApplicationList, isCatalog, isPrivate, itemCount, items, lastItemDeletedDate,
                        lastItemModifiedDate, listItemEntityTypeFullName, multipleDataList, noCrawl, onQuickLaunch,
                        parentWeb, parentWebUrl, roleAssignments, serverTemplateCanCreateFolders, templateFeatureId,
                        userCustomActions, validationFormula, validationMessage, views, workflowAssociations,
                        creatablesInfo, descriptionResource, titleResource, crawlNonDefaultViews, majorVersionLimit,
                        majorWithMinorVersionsLimit, parserDisabled);
  }

  /**
   * Renders every field for logging and debugging; nothing here parses the output back.
   */
  @Override
  public String toString() {
    // String fields are wrapped in single quotes, while wrappers, maps and the imported-type
    // fields are not. A null string prints as 'null' in quotes, so description null gives
    // description='null', which reads the same as the four-letter text null; maps print through
    // their own toString, for example metadata={k=v}.
    return new StringBuilder().append("SharepointList{").append("id='").append(id).append('\'').append(", title='")
        .append(title).append('\'').append(", baseTemplate=").append(baseTemplate).append(", description='")
        .append(description).append('\'').append(", metadata=").append(metadata).append(", rootFolder=")
        .append(rootFolder).append(", allowContentTypes=").append(allowContentTypes).append(", baseType=")
        .append(baseType).append(", contentTypes=").append(contentTypes).append(", contentTypesEnabled=")
        .append(contentTypesEnabled).append(", created='").append(created).append('\'')
        .append(", defaultContentApprovalWorkflowId='").append(defaultContentApprovalWorkflowId).append('\'')
        .append(", defaultDisplayFormUrl='").append(defaultDisplayFormUrl).append('\'').append(", defaultEditFormUrl='")
        .append(defaultEditFormUrl).append('\'').append(", defaultNewFormUrl='").append(defaultNewFormUrl).append('\'')
        .append(", defaultView=").append(defaultView).append(", direction=").append(direction)
        .append(", documentTemplateUrl='").append(documentTemplateUrl).append('\'')
        .append(", draftVersionVisibility=").append(draftVersionVisibility).append(", enableAttachments=")
        .append(enableAttachments).append(", enableFolderCreation=").append(enableFolderCreation)
        .append(", enableMinorVersions=").append(enableMinorVersions).append(", enableModeration=")
        .append(enableModeration).append(", enableVersioning=").append(enableVersioning).append(", entityTypeName='")
        .append(entityTypeName).append('\'').append(", eventReceivers=").append(eventReceivers).append(", fields=")
        .append(fields).append(", firstUniqueAncestorSecurableObject=").append(firstUniqueAncestorSecurableObject)
        .append(", forms=").append(forms).append(", forceCheckout=").append(forceCheckout)
        .append(", hasExternalDataSource=").append(hasExternalDataSource).append(", hidden=").append(hidden)
        .append(", imageUrl='").append(imageUrl).append('\'').append(", informationRightsManagementSettings=")
        .append(informationRightsManagementSettings).append(", irmEnabled=").append(irmEnabled).append(", irmExpire=")
        .append(irmExpire).append(", irmReject=").append(irmReject).append(", isApplicationList=")
        .append(isApplicationList).append(", isCatalog=").append(isCatalog).append(", isPrivate=").append(isPrivate)
        .append(", itemCount=").append(itemCount).append(", items=").append(items).append(", lastItemDeletedDate='")
        .append(lastItemDeletedDate).append('\'').append(", lastItemModifiedDate='").append(lastItemModifiedDate)
        .append('\'').append(", listItemEntityTypeFullName='").append(listItemEntityTypeFullName).append('\'')
        .append(", multipleDataList=").append(multipleDataList).append(", noCrawl=").append(noCrawl)
        .append(", onQuickLaunch=").append(onQuickLaunch).append(", parentWeb=").append(parentWeb)
        .append(", parentWebUrl='").append(parentWebUrl).append('\'').append(", roleAssignments=")
        .append(roleAssignments).append(", serverTemplateCanCreateFolders=").append(serverTemplateCanCreateFolders)
        .append(", templateFeatureId='").append(templateFeatureId).append('\'').append(", userCustomActions=")
        .append(userCustomActions).append(", validationFormula='").append(validationFormula).append('\'')
        .append(", validationMessage='").append(validationMessage).append('\'').append(", views=").append(views)
        .append(", workflowAssociations=").append(workflowAssociations).append(", creatablesInfo=")
        .append(creatablesInfo).append(", descriptionResource=").append(descriptionResource).append(", titleResource=")
        .append(titleResource).append(", crawlNonDefaultViews=").append(crawlNonDefaultViews)
        .append(", majorVersionLimit=").append(majorVersionLimit).append(", majorWithMinorVersionsLimit=")
        .append(majorWithMinorVersionsLimit).append(", parserDisabled=").append(parserDisabled).append('}')
        .toString();
  }

}
