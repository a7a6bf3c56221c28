/*
 * Helpers for building Zendesk request payloads and query text, adapting asynchronous callbacks,
 * and rebuilding Mule metadata types so that their labels read as capitalized phrases. The JSON
 * and query helpers skip null input and return the same builder they were given, so calls can be
 * chained. processField picks a branch by the concrete metadata class and recurses through
 * processFields and processDefaultObjectTypeField. Each rebuilt type gets its annotation map from
 * processOriginalLabels or getProcessedAnnotations, and both of these pass the label through
 * transformLabel. The only shared state is the baseClasses list, which is read when a simple type
 * is rebuilt.
 */
package com.garletia.connectors.zendesk.internal.utils;

import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.api.domain.Person;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public final class TransformUtils {

  /**
   * All members are static, so the class is never instantiated.
   */
  private TransformUtils() {}

  /**
   * Simple metadata types that are rebuilt through their (MetadataFormat, Map) constructor.
   */
  public static final List<Class<? extends BaseMetadataType>> baseClasses = Arrays.asList(new Class[] {DefaultAnyType.class,
      DefaultBinaryType.class, DefaultBooleanType.class, DefaultDateTimeType.class, DefaultDateType.class,
      DefaultLocalDateTimeType.class, DefaultLocalTimeType.class, DefaultNothingType.class, DefaultNullType.class,
      DefaultNumberType.class, DefaultPeriodType.class, DefaultRegexType.class, DefaultStringType.class,
      DefaultTimeType.class, DefaultTimeZoneType.class, DefaultVoidType.class});

  /**
   * A null value leaves the object untouched, including any entry already stored under the key,
   * and the same object is returned for chaining.
   */
  public static JSONObject appendToJson(JSONObject jsonObject, String key, Object value) {
    if (value != null) {
      jsonObject.put(key, value);
    }
    return jsonObject;
  }

  public static StringBuilder appendToQuery(StringBuilder queryBuilder, String separator, String key, Object value) {
    if (value != null) {
      // Each pair is prefixed with a space, so appending ("status", ":", "open") adds "
      // status:open"; a null value appends nothing.
      queryBuilder.append(" ").append(key).append(separator).append(value);
    }
    return queryBuilder;
  }

  /**
   * Writes collaborators as their id when present, otherwise as the full person object.
   */
  public static JSONObject collaboratorListToJson(JSONObject jsonObject, String key,
                                                  List<? extends Person> objectList) {
    if (objectList != null) {
      JSONArray objectJsonArray = new JSONArray();
      objectList.forEach(person -> {
        // Persons with an id are sent only as that id; otherwise the person's toString text is
        // parsed as a JSON object, which throws a JSONException if that text is not valid JSON.
        if (person.getId() != null) {
          objectJsonArray.put(person.getId());
        } else {
          objectJsonArray.put(new JSONObject(person.toString()));
        }
      });
      // An empty list writes an empty array, while a null list leaves the object unchanged.
      jsonObject.put(key, objectJsonArray);
    }
    return jsonObject;
  }

  public static JSONObject userListToJson(JSONObject jsonObject, String key, List<? extends Person> objectList) {
    if (objectList != null) {
      JSONArray objectJsonArray = new JSONArray();
      // Unlike collaboratorListToJson, every person is written in full, even when it has an id.
      objectList.forEach(person -> objectJsonArray.put(new JSONObject(person.toString())));
      jsonObject.put(key, objectJsonArray);
    }
    return jsonObject;
  }

  public static JSONObject listIdsToJson(JSONObject jsonObject, String key, List<Long> list) {
    if (list != null) {
      JSONArray jsonArray = new JSONArray();
      // Elements are copied in list order; a null list adds no key at all.
      list.forEach(jsonArray::put);
      jsonObject.put(key, jsonArray);
    }
    return jsonObject;
  }

  public static JSONObject listToJson(JSONObject jsonObject, String key, List<String> list) {
    if (list != null) {
      JSONArray jsonArray = new JSONArray();
      // Same pattern as listIdsToJson but for string values.
      list.forEach(jsonArray::put);
      jsonObject.put(key, jsonArray);
    }
    return jsonObject;
  }

  /**
   * Adapts a callback without attributes, turning request errors into module errors carrying the response body.
   */
  public static CompletionCallback<InputStream, HttpResponseAttributes> onComplete(CompletionCallback<InputStream, Void> callback) {
    // The wrapper lets an operation that produces HTTP response attributes report to a callback
    // that takes none.
    return new CompletionCallback<InputStream, HttpResponseAttributes>() {

      @Override
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        // Only the output stream is forwarded; the status and headers in the attributes are
        // dropped.
        callback.success(Result.<InputStream, Void>builder().output(result.getOutput()).build());
      }

      @Override
      public void error(Throwable e) {
        if (e instanceof RequestException) {
          RequestException requestException = (RequestException) e;
          // The error payload is either a CursorStreamProvider or a plain InputStream. The body
          // text becomes the message and the request's error type is preserved.
          Object payload = requestException.getErrorMessage().getPayload().getValue();
          String body = payload instanceof CursorStreamProvider
              ? IOUtils.toString((CursorStreamProvider) payload)
              : IOUtils.toString((InputStream) payload);
          // Reading the body consumes the error stream, so nothing downstream can read the payload
          // again.
          callback.error(new ModuleException(body,
                                             requestException.getType()));
        } else {
          // Any other throwable is passed through as is, keeping its own type.
          callback.error(e);
        }
      }
    };
  }


  /**
   * Rebuilds a metadata type with human readable labels.
   */
  public static MetadataType processField(MetadataType field) {
    // Checks use instanceof, so a subclass of a type tested earlier takes that earlier branch;
    // object types go first so that their fields are rebuilt recursively.
    if (field instanceof DefaultObjectType) {
      return processDefaultObjectTypeField((DefaultObjectType) field);
    }
    if (field instanceof DefaultArrayType) {
      // The item type is given as a supplier, so the nested type is processed each time the
      // supplier is called rather than while the array itself is rebuilt.
      return new DefaultArrayType(() -> processField(((DefaultArrayType) field).getType()),
                                  field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    if (field instanceof DefaultAttributeFieldType) {
      // The attribute's key name is the label fallback, and its value type is kept as is.
      AttributeKeyType key = ((DefaultAttributeFieldType) field).getKey();
      return new DefaultAttributeFieldType(key, ((DefaultAttributeFieldType) field).getValue(),
                                           ((DefaultAttributeFieldType) field).isRequired(), field.getMetadataFormat(),
                                           processOriginalLabels(field, key.getName()));
    }
    if (field instanceof DefaultAttributeKeyType) {
      // A key carries a name or a pattern; the one it lacks is passed on as absent.
      return new DefaultAttributeKeyType(Optional.ofNullable(((DefaultAttributeKeyType) field).getName()),
                                         Optional.ofNullable(((DefaultAttributeKeyType) field).getPattern()),
                                         field.getMetadataFormat(),
                                         processOriginalLabels(field, null));
    }
    if (field instanceof DefaultFunctionType) {
      // Only the function's own labels change; its return and parameter types are reused
      // unprocessed.
      return new DefaultFunctionType(field.getMetadataFormat(), processOriginalLabels(field, null),
                                     ((DefaultFunctionType) field).getReturnType(),
                                     ((DefaultFunctionType) field).getParameters());
    }
    if (field instanceof DefaultIntersectionType) {
      // Each member type is processed in order through processFields.
      return new DefaultIntersectionType(processFields(((DefaultIntersectionType) field).getTypes()),
                                         field.getMetadataFormat(), processOriginalLabels(field, null));
    }
    if (field instanceof DefaultObjectKeyType) {
      // The key's attributes are reused as is; only the key's own labels are rebuilt.
      return new DefaultObjectKeyType(Optional.ofNullable(((DefaultObjectKeyType) field).getName()),
                                      Optional.ofNullable(((DefaultObjectKeyType) field).getPattern()),
                                      ((DefaultObjectKeyType) field).getAttributes(), field.getMetadataFormat(),
                                      processOriginalLabels(field, null));
    }
    if (field instanceof DefaultTupleType) {
      return new DefaultTupleType(processFields(((DefaultTupleType) field).getTypes()), field.getMetadataFormat(),
                                  processOriginalLabels(field, null));
    }
    if (field instanceof DefaultTypeParameterType) {
      return new DefaultTypeParameterType(((DefaultTypeParameterType) field).getName(), field.getMetadataFormat(),
                                          processOriginalLabels(field, null));
    }
    if (field instanceof DefaultUnionType) {
      return new DefaultUnionType(processFields(((DefaultUnionType) field).getTypes()), field.getMetadataFormat(),
                                  processOriginalLabels(field, null));
    }
    if (field instanceof DefaultObjectFieldType) {
      DefaultObjectFieldType type = (DefaultObjectFieldType) field;
      ObjectKeyType qName = type.getKey();
      // The key is rebuilt through processField and cast back, which assumes that processing an
      // object key yields an object key. The value type is not processed here, unlike in
      // processDefaultObjectTypeField, and a pattern key with no name gives no label fallback.
      return new DefaultObjectFieldType((ObjectKeyType) processField(qName), type.getValue(), type.isRequired(),
                                        type.isRepeated(), field.getMetadataFormat(),
                                        processOriginalLabels(field, qName.getName()));
    }
    // getClass must equal a listed class exactly, so a subclass of a listed type falls through and
    // is returned unchanged.
    if (baseClasses.contains(field.getClass())) {
      try {
        Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = processOriginalLabels(field, null);
        // Every listed class is built through a public (MetadataFormat, Map) constructor found by
        // reflection.
        return (MetadataType) field.getClass().getConstructor(MetadataFormat.class, Map.class)
            .newInstance(field.getMetadataFormat(), annotations);
      } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
        // If reflection fails, the original instance comes back with its labels untouched.
        return field;
      }
    }
    // Types matching no branch are returned as the same instance.
    return field;
  }

  public static List<MetadataType> processFields(List<MetadataType> fields) {
    // The result is a new list in the same order as the input.
    return fields.stream().map(TransformUtils::processField).collect(Collectors.toList());
  }

  public static DefaultObjectType processDefaultObjectTypeField(DefaultObjectType originalType) {
    // The raw cast lets a list of DefaultObjectFieldType be passed where List<ObjectFieldType> is
    // expected. Keys are kept as is, each value is processed recursively, and field labels fall
    // back to the key name through getProcessedAnnotations.
    List<ObjectFieldType> fields = (List) originalType.getFields().stream()
        .map(field -> new DefaultObjectFieldType(field.getKey(), processField(field.getValue()),
                                                 field.isRequired(), field.isRepeated(), field.getMetadataFormat(),
                                                 getProcessedAnnotations(field)))
        .collect(Collectors.toList());
    return new DefaultObjectType(fields, originalType.isOrdered(),
                                 originalType.getOpenRestriction().orElse(null), originalType.getMetadataFormat(),
                                 processOriginalLabels(originalType, null));
  }

  /**
   * Copies the annotations of a type, transforming its label or deriving one from the given key.
   */
  public static Map<Class<? extends TypeAnnotation>, TypeAnnotation> processOriginalLabels(MetadataType field,
                                                                                           QName key) {
    // Annotations are keyed by their runtime class; Collectors.toMap throws IllegalStateException
    // if two annotations share a class.
    Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = (Map) field.getAnnotations().stream()
        .collect(Collectors.toMap(Object::getClass, annotation -> annotation));
    // Returning null from compute leaves the map without a label, so a type with neither a label
    // nor a key stays unlabeled. For example, a key with local part "assignee_id" yields the label
    // "Assignee ID".
    annotations.compute(LabelAnnotation.class, (annotationClass, currentVal) -> {
      String label;
      if (currentVal != null) {
        label = ((LabelAnnotation) currentVal).getValue();
      } else {
        if (key == null) {
          return null;
        }
        label = key.getLocalPart();
      }
      return new LabelAnnotation(transformLabel(label));
    });
    return annotations;
  }

  public static Map<Class<? extends TypeAnnotation>, TypeAnnotation> getProcessedAnnotations(ObjectFieldType field) {
    // The map is built the same way as in processOriginalLabels, with the same duplicate-class
    // rule.
    Map<Class<? extends TypeAnnotation>, TypeAnnotation> annotations = (Map) field.getAnnotations().stream()
        .collect(Collectors.toMap(Object::getClass, annotation -> annotation));
    // Unlike processOriginalLabels, this falls back to the field key's local part when no label is
    // present; a key with no name, such as a pattern key, leaves the field with no label.
    annotations.compute(LabelAnnotation.class, (annotationClass, currentVal) -> {
      String label;
      if (currentVal == null) {
        if (field.getKey().getName() == null) {
          return null;
        }
        label = field.getKey().getName().getLocalPart();
      } else {
        label = ((LabelAnnotation) currentVal).getValue();
      }
      // Both branches go through transformLabel, so an existing label "due_at" becomes "Due at".
      return new LabelAnnotation(transformLabel(label));
    });
    return annotations;
  }

  /**
   * Turns a snake_case name into a capitalized label; labels already containing spaces are kept.
   */
  public static String transformLabel(String originalLabel) {
    // A label that already contains a space is returned unchanged, so running transformLabel on
    // its own output changes nothing for multi-word labels such as "Assignee ID".
    if (originalLabel.contains(" ")) {
      return originalLabel;
    }
    // Underscores become spaces and all letters are lowercased before capitalizing; an empty label
    // makes substring(0, 1) throw StringIndexOutOfBoundsException.
    String spacedText = originalLabel.replace("_", " ").toLowerCase();
    // The " id" replacement applies only after the first character, so "requester_id" becomes
    // "Requester ID", while "id" alone becomes "Id".
    return spacedText.substring(0, 1).toUpperCase() + spacedText.substring(1).replace(" id", " ID");
  }
}
