/*
 * Maps each JSON key used in composite request and response shapes to a constant that knows how to
 * append that key as a typed field to a Mule ObjectTypeBuilder. Callers pass key strings to
 * addMultipleFields. It resolves each one through getEnum and lets the matching constant add its
 * field. The key is also what toString returns, so constants print by their wire name.
 */
package com.garletia.connectors.salesforce.composite.internal.model.metadata;

import org.mule.metadata.api.builder.ObjectTypeBuilder;

public enum MetadataFieldEnum {
  ALL_OR_NONE("allOrNone") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("allOrNone")
          .label("allOrNone")
          .value()
          .booleanType()
          .id("allOrNone");
    }
  }, RECORDS("records") {

    // Declares an array whose elements are object types. The element type gets no fields here, and
    // the id is set on that inner element type rather than on the array.
    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("records")
          .label("records")
          .value()
          .arrayType()
          .of()
          .objectType()
          .id("records");
    }
  }, ID("id") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("id")
          .label("id")
          .value()
          .stringType()
          .id("id");
    }
  }, SUCCESS("success") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("success")
          .label("success")
          .value()
          .booleanType()
          .id("success");
    }
  }, ERRORS("errors") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("errors")
          .label("errors")
          .value()
          .arrayType()
          .of()
          .objectType()
          .id("errors");
    }
  }, REFERENCE_ID("referenceId") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("referenceId")
          .label("referenceId")
          .value()
          .stringType()
          .id("referenceId");
    }
  }, STATUS_CODE("statusCode") {

    // This constant and RESULT are the only two that set no label. The value is a number type.
    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("statusCode")
          .value()
          .numberType()
          .id("statusCode");
    }
  }, RESULT("result") {

    // Declares an object-typed value with no fields of its own and, unlike most constants, no
    // label.
    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("result")
          .value()
          .objectType()
          .id("result");
    }
  }, URL("url") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("url")
          .label("url")
          .value()
          .stringType()
          .id("url");
    }
  }, METHOD("method") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("method")
          .label("method")
          .value()
          .stringType()
          .id("method");
    }
  }, WARNINGS("warnings") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("warnings")
          .label("warnings")
          .value()
          .arrayType()
          .of()
          .objectType()
          .id("warnings");
    }
  }, SEARCH("search") {

    // The only constant that sets no id on its value type.
    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("search")
          .label("search")
          .value()
          .stringType();
    }
  }, BODY("body") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("body")
          .label("body").value()
          .objectType()
          .id("body");
    }
  }, HTTP_HEADERS("httpHeaders") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("httpHeaders")
          .label("httpHeaders").value()
          .objectType()
          .id("httpHeaders");
    }
  }, HTTP_STATUS_CODE("httpStatusCode") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("httpStatusCode")
          .label("httpStatusCode").value()
          .numberType()
          .id("httpStatusCode");
    }
  }, CREATED("created") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("created")
          .label("created").value()
          .booleanType()
          .id("created");
    }
  }, HAS_ERRORS("hasErrors") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("hasErrors")
          .label("hasErrors").value()
          .booleanType()
          .id("hasErrors");
    }
  }, COLLATE_SUBREQUESTS("collateSubrequests") {

    @Override
    public void addField(ObjectTypeBuilder objectTypeBuilder) {
      objectTypeBuilder.addField()
          .key("collateSubrequests")
          .label("collateSubrequests").value()
          .booleanType()
          .id("collateSubrequests");
    }
  };

  /**
   * Wire name matched by getEnum and returned by toString. For example, HTTP_STATUS_CODE has the
   * key httpStatusCode, while name() still gives HTTP_STATUS_CODE.
   */
  private String key;

  MetadataFieldEnum(String key) {
    this.key = key;
  }

  /**
   * Each constant overrides this to append exactly one field under its own key.
   */
  public abstract void addField(ObjectTypeBuilder objectTypeBuilder);

  /**
   * Linear scan over all constants using case-sensitive equality, with the key as the argument to
   * equals. A null key therefore matches nothing. An unknown key such as "AllOrNone" or
   * "status-code" ends in an IllegalArgumentException with no message.
   */
  public static MetadataFieldEnum getEnum(String key) {
    for (MetadataFieldEnum value : MetadataFieldEnum.values()) {
      if (value.key.equals(key))
        return value;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Adds one field per key, in argument order. For example, ("id", "success", "errors") adds a
   * string, a boolean and an object array. A repeated key calls addField again. An unknown key
   * throws partway through, leaving the fields for earlier keys already on the builder.
   */
  public static void addMultipleFields(ObjectTypeBuilder objectTypeBuilder, String... keys) {
    for (String key : keys) {
      MetadataFieldEnum.getEnum(key).addField(objectTypeBuilder);
    }
  }

  /**
   * Returns the wire key rather than the constant name, so string concatenation and logging show,
   * for example, referenceId instead of REFERENCE_ID.
   */
  @Override
  public String toString() {
    return key;
  }

}
