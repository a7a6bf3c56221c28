/*
 * Carries the properties of one file as a mutable, serializable value with 26 fields, made up of
 * plain strings, boxed numbers and flags, and seven string-keyed maps. An instance is created in
 * one of three ways: through the positional constructor, through the no-argument constructor
 * followed by setters, or through the nested builder. The builder stages values with chained
 * setters, and its build method passes them to the positional constructor. equals and hashCode
 * cover all 26 fields, so two files are equal only when every scalar and every map compares equal.
 */
package com.garletia.connectors.sharepoint.api.output;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Because the class is final, no subclass can add state that equals and hashCode would miss.
 */
public final class SharepointFile implements Serializable {

  private static final long serialVersionUID = -6588047832743056597L;

  /**
   * Every field is a reference type, including the Boolean, Long and Integer wrappers, so null can
   * mean the value was never set; unboxing getLength or getMajorVersion into a primitive throws
   * NullPointerException in that case.
   */
  private String name;
  private String checkInComment;
  private String checkOutType;
  private String contentTag;
  private String customizedPageStatus;
  private String eTag;
  private Boolean exists;
  private Long length;
  private Integer level;
  private String linkingUrl;
  private Integer majorVersion;
  private Integer minorVersion;
  private String serverRelativeUrl;
  /**
   * Both time fields are kept as raw strings, so no parsing or time-zone conversion happens here,
   * and equality compares them as text.
   */
  private String timeCreated;
  private String timeLastModified;
  private String title;
  /**
   * Nothing here derives uIVersionLabel from the numeric version fields; each one is stored
   * exactly as supplied.
   */
  private Integer uIVersion;
  private String uIVersionLabel;
  private String uniqueId;
  /**
   * The seven maps hold nested structures and are stored by reference; serializing this object
   * succeeds only if every key and value inside them is itself serializable.
   */
  private Map<String, Object> metadata;
  private Map<String, Object> author;
  private Map<String, Object> checkedOutByUser;
  private Map<String, Object> listItemAllFields;
  private Map<String, Object> lockedByUser;
  private Map<String, Object> modifiedBy;
  private Map<String, Object> versions;

  /**
   * Leaves every field null so the setters can fill the object in afterwards.
   */
  public SharepointFile() {}


  /**
   * Parameter position is the only link between arguments and fields. Neighbouring parameters
   * often share a type (runs of Strings, Integers and seven Maps), so a swapped pair compiles and
   * silently lands in the wrong field. The builder's build method depends on this exact order.
   */
  public SharepointFile(final String name, final String checkInComment, final String checkOutType,
                        final String contentTag, final String customizedPageStatus, final String eTag, final Boolean exists,
                        final Long length, final Integer level, final String linkingUrl, final Integer majorVersion,
                        final Integer minorVersion, final String serverRelativeUrl, final String timeCreated,
                        final String timeLastModified, final String title, final Integer uIVersion,
                        final String uIVersionLabel, final String uniqueId, final Map<String, Object> metadata,
                        final Map<String, Object> author, final Map<String, Object> checkedOutByUser,
                        final Map<String, Object> listItemAllFields, final Map<String, Object> lockedByUser,
                        final Map<String, Object> modifiedBy, final Map<String, Object> versions) {
    this.name = name;
    this.checkInComment = checkInComment;
    this.checkOutType = checkOutType;
    this.contentTag = contentTag;
    this.customizedPageStatus = customizedPageStatus;
    this.eTag = eTag;
    this.exists = exists;
    this.length = length;
    this.level = level;
    this.linkingUrl = linkingUrl;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.serverRelativeUrl = serverRelativeUrl;
    this.timeCreated = timeCreated;
    this.timeLastModified = timeLastModified;
    this.title = title;
    this.uIVersion = uIVersion;
    this.uIVersionLabel = uIVersionLabel;
    this.uniqueId = uniqueId;
    // Maps are kept as given, not copied, so later changes the caller makes to these maps show
    // through this object and alter its hashCode.
    this.metadata = metadata;
    this.author = author;
    this.checkedOutByUser = checkedOutByUser;
    this.listItemAllFields = listItemAllFields;
    this.lockedByUser = lockedByUser;
    this.modifiedBy = modifiedBy;
    this.versions = versions;
  }

  public String getName() {
    return name;
  }

  public String getCheckInComment() {
    return checkInComment;
  }

  public String getCheckOutType() {
    return checkOutType;
  }

  public String getContentTag() {
    return contentTag;
  }

  public String getCustomizedPageStatus() {
    return customizedPageStatus;
  }

  public String geteTag() {
    return eTag;
  }

  public Boolean getExists() {
    return exists;
  }

  public Long getLength() {
    return length;
  }

  public Integer getLevel() {
    return level;
  }

  public String getLinkingUrl() {
    return linkingUrl;
  }

  public Integer getMajorVersion() {
    return majorVersion;
  }

  public Integer getMinorVersion() {
    return minorVersion;
  }

  public String getServerRelativeUrl() {
    return serverRelativeUrl;
  }

  public String getTimeCreated() {
    return timeCreated;
  }

  public String getTimeLastModified() {
    return timeLastModified;
  }

  public String getTitle() {
    return title;
  }

  public Integer getuIVersion() {
    return uIVersion;
  }

  public String getuIVersionLabel() {
    return uIVersionLabel;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  /**
   * Returns the stored map itself rather than a copy, so edits made through it change this
   * object's state and its equality with other objects.
   */
  public Map<String, Object> getMetadata() {
    return metadata;
  }

  public Map<String, Object> getAuthor() {
    return author;
  }

  public Map<String, Object> getCheckedOutByUser() {
    return checkedOutByUser;
  }

  public Map<String, Object> getListItemAllFields() {
    return listItemAllFields;
  }

  public Map<String, Object> getLockedByUser() {
    return lockedByUser;
  }

  public Map<String, Object> getModifiedBy() {
    return modifiedBy;
  }

  public Map<String, Object> getVersions() {
    return versions;
  }

  /**
   * Each setter replaces a single field with no validation, so null, negative lengths or any
   * string are accepted as they are.
   */
  public void setName(String name) {
    this.name = name;
  }

  public void setCheckInComment(String checkInComment) {
    this.checkInComment = checkInComment;
  }

  public void setCheckOutType(String checkOutType) {
    this.checkOutType = checkOutType;
  }

  public void setContentTag(String contentTag) {
    this.contentTag = contentTag;
  }

  public void setCustomizedPageStatus(String customizedPageStatus) {
    this.customizedPageStatus = customizedPageStatus;
  }

  public void seteTag(String eTag) {
    this.eTag = eTag;
  }

  public void setExists(Boolean exists) {
    this.exists = exists;
  }

  public void setLength(Long length) {
    this.length = length;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public void setLinkingUrl(String linkingUrl) {
    this.linkingUrl = linkingUrl;
  }

  public void setMajorVersion(Integer majorVersion) {
    this.majorVersion = majorVersion;
  }

  public void setMinorVersion(Integer minorVersion) {
    this.minorVersion = minorVersion;
  }

  public void setServerRelativeUrl(String serverRelativeUrl) {
    this.serverRelativeUrl = serverRelativeUrl;
  }

  public void setTimeCreated(String timeCreated) {
    this.timeCreated = timeCreated;
  }

  public void setTimeLastModified(String timeLastModified) {
    this.timeLastModified = timeLastModified;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setuIVersion(Integer uIVersion) {
    this.uIVersion = uIVersion;
  }

  public void setuIVersionLabel(String uIVersionLabel) {
    this.uIVersionLabel = uIVersionLabel;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  /**
   * Only the reference is replaced; the previous map is neither cleared nor merged into the new
   * one.
   */
  public void setMetadata(Map<String, Object> metadata) {
    this.metadata = metadata;
  }

  public void setAuthor(Map<String, Object> author) {
    this.author = author;
  }

  public void setCheckedOutByUser(Map<String, Object> checkedOutByUser) {
    this.checkedOutByUser = checkedOutByUser;
  }

  public void setListItemAllFields(Map<String, Object> listItemAllFields) {
    this.listItemAllFields = listItemAllFields;
  }

  public void setLockedByUser(Map<String, Object> lockedByUser) {
    this.lockedByUser = lockedByUser;
  }

  public void setModifiedBy(Map<String, Object> modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public void setVersions(Map<String, Object> versions) {
    this.versions = versions;
  }

  /**
   * Stages values through chained setters, each of which returns this builder, and then build
   * creates a SharepointFile. Fields left unset stay null in the result. Being a static nested
   * class, it can be created with new SharepointFile.SharepointFileBuilder() without an enclosing
   * instance.
   */
  public static class SharepointFileBuilder {

    /**
     * These mirror the outer class's 26 fields one for one. After build, the builder and the file
     * each hold their own scalar values but share the same map references.
     */
    private String name;
    private String checkInComment;
    private String checkOutType;
    private String contentTag;
    private String customizedPageStatus;
    private String eTag;
    private Boolean exists;
    private Long length;
    private Integer level;
    private String linkingUrl;
    private Integer majorVersion;
    private Integer minorVersion;
    private String serverRelativeUrl;
    private String timeCreated;
    private String timeLastModified;
    private String title;
    private Integer uIVersion;
    private String uIVersionLabel;
    private String uniqueId;
    private Map<String, Object> metadata;
    private Map<String, Object> author;
    private Map<String, Object> checkedOutByUser;
    private Map<String, Object> listItemAllFields;
    private Map<String, Object> lockedByUser;
    private Map<String, Object> modifiedBy;
    private Map<String, Object> versions;

    /**
     * The builder's getters let a caller inspect what has been staged before build is called.
     */
    public String getName() {
      return name;
    }

    public String getCheckInComment() {
      return checkInComment;
    }

    public String getCheckOutType() {
      return checkOutType;
    }

    public String getContentTag() {
      return contentTag;
    }

    public String getCustomizedPageStatus() {
      return customizedPageStatus;
    }

    public String geteTag() {
      return eTag;
    }

    public Boolean getExists() {
      return exists;
    }

    public Long getLength() {
      return length;
    }

    public Integer getLevel() {
      return level;
    }

    public String getLinkingUrl() {
      return linkingUrl;
    }

    public Integer getMajorVersion() {
      return majorVersion;
    }

    public Integer getMinorVersion() {
      return minorVersion;
    }

    public String getServerRelativeUrl() {
      return serverRelativeUrl;
    }

    public String getTimeCreated() {
      return timeCreated;
    }

    public String getTimeLastModified() {
      return timeLastModified;
    }

    public String getTitle() {
      return title;
    }

    public Integer getuIVersion() {
      return uIVersion;
    }

    public String getuIVersionLabel() {
      return uIVersionLabel;
    }

    public String getUniqueId() {
      return uniqueId;
    }

    public Map<String, Object> getMetadata() {
      return metadata;
    }

    public Map<String, Object> getAuthor() {
      return author;
    }

    public Map<String, Object> getCheckedOutByUser() {
      return checkedOutByUser;
    }

    public Map<String, Object> getListItemAllFields() {
      return listItemAllFields;
    }

    public Map<String, Object> getLockedByUser() {
      return lockedByUser;
    }

    public Map<String, Object> getModifiedBy() {
      return modifiedBy;
    }

    public Map<String, Object> getVersions() {
      return versions;
    }

    /**
     * Returning this allows chaining. For example, new
     * SharepointFileBuilder().setName("a.txt").setLength(10L).build() gives a file named "a.txt"
     * with length 10 and every other field null.
     */
    public SharepointFileBuilder setName(String name) {
      this.name = name;
      return this;
    }

    public SharepointFileBuilder setCheckInComment(String checkInComment) {
      this.checkInComment = checkInComment;
      return this;
    }

    public SharepointFileBuilder setCheckOutType(String checkOutType) {
      this.checkOutType = checkOutType;
      return this;
    }

    public SharepointFileBuilder setContentTag(String contentTag) {
      this.contentTag = contentTag;
      return this;
    }

    public SharepointFileBuilder setCustomizedPageStatus(String customizedPageStatus) {
      this.customizedPageStatus = customizedPageStatus;
      return this;
    }

    public SharepointFileBuilder seteTag(String eTag) {
      this.eTag = eTag;
      return this;
    }

    public SharepointFileBuilder setExists(Boolean exists) {
      this.exists = exists;
      return this;
    }

    public SharepointFileBuilder setLength(Long length) {
      this.length = length;
      return this;
    }

    public SharepointFileBuilder setLevel(Integer level) {
      this.level = level;
      return this;
    }

    public SharepointFileBuilder setLinkingUrl(String linkingUrl) {
      this.linkingUrl = linkingUrl;
      return this;
    }

    public SharepointFileBuilder setMajorVersion(Integer majorVersion) {
      this.majorVersion = majorVersion;
      return this;
    }

    public SharepointFileBuilder setMinorVersion(Integer minorVersion) {
      this.minorVersion = minorVersion;
      return this;
    }

    public SharepointFileBuilder setServerRelativeUrl(String serverRelativeUrl) {
      this.serverRelativeUrl = serverRelativeUrl;
      return this;
    }

    public SharepointFileBuilder setTimeCreated(String timeCreated) {
      this.timeCreated = timeCreated;
      return this;
    }

    public SharepointFileBuilder setTimeLastModified(String timeLastModified) {
      this.timeLastModified = timeLastModified;
      return this;
    }

    public SharepointFileBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public SharepointFileBuilder setuIVersion(Integer uIVersion) {
      this.uIVersion = uIVersion;
      return this;
    }

    public SharepointFileBuilder setuIVersionLabel(String uIVersionLabel) {
      this.uIVersionLabel = uIVersionLabel;
      return this;
    }

    public SharepointFileBuilder setUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    /**
     * The map is staged by reference, so every SharepointFile produced by later build calls shares
     * this same map instance.
     */
    public SharepointFileBuilder setMetadata(Map<String, Object> metadata) {
      this.metadata = metadata;
      return this;
    }

    public SharepointFileBuilder setAuthor(Map<String, Object> author) {
      this.author = author;
      return this;
    }

    public SharepointFileBuilder setCheckedOutByUser(Map<String, Object> checkedOutByUser) {
      this.checkedOutByUser = checkedOutByUser;
      return this;
    }

    public SharepointFileBuilder setListItemAllFields(Map<String, Object> listItemAllFields) {
      this.listItemAllFields = listItemAllFields;
      return this;
    }

    public SharepointFileBuilder setLockedByUser(Map<String, Object> lockedByUser) {
      this.lockedByUser = lockedByUser;
      return this;
    }

    public SharepointFileBuilder setModifiedBy(Map<String, Object> modifiedBy) {
      this.modifiedBy = modifiedBy;
      return this;
    }

    public SharepointFileBuilder setVersions(Map<String, Object> versions) {
      this.versions = versions;
      return this;
    }

    /**
     * Passes the 26 staged values to the positional constructor in its parameter order. A new
     * field must be added to the constructor, this call, equals and hashCode together. Calling
     * build again yields a distinct object that is equal to the first one if nothing was restaged,
     * and that shares the same map references.
     */
    public SharepointFile build() {
      return new SharepointFile(name, checkInComment, checkOutType, contentTag, customizedPageStatus, eTag, exists, length,
                                level, linkingUrl, majorVersion, minorVersion, serverRelativeUrl, timeCreated, timeLastModified,
                                title, uIVersion, uIVersionLabel, uniqueId, metadata, author, checkedOutByUser, listItemAllFields,
                                lockedByUser, modifiedBy, versions);
    }
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Since the class is final, this exact-class test accepts the same objects an instanceof check
    // would.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final SharepointFile that = (SharepointFile) o;
    // Compares field by field with Objects.equals, so null on both sides counts as equal. Map
    // fields compare through Map.equals, which means the same key-value pairs match regardless of
    // the map implementation.
    return Objects.equals(name, that.name) &&
        Objects.equals(checkInComment, that.checkInComment) &&
        Objects.equals(checkOutType, that.checkOutType) &&
        Objects.equals(contentTag, that.contentTag) &&
        Objects.equals(customizedPageStatus, that.customizedPageStatus) &&
        Objects.equals(eTag, that.eTag) &&
        Objects.equals(exists, that.exists) &&
        Objects.equals(length, that.length) &&
        Objects.equals(level, that.level) &&
        Objects.equals(linkingUrl, that.linkingUrl) &&
        Objects.equals(majorVersion, that.majorVersion) &&
        Objects.equals(minorVersion, that.minorVersion) &&
        Objects.equals(serverRelativeUrl, that.serverRelativeUrl) &&
        Objects.equals(timeCreated, that.timeCreated) &&
        Objects.equals(timeLastModified, that.timeLastModified) &&
        Objects.equals(title, that.title) &&
        Objects.equals(uIVersion, that.uIVersion) &&
        Objects.equals(uIVersionLabel, that.uIVersionLabel) &&
        Objects.equals(uniqueId, that.uniqueId) &&
        Objects.equals(metadata, that.metadata) &&
        Objects.equals(author, that.author) &&
        Objects.equals(checkedOutByUser, that.checkedOutByUser) &&
        Objects.equals(listItemAllFields, that.listItemAllFields) &&
        Objects.equals(lockedByUser, that.lockedByUser) &&
        Objects.equals(modifiedBy, that.modifiedBy) &&
        Objects.equals(versions, that.versions);
  }

  @Override
  public int hashCode() {
    // Hashes the same 26 fields that equals compares, so equal files get equal hash codes. If any
    // field, or the contents of any of its maps, changes after the object is put in a HashSet or
    // used as a HashMap key, it will no longer be found there.
    return Objects.hash(name, checkInComment, checkOutType, contentTag, customizedPageStatus, eTag, exists, length, level,
                        linkingUrl, majorVersion, minorVersion, serverRelativeUrl, timeCreated, timeLastModified, title,
                        uIVersion, uIVersionLabel, uniqueId, metadata, author, checkedOutByUser, listItemAllFields, lockedByUser,
                        modifiedBy, versions);
  }

}
