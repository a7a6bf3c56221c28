/*
 * Turns a JSON schema into a metadata type and rebuilds the nodes it reaches so that their labels
 * read as spaced, sentence-case text. loadSchema passes the loaded type to processField, which
 * dispatches on the concrete class. Object types go through processDefaultObjectTypeField, which
 * recurses into each field value. Arrays, unions, tuples and intersections recurse into their
 * members. The simple types listed in baseClasses are rebuilt reflectively, and any other node
 * comes back unchanged. Each rebuilt node takes its annotations from processOriginalLabels or
 * getProcessedAnnotations, and both send the label through transformLabel.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

import org.mule.metadata.api.annotation.LabelAnnotation;
import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.AttributeKeyType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.ObjectKeyType;
import org.mule.metadata.api.model.impl.BaseMetadataType;
import org.mule.metadata.api.model.impl.DefaultAnyType;
import org.mule.metadata.api.model.impl.DefaultArrayType;
import org.mule.metadata.api.model.impl.DefaultAttributeFieldType;
import org.mule.metadata.api.model.impl.DefaultAttributeKeyType;
import org.mule.metadata.api.model.impl.DefaultBinaryType;
import org.mule.metadata.api.model.impl.DefaultBooleanType;
import org.mule.metadata.api.model.impl.DefaultDateTimeType;
import org.mule.metadata.api.model.impl.DefaultDateType;
import org.mule.metadata.api.model.impl.DefaultFunctionType;
import org.mule.metadata.api.model.impl.DefaultIntersectionType;
import org.mule.metadata.api.model.impl.DefaultLocalDateTimeType;
import org.mule.metadata.api.model.impl.DefaultLocalTimeType;
import org.mule.metadata.api.model.impl.DefaultNothingType;
import org.mule.metadata.api.model.impl.DefaultNullType;
import org.mule.metadata.api.model.impl.DefaultNumberType;
import org.mule.metadata.api.model.impl.DefaultObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectKeyType;
import org.mule.metadata.api.model.impl.DefaultObjectType;
import org.mule.metadata.api.model.impl.DefaultPeriodType;
import org.mule.metadata.api.model.impl.DefaultRegexType;
import org.mule.metadata.api.model.impl.DefaultStringType;
import org.mule.metadata.api.model.impl.DefaultTimeType;
import org.mule.metadata.api.model.impl.DefaultTimeZoneType;
import org.mule.metadata.api.model.impl.DefaultTupleType;
import org.mule.metadata.api.model.impl.DefaultTypeParameterType;
import org.mule.metadata.api.model.impl.DefaultUnionType;
import org.mule.metadata.api.model.impl.DefaultVoidType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extending classes inherit loadSchema, so every schema they load gets the label rewrite, and
 * getResolverName gives each of them its own name.
 */
public abstract class XeroAbstractMetadataResolver extends JsonOutputMetadataResolver {

  private static final Logger LOGGER = LoggerFactory.getLogger(XeroAbstractMetadataResolver.class);

  // Trick to process only metadata types that can be instantiated from class.
  private static final List<Class<? extends BaseMetadataType>> baseClasses = Arrays.asList(DefaultAnyType.class, DefaultBinaryType.class,
                                                                                   DefaultBooleanType.class,
                                                                                   DefaultDateTimeType.class,
                                                                                   DefaultDateType.class,
                                                                                   DefaultLocalDateTimeType.class,
                                                                                   DefaultLocalTimeType.class,
                                                                                   DefaultNothingType.class,
                                                                                   DefaultNullType.class,
                                                                                   DefaultNumberType.class,
                                                                                   DefaultPeriodType.class,
                                                                                   DefaultRegexType.class,
                                                                                   DefaultStringType.class,
                                                                                   DefaultTimeType.class,
                                                                                   DefaultTimeZoneType.class,
                                                                                   DefaultVoidType.class);

  /**
   * The schema is looked up through the class loader of the concrete runtime class, so the path
   * resolves against resources visible to that subclass's loader; the whole loaded tree is then
   * relabelled.
   */
  @Override
  protected MetadataType loadSchema(String schemaPath) {
    return processField(RestSdkUtils.loadJsonSchema(this.getClass().getClassLoader(), schemaPath, MetadataFormat.JSON));
  }
  
  /**
   * Each branch builds a new node that copies the format and the other properties of the input,
   * swapping in processed annotations; a node of an unrecognised kind is returned as the same
   * instance.
   */
  public static MetadataType processField(MetadataType field) {
    if (field instanceof DefaultObjectType) {
      return processDefaultObjectTypeField((DefaultObjectType) field);
    }
    
    if (field instanceof DefaultArrayType) {
      // The element type is wrapped in a supplier, so it is processed only when the array's type
      // is asked for, not while the array is built; no key is passed, so only an existing label is
      // kept.
      return new DefaultArrayType(() -> processField(((DefaultArrayType) field).getType()), field.getMetadataFormat(),
                                  processOriginalLabels(field, null));
    }
    
    if (field instanceof DefaultAttributeFieldType) {
      // The label falls back to the attribute key's name, while the key and value themselves are
      // reused as they are, without recursion.
      AttributeKeyType key = ((DefaultAttributeFieldType) field).getKey();
      return new DefaultAttributeFieldType(key, ((DefaultAttributeFieldType) field).getValue(),
                                                    ((DefaultAttributeFieldType) field).isRequired(),
                                                    field.getMetadataFormat(), processOriginalLabels(field, key.getName()));
    }
    if (field instanceof DefaultAttributeKeyType) {
      return new DefaultAttributeKeyType(Optional.ofNullable(((DefaultAttributeKeyType) field).getName()),
                                         Optional.ofNullable(((DefaultAttributeKeyType) field).getPattern()),
                                         field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    
    // Return and parameter types are reused unprocessed; only the function's own label is
    // rewritten.
    if (field instanceof DefaultFunctionType) {
      return new DefaultFunctionType(field.getMetadataFormat(), processOriginalLabels(field, null),
                                     ((DefaultFunctionType) field).getReturnType(),
                                     ((DefaultFunctionType) field).getParameters());
    }
    
    // Member types are processed in list order through processFields; the tuple and union branches
    // below work the same way.
    if (field instanceof DefaultIntersectionType) {
      return new DefaultIntersectionType(processFields(((DefaultIntersectionType) field).getTypes()),
                                         field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    
    if (field instanceof DefaultObjectKeyType) {
      return new DefaultObjectKeyType(Optional.ofNullable(((DefaultObjectKeyType) field).getName()),
                                      Optional.ofNullable(((DefaultObjectKeyType) field).getPattern()),
                                      ((DefaultObjectKeyType) field).getAttributes(),
                                      field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    
    if (field instanceof DefaultTupleType) {
      return new DefaultTupleType(processFields(((DefaultTupleType) field).getTypes()),
                                  field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    
    if (field instanceof DefaultTypeParameterType) {
      return new DefaultTypeParameterType(((DefaultTypeParameterType) field).getName(), field.getMetadataFormat(),
                                          processOriginalLabels(field, null));
    }
    
    if (field instanceof DefaultUnionType) {
      return new DefaultUnionType(processFields(((DefaultUnionType) field).getTypes()),
                                  field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    
    // Reached only when a field is passed to processField directly, since fields inside an object
    // go through processDefaultObjectTypeField. The key is processed, which relabels it in the
    // DefaultObjectKeyType branch, while the value is reused without recursion; the field's label
    // falls back to the key's local name.
    if (field instanceof DefaultObjectFieldType) {
      DefaultObjectFieldType type = (DefaultObjectFieldType) field;
      ObjectKeyType qName = type.getKey();
      return new DefaultObjectFieldType((ObjectKeyType) processField(qName), type.getValue(),
                                        type.isRequired(), type.isRepeated(),
                                        field.getMetadataFormat(), processOriginalLabels(field, qName.getName()));
    }
    
    // Rebuild simple types reflectively; if that fails, keep the original field.
    if (baseClasses.contains(field.getClass())) {
      // The class is matched exactly, so subclasses of the listed types are not rebuilt.
      // Rebuilding needs a public constructor taking (MetadataFormat, Map), and a failed lookup or
      // construction only loses the label rewrite.
      try {
        Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = processOriginalLabels(field, null);
        return field.getClass().getConstructor(MetadataFormat.class, Map.class).newInstance(field.getMetadataFormat(), annotations);
      } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
        LOGGER.warn("Cannot edit label of the {} metadata field.", field);
      }
    }

    return field;
  }

  /**
   * Keeps the order and size of the input list; each element is processed independently.
   */
  private static List<MetadataType> processFields(List<MetadataType> fields) {
    return fields.stream().map(XeroAbstractMetadataResolver::processField).collect(Collectors.toList());
  }

  /**
   * Each field keeps its key, its required and repeated flags and its format, but gets a processed
   * value and a label derived from its own key; an absent open restriction is passed on as null.
   */
  private static DefaultObjectType processDefaultObjectTypeField(DefaultObjectType originalType) {
    List<ObjectFieldType> fields = originalType.getFields().stream()
        .map(field -> new DefaultObjectFieldType(field.getKey(), processField(field.getValue()), field.isRequired(),
                                                 field.isRepeated(), field.getMetadataFormat(),
                                                 getProcessedAnnotations(field)))
        .collect(Collectors.toList());
    
    return new DefaultObjectType(fields, originalType.isOrdered(), originalType.getOpenRestriction().orElse(null),
                                 originalType.getMetadataFormat(), processOriginalLabels(originalType, null));
  }

  /**
   * An existing label always wins and is transformed. Without one, the local part of key becomes
   * the label, and with neither, returning null from compute leaves the map with no label entry.
   * For example, no label and key local part "TaxType" gives "Tax type".
   */
  private static Map<Class<? extends TypeAnnotation>, TypeAnnotation> processOriginalLabels(MetadataType field, QName key) {
    // Annotations are keyed by runtime class, so two annotations of the same class would make
    // toMap throw IllegalStateException.
    Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = field.getAnnotations().stream()
        .collect(Collectors.toMap(TypeAnnotation::getClass, annotation -> annotation));
    
    annotations.compute(LabelAnnotation.class, (annotationClass, currentVal) -> {
      String label;
      if (currentVal != null) {
        label = ((LabelAnnotation) currentVal).getValue();
      } else if (key == null) {
        return null;
      } else {
        label = key.getLocalPart();
      }
      
      return new LabelAnnotation(transformLabel(label));
    });
    
    return annotations;
  }

  /**
   * Unlike processOriginalLabels, this method takes the fallback from the field's own key; a key
   * with no name, such as a pattern key, leaves an unlabelled field with no label.
   */
  private static Map<Class<? extends TypeAnnotation>, TypeAnnotation> getProcessedAnnotations(ObjectFieldType field) {
      Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = field.getAnnotations().stream()
          .collect(Collectors.toMap(TypeAnnotation::getClass, annotation -> annotation));
      
      // Same precedence as processOriginalLabels: an existing label is kept after transformation,
      // and the key name is only the fallback.
      annotations.compute(LabelAnnotation.class, (annotationClass, currentVal) -> {
        String label;
        if (currentVal == null) {
          if (field.getKey().getName() == null) {
            return null;
          }
          label = field.getKey().getName().getLocalPart();
        } else {
          label = ((LabelAnnotation)currentVal).getValue();
        }
        
        return new LabelAnnotation(transformLabel(label));
      });
      
      return annotations;
  }

  /**
   * A label that already contains a space is returned unchanged. Otherwise a space is put before
   * each capital that follows a character that is neither a capital nor an underscore; the text is
   * then lower-cased, its first character upper-cased, and every " id" becomes " ID". For example,
   * "BrandingThemeId" becomes "Branding Theme Id", then "branding theme id", then "Branding theme
   * ID". A run of capitals stays joined, so "URLPath" gives "Urlpath".
   */
  private static String transformLabel(String originalLabel) {
    if (originalLabel.contains(" ")) {
      return originalLabel;
    }
    
    String spacedText = originalLabel.replaceAll("([^_A-Z])([A-Z])", "$1 $2").toLowerCase();
    return spacedText.substring(0, 1).toUpperCase() + spacedText.substring(1).replace(" id", " ID");
  }
  
  /**
   * Uses the fully qualified name of the runtime class, so each concrete subclass reports a
   * distinct name.
   */
  public String getResolverName() {
      return this.getClass().getName();
  }
}
