/*
 * Each constant queries one kind of SharePoint object (files, folders, lists or list items) for
 * records whose watermark field is at or after a given timestamp, and passes each record to the
 * PollContext with a watermark read from that record. Filters are OData "$filter" strings that
 * compare the watermark field against a datetime literal. When the field is a modification time,
 * records whose modified value equals their creation value are excluded, either in the filter or
 * in the result loop, so new records are not reported as changes. fromApiTrigger maps the public
 * API enum onto these constants.
 */
package com.garletia.connectors.sharepoint.internal.source.specialist;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.sharepoint.api.TriggersKeysApi;
import com.garletia.connectors.sharepoint.api.output.SharepointList;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListItemResults;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;

public enum TriggersKeys {

  FILE("File") {

    @Override
    public void executeQuery(PollContext<Map<String, Object>, Serializable> pollContext, SharepointService client,
                             String watermarkField, String since, String listId, boolean recursive, String folderPath) {
      String queryFile = null;
      // With watermarkField "TimeLastModified" and since S, the filter becomes
      // "$filter=(TimeLastModified ge datetime'S') and (TimeLastModified ne TimeCreated)". Any
      // other field gets the plain "ge" filter.
      if (TIME_LAST_MODIFIED.equals(watermarkField))
        queryFile = String.format("$filter=(%s ge datetime'%s') and (%s ne TimeCreated)", watermarkField, since, watermarkField);
      else
        queryFile = String.format(FILTER_S_GE_DATETIME_S, watermarkField, since);

      // The service receives the filter together with the folder path, recursion flag, list id,
      // field and since value. A null result emits nothing.
      List<Map<String, Object>> files = client.queryForFilesInFolders(queryFile, folderPath, recursive, listId, watermarkField, since);
      if (files != null) {
        setResults(pollContext, watermarkField, files);
      }

    }

  },

  FOLDER("Folder") {

    @Override
    public void executeQuery(PollContext<Map<String, Object>, Serializable> pollContext, SharepointService client,
                             String watermarkField, String since, String listId, boolean recursive, String path) {
      String queryFolder;
      // Unlike the file query, both forms of this filter begin with "?".
      if (TIME_LAST_MODIFIED.equals(watermarkField))
        queryFolder = String.format("?$filter=(%s ge datetime'%s') and (%s ne TimeCreated)", watermarkField, since, watermarkField);
      else
        queryFolder = String.format("?$filter=%s ge datetime'%s'", watermarkField, since);

      List<Map<String, Object>> folders = client.queryFolders(queryFolder, path, recursive);
      if (folders != null) {
        setResults(pollContext, watermarkField, folders);
      }
    }

  },

  LIST("List") {

    @Override
    public void executeQuery(PollContext<Map<String, Object>, Serializable> pollContext, SharepointService client,
                             String watermarkField, String since, String listId, boolean recursive, String path) {
      String queryList;
      // This comparison ignores case. For that field, lists whose value equals their created date
      // are excluded.
      if (LAST_ITEM_MODIFIED_DATE.equalsIgnoreCase(watermarkField))
        queryList = String.format("$filter=(%s ge datetime'%s') and (%s ne created)", watermarkField, since, watermarkField);
      else
        queryList = String.format(FILTER_S_GE_DATETIME_S, watermarkField, since);

      List<SharepointList> lists = client.getLists(queryList);
      if (lists != null) {
        for (SharepointList endResult : lists) {
          String watermark;
          // The watermark comes from the created date only when the field is "created" in any
          // case. Every other field, whatever its name, takes the last-item-modified date. Each
          // list is accepted with its own id.
          if (CREATED_LIST.equalsIgnoreCase(watermarkField))
            watermark = String.valueOf(endResult.getCreated());
          else
            watermark = String.valueOf(endResult.getLastItemModifiedDate());
          pollContext.accept(item -> item.setResult(toResult(endResult)).setWatermark(watermark).setId(endResult.getId()));
        }
      }
    }

  },

  LIST_ITEM("ListItems") {

    @Override
    public void executeQuery(PollContext<Map<String, Object>, Serializable> pollContext, SharepointService client,
                             String watermarkField, String since, String listId, boolean recursive, String path) {
      // A blank or null list id throws before any request is sent.
      if (StringUtils.isBlank(listId))
        throw new SharepointException("The list id is required for this object type");
      // This filter has no "ne Created" clause, so new items are skipped in the loop below
      // instead.
      String queryListItem = String.format(FILTER_S_GE_DATETIME_S, watermarkField, since);
      SharepointListItemResults listItems = client.getListItems(listId, queryListItem);
      if (listItems != null && listItems.getResults() != null) {
        for (Map<String, Object> endResult : listItems.getResults()) {
          // This check runs only for the exact-case field "Modified". Each item must then carry a
          // Modified value, because equals is called on it directly.
          if (MODIFIED.equals(watermarkField)
              && endResult.get(MODIFIED).equals(endResult.get("Created")))
            continue;
          // A field missing from the item yields the watermark string "null".
          String watermark = String.valueOf(endResult.get(watermarkField));
          // The item's GUID becomes its id, so every accepted item must contain a "GUID" entry.
          pollContext.accept(item -> item.setResult(toResult(endResult)).setWatermark(watermark)
              .setId(endResult.get("GUID").toString()));
        }
      }
    }

  };

  private String value;

  private static final String CREATED_LIST = "created";
  private static final String CREATED_LIST_ITEM = "Created";
  private static final String TIME_LAST_MODIFIED = "TimeLastModified";
  private static final String LAST_ITEM_MODIFIED_DATE = "lastItemModifiedDate";
  private static final String MODIFIED = "Modified";
  private static final String FILTER_S_GE_DATETIME_S = "$filter=%s ge datetime'%s'";

  /**
   * Used by FILE and FOLDER. Unlike LIST and LIST_ITEM, the records it emits carry no id.
   */
  protected void setResults(PollContext<Map<String, Object>, Serializable> pollContext, String watermarkField,
                            List<Map<String, Object>> files) {
    for (Map<String, Object> endResult : files) {
      String watermark = String.valueOf(endResult.get(watermarkField));
      pollContext.accept(item -> item.setResult(toResult(endResult)).setWatermark(watermark));
    }
  }

  /**
   * Any API constant other than these four yields null.
   */
  static TriggersKeys fromApiTrigger(TriggersKeysApi triggersKeysApi) {
    switch (triggersKeysApi) {
      case FOLDER:
        return FOLDER;
      case FILE:
        return FILE;
      case LIST:
        return LIST;
      case LIST_ITEM:
        return LIST_ITEM;
      default:
        return null;
    }
  }

  TriggersKeys(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }


  /**
   * Each implementation emits zero or more results into pollContext and returns nothing.
   */
  public abstract void executeQuery(PollContext<Map<String, Object>, Serializable> pollContext, SharepointService client,
                                    String watermarkField, String since, String listId, boolean recursive, String path);

  protected Result<Map<String, Object>, Serializable> toResult(Map<String, Object> entity) {

    return Result.<Map<String, Object>, Serializable>builder()
        .output(entity)
        .build();
  }

  /**
   * A new ObjectMapper per call converts the list bean into a Map of its bean properties, so the
   * emitted output has the same Map type as the other object kinds.
   */
  protected Result<Map<String, Object>, Serializable> toResult(SharepointList entity) {
    ObjectMapper mapper = new ObjectMapper();
    return Result.<Map<String, Object>, Serializable>builder()
        .output(mapper.convertValue(entity, Map.class))
        .build();
  }

}
