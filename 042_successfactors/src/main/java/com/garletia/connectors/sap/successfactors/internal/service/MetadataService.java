/*
 * Contract for reading entity-set metadata: all entity set names, and for one named set either its
 * full property list or only its key properties.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.model.odata.metadata.ODataProperty;

import java.util.List;
import java.util.Set;

import org.mule.connectors.commons.template.service.ConnectorService;

public interface MetadataService extends ConnectorService {

  Set<String> getEntitySets();

  List<ODataProperty> getEntitySetProperties(String entitySet);

  List<ODataProperty> getEntitySetKeyProperties(String entitySet);

}
