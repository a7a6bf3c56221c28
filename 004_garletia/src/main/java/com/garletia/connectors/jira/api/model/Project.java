/*
 * Models a project's details as a mutable bean of 33 nullable fields, covering identity, lead,
 * components, issue types, versions, hierarchy, permissions, insight and deleted or archived
 * status. Values come in either through the all-argument constructor or through the no-argument
 * constructor followed by setters; no method checks, derives or links one field from another.
 * Collections and nested objects are stored and returned by reference, so a caller that changes
 * them changes this project too.
 */
package com.garletia.connectors.jira.api.model;

import java.util.List;

/**
 * detail about project.
 */
public class Project {
    private String self;
    /**
     * Integer, unlike IssueBean's String id, so it is null when unset and must be null-checked
     * before unboxing to int.
     */
    private Integer id;
    private String key;
    private String description;
    /**
     * The same User type also holds deletedBy and archivedBy; each is a separate reference, set
     * independently.
     */
    private User lead;
    /**
     * components, issueTypes and versions are kept as the exact list objects passed in; no copy is
     * made, and a null list stays null rather than becoming empty.
     */
    private List<ProjectComponent> components;
    private List<IssueTypeDetails> issueTypes;
    private String url;
    private String email;
    /**
     * assigneeType, projectTypeKey and style are typed as Enum, so any value of that type is
     * accepted and no specific set of constants is checked here.
     */
    private Enum assigneeType;
    private List<Version> versions;
    private String name;
    /**
     * roles and properties use this package's Object class, which wraps one additionalProperties
     * string, not java.lang.Object.
     */
    private Object roles;
    private AvatarUrlsBean avatarUrls;
    private ProjectCategory projectCategory;
    private Enum projectTypeKey;
    /**
     * Boolean wrappers such as simplified, favourite, isPrivate, deleted and archived are null
     * when unset, and unboxing one to boolean then throws NullPointerException.
     */
    private Boolean simplified;
    private Enum style;
    private Boolean favourite;
    private Boolean isPrivate;
    /**
     * Holds the issue type hierarchy as a Hierarchy object whose levels list is shared with it,
     * not copied.
     */
    private Hierarchy issueTypeHierarchy;
    private ProjectPermissions permissions;
    private Object properties;
    private String uuid;
    private ProjectInsight insight;
    /**
     * deleted and archived are plain flags; nothing sets deletedDate, deletedBy, archivedDate or
     * archivedBy from them or clears those when a flag changes.
     */
    private Boolean deleted;
    /**
     * retentionTillDate, deletedDate and archivedDate are raw strings, never parsed or compared
     * here.
     */
    private String retentionTillDate;
    private String deletedDate;
    private User deletedBy;
    private Boolean archived;
    private String archivedDate;
    private User archivedBy;
    /**
     * The landing page info keeps its own projectKey string, which is not tied to this project's
     * key field.
     */
    private ProjectLandingPageInfo landingPageInfo;

    /**
     * The 33 arguments are assigned positionally in field order. Neighbouring parameters of one
     * type, such as retentionTillDate and deletedDate, or favourite and isPrivate, compile even
     * when swapped, so a call must follow this order exactly.
     */
    public Project(String self, Integer id, String key, String description, User lead, List<ProjectComponent> components, List<IssueTypeDetails> issueTypes, String url, String email, Enum assigneeType, List<Version> versions, String name, Object roles, AvatarUrlsBean avatarUrls, ProjectCategory projectCategory, Enum projectTypeKey, Boolean simplified, Enum style, Boolean favourite, Boolean isPrivate, Hierarchy issueTypeHierarchy, ProjectPermissions permissions, Object properties, String uuid, ProjectInsight insight, Boolean deleted, String retentionTillDate, String deletedDate, User deletedBy, Boolean archived, String archivedDate, User archivedBy, ProjectLandingPageInfo landingPageInfo) {
        this.self = self;
        this.id = id;
        this.key = key;
        this.description = description;
        this.lead = lead;
        this.components = components;
        this.issueTypes = issueTypes;
        this.url = url;
        this.email = email;
        this.assigneeType = assigneeType;
        this.versions = versions;
        this.name = name;
        this.roles = roles;
        this.avatarUrls = avatarUrls;
        this.projectCategory = projectCategory;
        this.projectTypeKey = projectTypeKey;
        this.simplified = simplified;
        this.style = style;
        this.favourite = favourite;
        this.isPrivate = isPrivate;
        this.issueTypeHierarchy = issueTypeHierarchy;
        this.permissions = permissions;
        this.properties = properties;
        this.uuid = uuid;
        this.insight = insight;
        this.deleted = deleted;
        this.retentionTillDate = retentionTillDate;
        this.deletedDate = deletedDate;
        this.deletedBy = deletedBy;
        this.archived = archived;
        this.archivedDate = archivedDate;
        this.archivedBy = archivedBy;
        this.landingPageInfo = landingPageInfo;
    }
    /**
     * Leaves every field null, so an instance built this way has no id, key or name until the
     * setters supply them.
     */
    public Project() {
    }

    public String getSelf() {
        return self;
    }

    public Integer getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getDescription() {
        return description;
    }

    public User getLead() {
        return lead;
    }

    /**
     * Returns the stored list itself; adding to or removing from it alters this project's
     * components.
     */
    public List<ProjectComponent> getComponents() {
        return components;
    }

    public List<IssueTypeDetails> getIssueTypes() {
        return issueTypes;
    }

    public String getUrl() {
        return url;
    }

    public String getEmail() {
        return email;
    }

    public Enum getAssigneeType() {
        return assigneeType;
    }

    public List<Version> getVersions() {
        return versions;
    }

    public String getName() {
        return name;
    }

    public Object getRoles() {
        return roles;
    }

    public AvatarUrlsBean getAvatarUrls() {
        return avatarUrls;
    }

    public ProjectCategory getProjectCategory() {
        return projectCategory;
    }

    public Enum getProjectTypeKey() {
        return projectTypeKey;
    }

    public Boolean getSimplified() {
        return simplified;
    }

    public Enum getStyle() {
        return style;
    }

    public Boolean getFavourite() {
        return favourite;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public Hierarchy getIssueTypeHierarchy() {
        return issueTypeHierarchy;
    }

    public ProjectPermissions getPermissions() {
        return permissions;
    }

    public Object getProperties() {
        return properties;
    }

    public String getUuid() {
        return uuid;
    }

    public ProjectInsight getInsight() {
        return insight;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Returns the date exactly as stored; any format comes from whoever set it.
     */
    public String getRetentionTillDate() {
        return retentionTillDate;
    }

    public String getDeletedDate() {
        return deletedDate;
    }

    public User getDeletedBy() {
        return deletedBy;
    }

    public Boolean getArchived() {
        return archived;
    }

    public String getArchivedDate() {
        return archivedDate;
    }

    public User getArchivedBy() {
        return archivedBy;
    }

    public ProjectLandingPageInfo getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLead(User lead) {
        this.lead = lead;
    }

    public void setComponents(List<ProjectComponent> components) {
        this.components = components;
    }

    public void setIssueTypes(List<IssueTypeDetails> issueTypes) {
        this.issueTypes = issueTypes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAssigneeType(Enum assigneeType) {
        this.assigneeType = assigneeType;
    }

    public void setVersions(List<Version> versions) {
        this.versions = versions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoles(Object roles) {
        this.roles = roles;
    }

    public void setAvatarUrls(AvatarUrlsBean avatarUrls) {
        this.avatarUrls = avatarUrls;
    }

    public void setProjectCategory(ProjectCategory projectCategory) {
        this.projectCategory = projectCategory;
    }

    public void setProjectTypeKey(Enum projectTypeKey) {
        this.projectTypeKey = projectTypeKey;
    }

    public void setSimplified(Boolean simplified) {
        this.simplified = simplified;
    }

    public void setStyle(Enum style) {
        this.style = style;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * The parameter is named aPrivate, so the field is assigned without a this qualifier; the
     * effect is the same.
     */
    public void setIsPrivate(Boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setIssueTypeHierarchy(Hierarchy issueTypeHierarchy) {
        this.issueTypeHierarchy = issueTypeHierarchy;
    }

    public void setPermissions(ProjectPermissions permissions) {
        this.permissions = permissions;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setInsight(ProjectInsight insight) {
        this.insight = insight;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setRetentionTillDate(String retentionTillDate) {
        this.retentionTillDate = retentionTillDate;
    }

    public void setDeletedDate(String deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setDeletedBy(User deletedBy) {
        this.deletedBy = deletedBy;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setArchivedDate(String archivedDate) {
        this.archivedDate = archivedDate;
    }

    public void setArchivedBy(User archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setLandingPageInfo(ProjectLandingPageInfo landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
