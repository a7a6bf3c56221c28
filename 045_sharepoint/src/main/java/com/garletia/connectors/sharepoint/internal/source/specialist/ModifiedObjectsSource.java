/*
 * Polls for modified objects of the configured type. Each poll resumes from the stored watermark
 * when one exists, otherwise from since. It picks the modification-time field that fits the object
 * type and passes the query to the trigger key for that type, which emits items to the poll
 * context. Connection failures go through the shared handler.
 */
package com.garletia.connectors.sharepoint.internal.source.specialist;

import com.garletia.connectors.sharepoint.api.TriggersKeysApi;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.ObjectMetadataResolver;

import java.io.Serializable;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.source.PollContext;

/**
 * Source to read modified Sharepoint objects.
 *
 */
@Alias(value = "modified-objects", description = "Listener for modified objects.")
@DisplayName("On Modified Objects")
@MetadataScope(outputResolver = ObjectMetadataResolver.class)
public class ModifiedObjectsSource extends AbstractObjectsSource {

  private static final String TIME_LAST_MODIFIED = "TimeLastModified";
  private static final String LAST_ITEM_MODIFIED_DATE = "lastItemModifiedDate";
  private static final String MODIFIED = "Modified";

  @Override
  public void poll(PollContext<Map<String, Object>, Serializable> pollContext) {
    handler.handle(pollContext, connection, () -> {
          Optional<Serializable> watermarkValue = pollContext.getWatermark();
          if (watermarkValue.isPresent()) {
            // Writing the watermark into since makes it the lower bound of this poll's query.
            since = watermarkValue.get().toString();
          }
          String watermarkField;
          // Lists use "lastItemModifiedDate", list items use "Modified", and every other type uses
          // "TimeLastModified".
          if (objectType.equals(TriggersKeysApi.LIST)) {
            watermarkField = LAST_ITEM_MODIFIED_DATE;
          } else if (objectType.equals(TriggersKeysApi.LIST_ITEM)) {
            watermarkField = MODIFIED;
          } else {
            watermarkField = TIME_LAST_MODIFIED;
          }
      TriggersKeys.fromApiTrigger(objectType)
          .executeQuery(pollContext, client, watermarkField, since, listId, recursive, path);
          // The handler ignores this value; results reach the poll context inside executeQuery.
          return null;
        }
    );
  }
}
