package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renames item fields between the names users give and the internal names of the list, both ways.
 */
public class ItemPropertyMapper {

  private static final String MULTI_VALUE_LOOKUP_LIST_WRAPPER = "results";

  private final MetadataManager metadataManager;

  /**
   * Constructor
   * 
   * @param metadataManager the metadata manager used to resolve internal field names
   */
  public ItemPropertyMapper(MetadataManager metadataManager) {
    this.metadataManager = metadataManager;
  }

  /**
   * Remaps the field names in an item/list to match SP's internal names
   * 
   * @param listId the id of the list the item belongs to
   * @param item the item to remap
   * @param mappedFields Cache of mapped fields
   * @return the modified item/list
   */
  public Map<String, Object> mapItemIn(String listId, Map<String, Object> item, Map<String, String> mappedFields) {
    // Keys are copied first because the map is changed inside the loop.
    String[] keys = item.keySet().toArray(new String[item.keySet().size()]);
    boolean putOrOverrideEntry;
    for (String mappedFieldName : keys) {
      putOrOverrideEntry = false;

      // The false argument is passed on to the metadata manager as it stands.
      String fieldName = metadataManager.mapToInternalName(listId, mappedFieldName, false);
      Object fieldValue = item.get(mappedFieldName);

      /*
       * Multiple value lookup-field values need to be inside a "results"
       * wrapper
       */
      if ((metadataManager.isMultiValueField(listId, fieldName) || metadataManager.isMultiChoiceField(listId, fieldName))
          && fieldValue instanceof List) {
        putOrOverrideEntry = true;
        Map<String, Object> wrappedList = new HashMap<>();
        wrappedList.put(MULTI_VALUE_LOOKUP_LIST_WRAPPER, fieldValue);
        fieldValue = wrappedList;
      }

      // Names that differ only in case are left as they are, so no rename takes place.
      if (!mappedFieldName.equalsIgnoreCase(fieldName)) {
        putOrOverrideEntry = true;
        if (mappedFields != null) {
          /*
           * Store the mapping. Useful in the
           * {@link #mapItemOut(Map, List, List)} function to achieve a
           * roundtrip remapping.
           */
          mappedFields.put(mappedFieldName, fieldName);
        }
        // The old key is removed before the internal one is written, so a renamed field is never
        // left under both names.
        item.remove(mappedFieldName);
      }

      // The entry is written back only when it was renamed or wrapped, to avoid needless puts.
      if (putOrOverrideEntry) {
        item.put(fieldName, fieldValue);
      }
    }
    return item;
  }

  /**
   * Remaps the field names in an item batch to match the expected names
   * 
   * @param items the items to map
   * @param originalFields original names to match
   * @param internalFields internal names used to map
   * @return the modified items
   */
  public List<Map<String, Object>> mapItemsOut(List<Map<String, Object>> items, List<String> originalFields,
                                               List<String> internalFields) {
    // The two lists are paired by index and must be the same length; originalFields shorter than
    // internalFields throws.
    HashMap<String, String> renameFields = new HashMap<>();
    for (int i = 0; i < internalFields.size(); i++) {
      String internalField = ConnectorUtils.substringBefore(internalFields.get(i), "/");
      if (!internalField.equalsIgnoreCase(originalFields.get(i))) {
        renameFields.put(originalFields.get(i), internalField);
      }
    }
    // Each item is changed in place; the returned list is the same one passed in.
    for (Map<String, Object> item : items) {
      mapItemOut(item, renameFields);
    }

    return items;
  }

  /**
   * Remaps the field names in an item to match the expected names.
   * 
   * @param item the modified item
   * @param originalFields original names to match
   * @param internalFields internal names used to map
   * @return the modified item
   */
  public Map<String, Object> mapItemOut(Map<String, Object> item, List<String> originalFields, List<String> internalFields) {
    // Reuses the batch path with a one-item list, so the same pairing rules apply.
    List<Map<String, Object>> temps = new ArrayList<Map<String, Object>>();
    temps.add(item);

    return mapItemsOut(temps, originalFields, internalFields).get(0);
  }

  private void mapItemOut(Map<String, Object> item, Map<String, String> renameFields) {
    for (Map.Entry<String, String> renameField : renameFields.entrySet()) {
      // A missing internal key produces a null value under the original name, not a missing key.
      item.put(renameField.getKey(), item.get(renameField.getValue()));
      item.remove(renameField.getValue());
    }
  }
}
