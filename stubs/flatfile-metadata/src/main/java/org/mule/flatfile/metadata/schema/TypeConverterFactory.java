// Stand-in for the Mule flat file metadata: TypeConverterFactory.
package org.mule.flatfile.metadata.schema;

import com.garletia.flatfile.lexical.TypeFormatConstants.GenericType;
import java.util.EnumMap;
import java.util.Map;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/** The metadata type of each generic kind of EDI element value, in a format. */
public final class TypeConverterFactory {
  private TypeConverterFactory() {}

  public static Map<GenericType, MetadataType> buildTypeConverter(MetadataFormat format) {
    Map<GenericType, MetadataType> types = new EnumMap<>(GenericType.class);
    for (GenericType type : GenericType.values()) {
      BaseTypeBuilder b = new BaseTypeBuilder(format);
      switch (type) {
        case INTEGER:
          types.put(type, b.numberType().integer().build());
          break;
        case DECIMAL:
          types.put(type, b.numberType().build());
          break;
        case DATE:
          types.put(type, b.dateType().build());
          break;
        case TIME:
          types.put(type, b.timeType().build());
          break;
        case BINARY:
          types.put(type, b.binaryType().build());
          break;
        default:
          types.put(type, b.stringType().build());
      }
    }
    return types;
  }
}
