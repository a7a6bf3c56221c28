/*
 * Pairs a parsed WSDL model with a file, exposing both through getters with no setters. Equality
 * and hashing use both fields, so two wrappers over the same model and file act as one key in
 * hash-based collections.
 */
package com.garletia.connectors.servicenow.internal.utils;

import java.io.File;
import java.util.Objects;

import org.mule.wsdl.parser.model.WsdlModel;

public class WsdlWrapper {

  private final WsdlModel wsdlModel;
  private final File tempFile;

  public WsdlWrapper(WsdlModel wsdlModel, File tempFile) {
    this.wsdlModel = wsdlModel;
    this.tempFile = tempFile;
  }

  public WsdlModel getWsdlModel() {
    return wsdlModel;
  }

  public File getTempFile() {
    return tempFile;
  }

  /**
   * Two wrappers are equal only when both the model and the file match; Objects.equals lets a null
   * field equal a null field.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WsdlWrapper)) {
      return false;
    }
    WsdlWrapper that = (WsdlWrapper) o;
    return Objects.equals(wsdlModel, that.wsdlModel) &&
        Objects.equals(tempFile, that.tempFile);
  }

  @Override
  public int hashCode() {
    return Objects.hash(wsdlModel, tempFile);
  }
}
