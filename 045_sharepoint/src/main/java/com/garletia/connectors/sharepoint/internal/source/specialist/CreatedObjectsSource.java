/*
 * Polls for newly created objects of the configured type. Each poll resumes from the stored
 * watermark when one exists, otherwise from since. It picks the creation-time field that fits the
 * object type and passes the query to the trigger key for that type, which emits items to the poll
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
 * Source to read new Sharepoint objects.
 *
 */
@Alias(value = "created-objects", description = "Listener for new objects.")
@DisplayName("On New Objects")
@MetadataScope(outputResolver = ObjectMetadataResolver.class)
public class CreatedObjectsSource extends AbstractObjectsSource {

  private static final String TIME_CREATED = "TimeCreated";
  private static final String CREATED_LIST = "created";
  private static final String CREATED_LIST_ITEM = "Created";

  @Override
  public void poll(PollContext<Map<String, Object>, Serializable> pollContext) {
    handler.handle(pollContext, connection, () -> {
          Optional<Serializable> watermarkValue = pollContext.getWatermark();
          if (watermarkValue.isPresent()) {
            // Writing the watermark into since carries the resume point into this query.
            since = watermarkValue.get().toString();
          }
          String watermarkField;
          // Lists use "created", list items use "Created", and every other type uses
          // "TimeCreated".
          if (objectType.equals(TriggersKeysApi.LIST)) {
            watermarkField = CREATED_LIST;
          } else if (objectType.equals(TriggersKeysApi.LIST_ITEM)) {
            watermarkField = CREATED_LIST_ITEM;
          } else {
            watermarkField = TIME_CREATED;
          }

      TriggersKeys.fromApiTrigger(objectType).executeQuery(pollContext, client, watermarkField, since, listId, recursive, path);
          // The handler ignores this value; items are emitted inside executeQuery.
          return null;
        }
    );
  }
}
