/*
 * Base for delete operations. It loads the DeleteInput.dwl request template once and turns a
 * record type plus an id into the parameter map that template is rendered with.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectors.sageintacct.api.metadata.RecordTypeEnum;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Map;

/**
 * Abstract class for handling delete operations such as delete customer.
 *
 */
public abstract class AbstractDeleteOperation extends AbstractOperation {

  AbstractDeleteOperation() {
    super("DeleteInput.dwl");
  }

  /**
   * Every value except id comes from the record type, under the keys function, key and object.
   */
  protected Map<String, Object> createDeleteInputMap(RecordTypeEnum recordTypeEnum, String id) {
    return CommonUtils.getMap("function", recordTypeEnum.getDeleteFunctionName(), "key", recordTypeEnum.getKeyName(),
                              "object", recordTypeEnum.getObject(), "id", id);
  }
}
