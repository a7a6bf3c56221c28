/*
 * Declares the calls on a site, grouped as folders, lists, list items, files and generic REST
 * access. File and folder methods take server-relative URLs and list methods a list id. Query
 * arguments carry OData options, and collections come back as lists of property maps.
 * OnpremiseSharepointService implements it, and MetadataManager reads list fields through
 * resolveCollection.
 */
package com.garletia.connectors.sharepoint.internal.service;

import com.garletia.connectors.sharepoint.api.ResolveRequestType;
import com.garletia.connectors.sharepoint.api.output.SharepointFile;
import com.garletia.connectors.sharepoint.api.output.SharepointFolder;
import com.garletia.connectors.sharepoint.api.output.SharepointList;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItem;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItemResults;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * The calls the connector makes on a SharePoint site ({@code _api/web/...}). HTTP errors come out as
 * UnableToSendException over an HttpResponseException carrying the status.
 */
public interface SharepointService {

  SharepointFolder createFolder(String url, String welcomePage);

  void deleteFolder(String url);

  /**
   * In OnpremiseSharepointService only the part of query after '?' is used, and recursive walks
   * every subfolder below folderPath.
   */
  List<Map<String, Object>> queryFolders(String query, String folderPath, boolean recursive);

  SharepointList createList(com.garletia.connectors.sharepoint.api.SharepointList list);

  void updateList(String listId, com.garletia.connectors.sharepoint.api.SharepointList list);

  void deleteList(String listId);

  SharepointList getList(String listId, String query);

  List<SharepointList> getLists(String query);

  Map<String, Object> createListItem(String listId, Map<String, Object> properties);

  void deleteListItem(String listId, String itemId);

  void updateListItem(String listId, String itemId, Map<String, Object> properties);

  Map<String, Object> getListItemById(String listId, Integer id);

  SharepointListItemResults getListItems(String listId, String query);

  /**
   * Takes the URL from the previous page's getNext, starting from the page getListItems returned.
   */
  SharepointListItemResults getPage(String nextPageUrl);

  Map<String, Object> attachFile(String listTitle, String itemId, String fileName, InputStream content);

  SharepointFile addFile(String fileServerRelativeUrl, InputStream content, boolean overwrite);

  void deleteFile(String fileServerRelativeUrl);

  SharepointFile getFileMetadata(String fileServerRelativeUrl);

  SharepointListItem getAllItemFields(String fileServerRelativeUrl, Map<String, Object> properties);

  void updateFileMetadata(SharepointListItem item, Map<String, Object> properties);

  InputStream getFileContent(String fileServerRelativeUrl);

  void checkoutFile(String fileServerRelativeUrl);

  void undoCheckOut(String fileServerRelativeUrl);

  void checkInFile(String fileServerRelativeUrl, String checkInType, String comment);

  void publishFile(String fileServerRelativeUrl, String comment);

  void unpublishFile(String fileServerRelativeUrl, String comment);

  void approveFile(String fileServerRelativeUrl, String comment);

  void denyFile(String fileServerRelativeUrl, String comment);

  void copyFileTo(String fileServerRelativeUrl, String newFileServerRelativeUrl, boolean overwrite);

  /**
   * flag is passed through unchanged as the REST moveTo flags value.
   */
  void moveFileTo(String fileServerRelativeUrl, String newFileServerRelativeUrl, int flag);

  /**
   * Gives the recycle bin id of the file as a string, or null when the answer has none.
   */
  String recycleFile(String fileServerRelativeUrl);

  List<Map<String, Object>> queryFile(String query, String folderPath, boolean recursive);

  /**
   * With an empty or '/' folderPath and a listId, OnpremiseSharepointService queries the list's
   * root folder instead.
   */
  List<Map<String, Object>> queryForFilesInFolders(String query, String folderPath, boolean recursive, String listId,
                                                   String watermarkField, String since);

  /**
   * OnpremiseSharepointService treats a null type as a GET; the body may be a string, a stream or
   * an object sent as JSON.
   */
  Map<String, Object> resolveObject(String url, ResolveRequestType type, Object body);

  List<Map<String, Object>> resolveCollection(String url);

  <T> T getForObject(String path, Class<T> type, boolean relativeToSite);

  <T> T resolvePost(String path, String body, Class<T> type);
}
