package com.garletia.connectors.microsoft.dynamics.ax.internal.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.cxf.wsdl11.CatalogWSDLLocator;
import org.xml.sax.InputSource;

/**
 * {@link CatalogWSDLLocator} wrapper that keeps a cache of already read resources
 * in order to avoid infinite loops when resolving import in WSDLs.
 *
 */
public class CatalogWSDLLocatorWithCache
    extends CatalogWSDLLocator {

  private Set<String> readLocations = Collections.synchronizedSet(new HashSet<>());

  public CatalogWSDLLocatorWithCache(String wsdlUrl) {
    super(wsdlUrl);
  }

  @Override
  public InputSource getImportInputSource(String parent, String importLocation) {
    // An import location seen before gets an empty InputSource, so a WSDL import cycle is read
    // only once. The key is the import location alone, so the same location reached from a
    // different parent is also skipped.
    if (readLocations.contains(importLocation)) {
      return new InputSource();
    }
    readLocations.add(importLocation);
    return super.getImportInputSource(parent, importLocation);
  }

}
