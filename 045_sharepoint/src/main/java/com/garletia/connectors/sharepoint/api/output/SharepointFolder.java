/*
 * Holds the attributes of one folder as a mutable, serializable value object: scalar fields for
 * name, relative URL, welcome page, item count, existence flag, two timestamps and an id, plus six
 * untyped maps for nested structures such as metadata, files, folders and parent folder. Instances
 * come from the fourteen-argument constructor, from the no-argument constructor followed by
 * setters, or from the nested builder, whose build passes its own fields straight to that
 * constructor. Nothing is copied or validated along the way, so each map reference is stored and
 * handed back exactly as given. Equality and hashing cover all fourteen fields.
 */
package com.garletia.connectors.sharepoint.api.output;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Container class reflecting output attributes
 */
public final class SharepointFolder implements Serializable {

  /**
   * Kept fixed so that instances serialized earlier still deserialize after recompilation;
   * changing it makes such streams fail with InvalidClassException. Serialization also succeeds
   * only when every map and all of its values are themselves serializable, because the map fields
   * are typed by interface.
   */
  private static final long serialVersionUID = -9066813827641444137L;

  private String name;

  private String serverRelativeUrl;

  private String welcomePage;

  /**
   * Boxed, so an absent count stays null instead of reading as 0.
   */
  private Integer itemCount;

  /**
   * The six Map fields hold untyped nested structures whose keys and values are whatever the
   * caller put in; the maps are shared with the caller, not copied.
   */
  private Map<String, Object> metadata;

  private Map<String, Object> files;

  private Map<String, Object> folders;

  private Map<String, Object> listItemAllFields;

  private Map<String, Object> parentFolder;

  private Map<String, Object> properties;

  /**
   * Boxed and possibly null; unboxing getExists() directly in a condition throws
   * NullPointerException when it was never set.
   */
  private Boolean exists;

  /**
   * Both timestamps are kept as raw strings, and nothing here parses or checks their format, so
   * comparing them in time order requires parsing first.
   */
  private String timeCreated;

  private String timeLastModified;

  private String uniqueId;

  /**
   * Leaves every field null; values are then filled in through the setters.
   */
  public SharepointFolder() {}

  public SharepointFolder(String name, String serverRelativeUrl, String welcomePage, Integer itemCount,
                          Map<String, Object> metadata, Map<String, Object> files, Map<String, Object> folders,
                          Map<String, Object> listItemAllFields, Map<String, Object> parentFolder,
                          Map<String, Object> properties, Boolean exists, String timeCreated, String timeLastModified,
                          String uniqueId) {
    // Assigns each argument as given. The builder's build relies on this exact parameter order, so
    // swapping two parameters of the same type, such as two Strings or two Maps, would silently
    // exchange values without any compile error.
    this.name = name;
    this.serverRelativeUrl = serverRelativeUrl;
    this.welcomePage = welcomePage;
    this.itemCount = itemCount;
    this.metadata = metadata;
    this.files = files;
    this.folders = folders;
    this.listItemAllFields = listItemAllFields;
    this.parentFolder = parentFolder;
    this.properties = properties;
    this.exists = exists;
    this.timeCreated = timeCreated;
    this.timeLastModified = timeLastModified;
    this.uniqueId = uniqueId;
  }

  public String getName() {
    return name;
  }

  public String getServerRelativeUrl() {
    return serverRelativeUrl;
  }

  public String getWelcomePage() {
    return welcomePage;
  }

  public Integer getItemCount() {
    return itemCount;
  }

  /**
   * Returns the stored map itself, so changes made through it alter this object, its equality and
   * its hash code.
   */
  public Map<String, Object> getMetadata() {
    return metadata;
  }

  public Map<String, Object> getFiles() {
    return files;
  }

  public Map<String, Object> getFolders() {
    return folders;
  }

  public Map<String, Object> getListItemAllFields() {
    return listItemAllFields;
  }

  public Map<String, Object> getParentFolder() {
    return parentFolder;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }

  public Boolean getExists() {
    return exists;
  }

  public String getTimeCreated() {
    return timeCreated;
  }

  public String getTimeLastModified() {
    return timeLastModified;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setServerRelativeUrl(String serverRelativeUrl) {
    this.serverRelativeUrl = serverRelativeUrl;
  }

  public void setWelcomePage(String welcomePage) {
    this.welcomePage = welcomePage;
  }

  public void setItemCount(Integer itemCount) {
    this.itemCount = itemCount;
  }

  public void setMetadata(Map<String, Object> metadata) {
    this.metadata = metadata;
  }

  public void setFiles(Map<String, Object> files) {
    this.files = files;
  }

  public void setFolders(Map<String, Object> folders) {
    this.folders = folders;
  }

  public void setListItemAllFields(Map<String, Object> listItemAllFields) {
    this.listItemAllFields = listItemAllFields;
  }

  public void setParentFolder(Map<String, Object> parentFolder) {
    this.parentFolder = parentFolder;
  }

  public void setProperties(Map<String, Object> properties) {
    this.properties = properties;
  }

  public void setExists(Boolean exists) {
    this.exists = exists;
  }

  public void setTimeCreated(String timeCreated) {
    this.timeCreated = timeCreated;
  }

  public void setTimeLastModified(String timeLastModified) {
    this.timeLastModified = timeLastModified;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  /**
   * Collects the same fourteen fields through chained setters and turns them into a folder with
   * build; it keeps no reference to any folder it has built.
   */
  public static class SharepointFolderBuilder {

    private String name;
    private String serverRelativeUrl;
    private String welcomePage;
    private Integer itemCount;
    private Map<String, Object> metadata;
    private Map<String, Object> files;
    private Map<String, Object> folders;
    private Map<String, Object> listItemAllFields;
    private Map<String, Object> parentFolder;
    private Map<String, Object> properties;
    private Boolean exists;
    private String timeCreated;
    private String timeLastModified;
    private String uniqueId;

    public SharepointFolderBuilder() {}

    public String getName() {
      return name;
    }

    public String getServerRelativeUrl() {
      return serverRelativeUrl;
    }

    public String getWelcomePage() {
      return welcomePage;
    }

    public Integer getItemCount() {
      return itemCount;
    }

    public Map<String, Object> getMetadata() {
      return metadata;
    }

    public Map<String, Object> getFiles() {
      return files;
    }

    public Map<String, Object> getFolders() {
      return folders;
    }

    public Map<String, Object> getListItemAllFields() {
      return listItemAllFields;
    }

    public Map<String, Object> getParentFolder() {
      return parentFolder;
    }

    public Map<String, Object> getProperties() {
      return properties;
    }

    public Boolean getExists() {
      return exists;
    }

    public String getTimeCreated() {
      return timeCreated;
    }

    public String getTimeLastModified() {
      return timeLastModified;
    }

    public String getUniqueId() {
      return uniqueId;
    }

    /**
     * Each setter returns this, so calls chain: new
     * SharepointFolderBuilder().setName("Docs").setItemCount(3).build() yields a folder with those
     * two fields set and the other twelve null.
     */
    public SharepointFolderBuilder setName(String name) {
      this.name = name;
      return this;
    }

    public SharepointFolderBuilder setServerRelativeUrl(String serverRelativeUrl) {
      this.serverRelativeUrl = serverRelativeUrl;
      return this;
    }

    public SharepointFolderBuilder setWelcomePage(String welcomePage) {
      this.welcomePage = welcomePage;
      return this;
    }

    public SharepointFolderBuilder setItemCount(Integer itemCount) {
      this.itemCount = itemCount;
      return this;
    }

    public SharepointFolderBuilder setMetadata(Map<String, Object> metadata) {
      this.metadata = metadata;
      return this;
    }

    public SharepointFolderBuilder setFiles(Map<String, Object> files) {
      this.files = files;
      return this;
    }

    public SharepointFolderBuilder setFolders(Map<String, Object> folders) {
      this.folders = folders;
      return this;
    }

    public SharepointFolderBuilder setListItemAllFields(Map<String, Object> listItemAllFields) {
      this.listItemAllFields = listItemAllFields;
      return this;
    }

    public SharepointFolderBuilder setParentFolder(Map<String, Object> parentFolder) {
      this.parentFolder = parentFolder;
      return this;
    }

    public SharepointFolderBuilder setProperties(Map<String, Object> properties) {
      this.properties = properties;
      return this;
    }

    public SharepointFolderBuilder setExists(Boolean exists) {
      this.exists = exists;
      return this;
    }

    public SharepointFolderBuilder setTimeCreated(String timeCreated) {
      this.timeCreated = timeCreated;
      return this;
    }

    public SharepointFolderBuilder setTimeLastModified(String timeLastModified) {
      this.timeLastModified = timeLastModified;
      return this;
    }

    public SharepointFolderBuilder setUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    /**
     * Performs no checks, so unset fields become null; calling build twice gives two equal but
     * distinct folders that share the same map instances.
     */
    public SharepointFolder build() {
      return new SharepointFolder(name, serverRelativeUrl, welcomePage, itemCount, metadata, files, folders,
                                  listItemAllFields, parentFolder, properties, exists, timeCreated, timeLastModified, uniqueId);
    }

  }

  @Override
  public boolean equals(Object o) {
    // The same reference short-circuits to true without comparing any fields.
    if (this == o)
      return true;
    // Requires the exact same class; because the class is final this behaves like a null check
    // plus instanceof.
    if (o == null || getClass() != o.getClass())
      return false;
    SharepointFolder that = (SharepointFolder) o;
    // Objects.equals treats two nulls as equal, so a folder with only name "Docs" set equals
    // another with that name and everything else null; the map fields compare by content through
    // Map.equals.
    return Objects.equals(name, that.name) && Objects.equals(serverRelativeUrl, that.serverRelativeUrl)
        && Objects.equals(welcomePage, that.welcomePage) && Objects.equals(itemCount, that.itemCount)
        && Objects.equals(metadata, that.metadata) && Objects.equals(files, that.files) && Objects.equals(folders, that.folders)
        && Objects.equals(listItemAllFields, that.listItemAllFields) && Objects.equals(parentFolder, that.parentFolder)
        && Objects.equals(properties, that.properties) && Objects.equals(exists, that.exists)
        && Objects.equals(timeCreated, that.timeCreated) && Objects.equals(timeLastModified, that.timeLastModified)
        && Objects.equals(uniqueId, that.uniqueId);
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields that equals compares, keeping the two consistent; changing
    // any field, or a map's contents, after the object is put in a hash set or used as a map key
    // makes it unfindable there.
    return Objects.hash(name, serverRelativeUrl, welcomePage, itemCount, metadata, files, folders, listItemAllFields, parentFolder,
                        properties, exists, timeCreated, timeLastModified, uniqueId);
  }

}
