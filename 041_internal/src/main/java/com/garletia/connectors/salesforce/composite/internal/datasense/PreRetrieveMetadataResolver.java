/*
 * Describes the Retrieve request and result types without calling the service. The input is an
 * object with a string Id, a Fields array of strings and a string Type, whatever the key. The
 * output is the inherited base object type. getKeys offers two fixed keys, PreRetrieveResult and
 * PreRetrieveInput.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import java.util.HashSet;
import java.util.Set;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * A metadata resolver that is in charge of resolving the metadata for Retrieve operation
 */
public class PreRetrieveMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * These are the property names of the input object; SOBJECT_TYPE_FIELD appears as Type in the
   * built type.
   */
  private static final String ID_FIELD = "Id";
  private static final String FIELDS_FIELD = "Fields";
  private static final String SOBJECT_TYPE_FIELD = "Type";

  /**
   * Ids of the two keys returned by getKeys, also used as their display names.
   */
  private static final String PRE_RETRIEVE_RESULT_KEY = "PreRetrieveResult";
  private static final String PRE_RETRIEVE_INPUT_KEY = "PreRetrieveInput";

  @Override
  public String getResolverName() {
    return PreRetrieveMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
    objectTypeBuilder.addField().key(ID_FIELD).label(ID_FIELD).value().stringType();
    // arrayType().of().stringType() makes Fields a list of strings, such as two field names given
    // together.
    objectTypeBuilder.addField().key(FIELDS_FIELD).label(FIELDS_FIELD).value().arrayType().of().stringType();
    objectTypeBuilder.addField().key(SOBJECT_TYPE_FIELD).label(SOBJECT_TYPE_FIELD).value().stringType();
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // Prepares the inherited builder before the next line builds it, since this class never
    // assigns baseObjectTypeBuilder.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    return baseObjectTypeBuilder.build();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {
    // Both keys go into one HashSet. Their ids differ, so the set holds two entries, in no
    // guaranteed order.
    Set<MetadataKey> keys = new HashSet<>();
    MetadataKey metadataKey =
        MetadataKeyBuilder.newKey(PRE_RETRIEVE_RESULT_KEY).withDisplayName(PRE_RETRIEVE_RESULT_KEY).build();
    keys.add(metadataKey);
    metadataKey = MetadataKeyBuilder.newKey(PRE_RETRIEVE_INPUT_KEY).withDisplayName(PRE_RETRIEVE_INPUT_KEY).build();
    keys.add(metadataKey);
    return keys;
  }

  @Override
  public String getCategoryName() {
    return "PreRetrieveMetadataCategory";
  }

}
