// Own code: HL7 application / facility identities (hierarchic designators) checked against MSH-3..MSH-6.
package com.garletia.flatfile.schema.hl7;

import java.util.Map;
import java.util.Objects;

/**
 * Holder for the identity types. It cannot be instantiated.
 */
public final class HL7Identity {
  private HL7Identity() {}

  /** An HD value: namespace id, universal id, universal id type (null parts are not checked). */
  public static final class HierarchicDesignator {
    private final String namespaceId;
    private final String universalId;
    private final String universalIdType;

    public HierarchicDesignator(String namespaceId, String universalId, String universalIdType) {
      this.namespaceId = namespaceId;
      this.universalId = universalId;
      this.universalIdType = universalIdType;
    }

    public String namespaceId() { return namespaceId; }
    public String universalId() { return universalId; }
    public String universalIdType() { return universalIdType; }

    /** True when every configured part equals the value's component (a simple value is the namespace id). */
    public boolean matches(Object value) {
      String ns;
      String uid = null;
      String type = null;
      // Components are taken in the map's iteration order as namespace id, universal id and type.
      // Missing ones compare as null.
      if (value instanceof Map) {
        Object[] parts = ((Map<?, ?>) value).values().toArray();
        ns = parts.length > 0 ? String.valueOf(parts[0]) : null;
        uid = parts.length > 1 ? String.valueOf(parts[1]) : null;
        type = parts.length > 2 ? String.valueOf(parts[2]) : null;
      } else {
        // A plain value compares only as the namespace id. A configured universal id or type then
        // never matches, since those stay null.
        ns = value == null ? null : value.toString();
      }
      // A designator whose three parts are all null matches any value.
      return (namespaceId == null || Objects.equals(namespaceId, ns))
          && (universalId == null || Objects.equals(universalId, uid))
          && (universalIdType == null || Objects.equals(universalIdType, type));
    }
  }

  /** The application and facility of one party. */
  public static final class HL7IdentityInformation {
    private final HierarchicDesignator application;
    private final HierarchicDesignator facility;

    public HL7IdentityInformation(HierarchicDesignator application, HierarchicDesignator facility) {
      this.application = application;
      this.facility = facility;
    }

    public HierarchicDesignator application() { return application; }
    public HierarchicDesignator facility() { return facility; }

    public boolean matches(Object app, Object fac) {
      // A null application or facility is not checked, so one with both null matches every party.
      return (application == null || application.matches(app)) && (facility == null || facility.matches(fac));
    }
  }
}
