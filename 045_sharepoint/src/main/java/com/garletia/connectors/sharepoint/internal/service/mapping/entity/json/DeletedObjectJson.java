/*
 * Jackson binds the public fields; each @JsonAlias lets reading accept SharePoint's PascalCase
 * name as well as the field's own, while writing uses the lower-camel field names.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping.entity.json;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A recycle bin item as SharePoint names its fields; written out under DeletedObject's names. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeletedObjectJson {

  @JsonAlias("AuthorEmail")
  public String authorEmail;
  @JsonAlias("AuthorName")
  public String authorName;
  @JsonAlias("DeletedByName")
  public String deletedByName;
  @JsonAlias("DeletedDate")
  public String deletedDate;
  @JsonAlias("DeletedDateLocalFormatted")
  public String deletedDateLocalFormatted;
  @JsonAlias("DirName")
  public String dirName;
  @JsonAlias("Id")
  public String id;
  /**
   * ItemState and ItemType are primitive ints, so absent values read as 0.
   */
  @JsonAlias("ItemState")
  public int itemState;
  @JsonAlias("ItemType")
  public int itemType;
  @JsonAlias("Size")
  public String size;
  @JsonAlias("Title")
  public String title;

  public String getDeletedDate() {
    return deletedDate;
  }
}
