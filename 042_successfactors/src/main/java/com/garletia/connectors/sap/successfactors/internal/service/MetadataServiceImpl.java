/*
 * Answers metadata questions from the entity data model the connection holds, turning Olingo EDM
 * objects into entity set names and ODataProperty lists. Each method walks either the connection's
 * entity sets or one set's entity type. Every EdmException, whether thrown by a lookup or by one
 * element inside a stream lambda, is rethrown as MetaDataException, which lets it leave the
 * lambdas.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.exception.MetaDataException;
import com.garletia.connectors.sap.successfactors.internal.model.odata.metadata.ODataProperty;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.olingo.odata2.api.edm.EdmEntityType;
import org.apache.olingo.odata2.api.edm.EdmException;
import org.apache.olingo.odata2.api.edm.EdmMultiplicity;
import org.apache.olingo.odata2.api.edm.EdmType;
import org.apache.olingo.odata2.api.edm.EdmTyped;
import org.mule.connectors.commons.template.service.DefaultConnectorService;

public class MetadataServiceImpl
    extends DefaultConnectorService<SuccessFactorsConfiguration, SuccessFactorsConnection>
    implements MetadataService {

  public MetadataServiceImpl(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
  }

  @Override
  public Set<String> getEntitySets() {
    // The names are collected into a set, so the result has no order and equal names appear once.
    return getConnection().getEntitySets().stream()
        .map(entitySet -> {
          try {
            return entitySet.getName();
          } catch (EdmException e) {
            throw new MetaDataException(e);
          }
        })
        .collect(Collectors.toSet());
  }

  @Override
  public List<ODataProperty> getEntitySetProperties(String entitySetName) {
    try {
      EdmEntityType edmEntityType = getEdmEntityType(entitySetName);
      // Structural properties come first, then navigation properties, and both kinds are looked up
      // by name through getProperty.
      return Stream
          .concat(edmEntityType.getPropertyNames().stream(),
                  edmEntityType.getNavigationPropertyNames().stream())
          .map(propertyName -> {
            try {
              EdmTyped property = edmEntityType.getProperty(propertyName);
              EdmType type = property.getType();
              // The third argument is true only for a multiplicity of exactly ONE; ZERO_TO_ONE and
              // MANY give false.
              return new ODataProperty(propertyName, type.getName(), property.getMultiplicity().equals(EdmMultiplicity.ONE));
            } catch (EdmException e) {
              throw new MetaDataException(e);
            }
          }).collect(Collectors.toList());
    } catch (EdmException e) {
      // This catches failures in reading the name lists themselves, which happen outside the
      // per-property lambda.
      throw new MetaDataException(e);
    }
  }

  @Override
  public List<ODataProperty> getEntitySetKeyProperties(String entitySetName) {
    try {
      // Uses the key properties the entity type declares, in the order it returns them, and builds
      // each ODataProperty the same way as for ordinary properties.
      return getEdmEntityType(entitySetName).getKeyProperties().stream()
          .map(property -> {
            try {
              return new ODataProperty(property.getName(),
                                       property.getType().getName(),
                                       property.getMultiplicity().equals(EdmMultiplicity.ONE));
            } catch (EdmException e) {
              throw new MetaDataException(e);
            }
          }).collect(Collectors.toList());
    } catch (EdmException e) {
      throw new MetaDataException(e);
    }
  }

  /**
   * Resolves the named entity set on the connection and returns its entity type.
   */
  private EdmEntityType getEdmEntityType(String entitySetName) {
    try {
      return getConnection().getEntitySet(entitySetName).getEntityType();
    } catch (EdmException e) {
      throw new MetaDataException(e);
    }
  }
}
