/*
 * Describes the pre-retrieve step. The input is a fixed object with an Id string, a Fields array
 * of strings and a Type string. The output is whatever the inherited base builder holds after
 * initializeBaseObjectTypeBuilderWithoutRichInput. getKeys offers two fixed keys, but neither
 * getInputMetadata nor getOutputType reads its key, so both keys resolve to the same types.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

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
 * OutputType resolver that resolves the PRE RETRIEVE SOBJECT result metadata information.
 * 
 */
public class PreRetrieveMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * Each constant serves as both key and label, so the name a user sees matches the map key
   * exactly.
   */
  private static final String ID_FIELD = "Id";
  private static final String FIELDS_FIELD = "Fields";
  private static final String SOBJECT_TYPE_FIELD = "Type";

  private static final String PRE_RETRIEVE_RESULT_KEY = "PreRetrieveResult";
  private static final String PRE_RETRIEVE_INPUT_KEY = "PreRetrieveInput";

  @Override
  public String getResolverName() {
    return PreRetrieveMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
    objectTypeBuilder.addField().key(ID_FIELD).label(ID_FIELD).value().stringType();
    // Fields is a list of separate names, for example ["Name", "Phone"], not one joined string.
    objectTypeBuilder.addField().key(FIELDS_FIELD).label(FIELDS_FIELD).value().arrayType().of().stringType();
    objectTypeBuilder.addField().key(SOBJECT_TYPE_FIELD).label(SOBJECT_TYPE_FIELD).value().stringType();

    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s)
      throws MetadataResolvingException, ConnectionException {
    // The build below reads the inherited baseObjectTypeBuilder field, so this call must come
    // first to prepare it for this context.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    // Generate and return the output metadata model
    return baseObjectTypeBuilder.build();
  }

  /**
   * A new HashSet is made on each call, so the two keys come back in no fixed order; each key's id
   * doubles as its display name.
   */
  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    Set<MetadataKey> keys = new HashSet<>();
    MetadataKey metadataKey =
        MetadataKeyBuilder.newKey(PRE_RETRIEVE_RESULT_KEY).withDisplayName(PRE_RETRIEVE_RESULT_KEY).build();
    keys.add(metadataKey);
    // The local variable is reused here; the first key is already stored in the set, so
    // reassigning the variable does not remove it.
    metadataKey = MetadataKeyBuilder.newKey(PRE_RETRIEVE_INPUT_KEY).withDisplayName(PRE_RETRIEVE_INPUT_KEY).build();
    keys.add(metadataKey);
    return keys;
  }

  @Override
  public String getCategoryName() {
    return "PreRetrieveMetadataCategory";
  }

}
