/*
 * Four plain constants that name kinds of object: folder, file, list and list item.
 */
package com.garletia.connectors.sharepoint.api;

public enum TriggersKeysApi {

  FOLDER, FILE, LIST, LIST_ITEM;

}
