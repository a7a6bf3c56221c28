/*
 * A bean of eight item properties, each exposed by a getter only; no constructor or setter assigns
 * them, and the fields keep SharePoint's PascalCase names. Number properties are Integer, so a
 * missing value stays null rather than zero.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

/** The fields every document library item has, as DataSense describes a file's ListItemAllFields. */
public class ListItemAllFields {

  private Integer Id;
  private String Title;
  private String Created;
  private String Modified;
  private Integer AuthorId;
  private Integer EditorId;
  private String GUID;
  private Integer FileSystemObjectType;

  public Integer getId() {
    return Id;
  }

  public String getTitle() {
    return Title;
  }

  public String getCreated() {
    return Created;
  }

  public String getModified() {
    return Modified;
  }

  public Integer getAuthorId() {
    return AuthorId;
  }

  public Integer getEditorId() {
    return EditorId;
  }

  public String getGUID() {
    return GUID;
  }

  public Integer getFileSystemObjectType() {
    return FileSystemObjectType;
  }
}
