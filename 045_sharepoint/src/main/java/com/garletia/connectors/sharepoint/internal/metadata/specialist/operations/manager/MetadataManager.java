package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager;

import com.garletia.connectors.sharepoint.internal.error.exception.UnableToSendException;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListField;
import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.impl.ObjectMapperBasedMapper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The fields of lists, read once per list through the service, and what they say about a field. */
public class MetadataManager {

  private final SharepointService service;
  /**
   * Fields per list id, filled on first use and never evicted. The HashMap is not synchronized, so
   * one manager belongs to one thread.
   */
  private final Map<String, List<SharepointListField>> fieldsByList = new HashMap<>();

  public MetadataManager(SharepointService service) {
    this.service = service;
  }

  public List<SharepointListField> getFields(String listId) {
    // Only fields with Hidden eq false are read. If the request throws, computeIfAbsent stores
    // nothing, so the next call asks again.
    return fieldsByList.computeIfAbsent(listId, id -> service
        .resolveCollection("_api/web/lists(guid'" + id + "')/fields?$filter=Hidden eq false")
        .stream()
        .map(f -> ObjectMapperBasedMapper.getInstance().map(f, SharepointListField.class))
        .collect(Collectors.toList()));
  }

  /** The field of a list by internal name or title; none when the list has no such field or is no list (a folder). */
  private SharepointListField field(String listId, String name) {
    List<SharepointListField> fields;
    try {
      fields = getFields(listId);
    } catch (UnableToSendException e) {
      // Caching the empty list makes later lookups on the same id answer "no field" without
      // another request.
      fieldsByList.put(listId, List.of());
      return null;
    }
    // Internal names are searched before titles, so a title equal to another field's internal name
    // never wins.
    for (SharepointListField f : fields) {
      if (name.equals(f.getInternalName())) {
        return f;
      }
    }
    for (SharepointListField f : fields) {
      if (name.equals(f.getTitle())) {
        return f;
      }
    }
    return null;
  }

  public boolean isTaxonomyField(String listId, String name) {
    SharepointListField f = field(listId, name);
    return f != null && f.isTaxonomyField();
  }

  public boolean isMultiValueField(String listId, String name) {
    SharepointListField f = field(listId, name);
    return f != null && f.isMultiValueField();
  }

  public boolean isMultiChoiceField(String listId, String name) {
    SharepointListField f = field(listId, name);
    return f != null && f.isMultiChoiceField();
  }

  /** Lookup fields come back as {@code NameId}; both forms are looked up. */
  public boolean hasLookupList(String listId, String name) {
    return getReferenceListId(listId, name) != null;
  }

  public String getReferenceListId(String listId, String name) {
    SharepointListField f = field(listId, name);
    // Lookup values come back as, for example, AuthorId. When no field has that name, Author is
    // tried.
    if (f == null && name.endsWith("Id")) {
      f = field(listId, name.substring(0, name.length() - 2));
    }
    if (f == null || f.getLookupList() == null || f.getLookupList().isEmpty()) {
      return null;
    }
    // For example, {abc-123} becomes abc-123.
    return f.getLookupList().replace("{", "").replace("}", "");
  }

  /**
   * The internal name of a field given by title or internal name ({@code Author.Title}: the part before the dot is
   * mapped). Names no field has are kept as given.
   */
  public String mapToInternalName(String listId, String name, boolean orderBy) {
    int dot = name.indexOf('.');
    String head = dot < 0 ? name : name.substring(0, dot);
    SharepointListField f = field(listId, head);
    // A field without an internal name counts as unknown, and the head is kept as given.
    String mapped = f == null || f.getInternalName() == null ? head : f.getInternalName();
    return dot < 0 ? mapped : mapped + name.substring(dot);
  }
}
