package com.garletia.connectors.sharepoint.internal.service.mapping.entity;

import java.io.Serializable;
import java.util.List;

/** A multi-value lookup left unresolved: the item ids and the list they live in. */
public class SharepointListMultiValueReference implements Serializable {

  /**
   * The list is kept as passed, so later changes to it show here. Serialization also needs the
   * list itself to be Serializable.
   */
  private final List<Integer> ids;
  private final String listId;

  public SharepointListMultiValueReference(List<Integer> ids, String listId) {
    this.ids = ids;
    this.listId = listId;
  }

  public List<Integer> getIds() {
    return ids;
  }

  public String getListId() {
    return listId;
  }

  @Override
  public String toString() {
    // For example, {ids=[1, 2], listId=abc}.
    return "{ids=" + ids + ", listId=" + listId + "}";
  }
}
