package com.garletia.connectors.sharepoint.internal.service.mapping.entity;

import java.io.Serializable;

/** A lookup value left unresolved: the item id and the list it lives in. */
public class SharepointListReference implements Serializable {

  /**
   * May be null. toString then prints id=null.
   */
  private final Integer id;
  private final String listId;

  public SharepointListReference(Integer id, String listId) {
    this.id = id;
    this.listId = listId;
  }

  public Integer getId() {
    return id;
  }

  public String getListId() {
    return listId;
  }

  @Override
  public String toString() {
    // For example, {id=7, listId=abc}.
    return "{id=" + id + ", listId=" + listId + "}";
  }
}
