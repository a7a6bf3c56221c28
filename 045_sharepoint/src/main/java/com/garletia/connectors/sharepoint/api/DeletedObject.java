/*
 * Holds the descriptive fields of one deleted entry as a mutable, serializable value. An instance
 * is filled either by the eleven-argument constructor or by the no-argument constructor followed
 * by setters. equals and hashCode both read every one of the eleven fields, so two objects match
 * only when all of them match.
 */
package com.garletia.connectors.sharepoint.api;

import java.io.Serializable;
import java.util.Objects;

public class DeletedObject implements Serializable {

  /**
   * Changing this value makes streams written with the old value fail to deserialize into this
   * class.
   */
  private static final long serialVersionUID = 1387625327330627738L;

  private String authorEmail;
  private String authorName;
  private String deletedByName;
  private String deletedDate;
  private String deletedDateLocalFormatted;
  private String dirName;
  private String id;
  /**
   * itemState and itemType are primitives, so an object made by the no-argument constructor
   * reports 0 for both, while every String field starts as null.
   */
  private int itemState;
  private int itemType;
  private String size;
  private String title;

  public DeletedObject() {}

  /**
   * Arguments are assigned purely by position, and the first seven are all Strings, so swapping
   * two of them compiles without error and silently stores values in the wrong fields.
   */
  public DeletedObject(String authorEmail, String authorName, String deletedByName, String deletedDate,
                       String deletedDateLocalFormatted, String dirName, String id, int itemState, int itemType, String size,
                       String title) {
    this.authorEmail = authorEmail;
    this.authorName = authorName;
    this.deletedByName = deletedByName;
    this.deletedDate = deletedDate;
    this.deletedDateLocalFormatted = deletedDateLocalFormatted;
    this.dirName = dirName;
    this.id = id;
    this.itemState = itemState;
    this.itemType = itemType;
    this.size = size;
    this.title = title;
  }

  /**
   * This getter and several others are package-private, so only code in this package can read
   * those values; getId, getSize and getTitle are public.
   */
  String getAuthorEmail() {
    return authorEmail;
  }

  String getAuthorName() {
    return authorName;
  }

  String getDeletedByName() {
    return deletedByName;
  }

  String getDeletedDate() {
    return deletedDate;
  }

  String getDeletedDateLocalFormatted() {
    return deletedDateLocalFormatted;
  }

  String getDirName() {
    return dirName;
  }

  public String getId() {
    return id;
  }

  int getItemState() {
    return itemState;
  }

  int getItemType() {
    return itemType;
  }

  public String getSize() {
    return size;
  }

  public String getTitle() {
    return title;
  }

  public void setAuthorEmail(String authorEmail) {
    this.authorEmail = authorEmail;
  }

  public void setAuthorName(String authorName) {
    this.authorName = authorName;
  }

  public void setDeletedByName(String deletedByName) {
    this.deletedByName = deletedByName;
  }

  public void setDeletedDate(String deletedDate) {
    this.deletedDate = deletedDate;
  }

  public void setDeletedDateLocalFormatted(String deletedDateLocalFormatted) {
    this.deletedDateLocalFormatted = deletedDateLocalFormatted;
  }

  public void setDirName(String dirName) {
    this.dirName = dirName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setItemState(int itemState) {
    this.itemState = itemState;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class comparison means an instance of a subclass never equals a DeletedObject,
    // even when every field is identical.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeletedObject that = (DeletedObject) o;
    // Objects.equals treats two nulls as equal, so two instances from the no-argument constructor
    // compare equal: every String is null on both sides and both ints are 0.
    return itemState == that.itemState &&
        itemType == that.itemType &&
        Objects.equals(authorEmail, that.authorEmail) &&
        Objects.equals(authorName, that.authorName) &&
        Objects.equals(deletedByName, that.deletedByName) &&
        Objects.equals(deletedDate, that.deletedDate) &&
        Objects.equals(deletedDateLocalFormatted, that.deletedDateLocalFormatted) &&
        Objects.equals(dirName, that.dirName) &&
        Objects.equals(id, that.id) &&
        Objects.equals(size, that.size) &&
        Objects.equals(title, that.title);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal objects get equal hash codes; a
    // setter call on an instance already stored in a HashSet or used as a HashMap key changes its
    // hash and makes it unfindable there.
    return Objects.hash(authorEmail, authorName, deletedByName, deletedDate, deletedDateLocalFormatted, dirName, id, itemState,
                        itemType, size, title);
  }
}
