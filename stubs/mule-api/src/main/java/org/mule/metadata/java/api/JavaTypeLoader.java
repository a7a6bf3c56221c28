// Stand-in for the Mule metadata model API: JavaTypeLoader.
package org.mule.metadata.java.api;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Describes Java types by reflection: text, numbers, booleans, dates, binary content, enums (as
 * strings with their constants), arrays and collections, maps (open objects) and plain classes
 * (objects with one field per non-static, non-transient field of the class and its superclasses).
 * A class that holds itself gives a recursive object type.
 */
public class JavaTypeLoader implements ClassTypeLoader {

  public static final MetadataFormat JAVA = MetadataFormat.JAVA;

  private final ClassLoader classLoader;

  public JavaTypeLoader(ClassLoader classLoader) {
    this.classLoader = classLoader;
  }

  @Override
  public ClassLoader getClassLoader() {
    return classLoader;
  }

  /** Loads the class of the given name, if the class loader finds it. */
  @Override
  public Optional<MetadataType> load(String typeIdentifier) {
    try {
      return Optional.of(load(Class.forName(typeIdentifier, false, classLoader)));
    } catch (ClassNotFoundException | LinkageError e) {
      return Optional.empty();
    }
  }

  @Override
  public MetadataType load(Type type) {
    return builderFor(type, new HashMap<>()).build();
  }

  private TypeBuilder<?> builderFor(Type type, Map<Class<?>, ObjectTypeBuilder> seen) {
    BaseTypeBuilder base = new BaseTypeBuilder(JAVA);
    if (type instanceof WildcardType) {
      Type[] upper = ((WildcardType) type).getUpperBounds();
      return upper.length > 0 ? builderFor(upper[0], seen) : base.anyType();
    }
    if (type instanceof GenericArrayType) {
      return base.arrayType().of(builderFor(((GenericArrayType) type).getGenericComponentType(), seen));
    }
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) type;
      Class<?> raw = (Class<?>) parameterized.getRawType();
      Type[] args = parameterized.getActualTypeArguments();
      if (Iterable.class.isAssignableFrom(raw) || Iterator.class.isAssignableFrom(raw)) {
        return base.arrayType().of(builderFor(args[0], seen));
      }
      if (Map.class.isAssignableFrom(raw)) {
        return base.objectType().openWith(builderFor(args[1], seen)).id(raw.getName());
      }
      if (raw == Optional.class || raw.getName().equals("org.mule.runtime.api.metadata.TypedValue")) {
        return builderFor(args[0], seen);
      }
      return builderFor(raw, seen);
    }
    if (!(type instanceof Class)) {
      // A type variable: nothing is known of it.
      return base.anyType();
    }
    Class<?> clazz = (Class<?>) type;
    if (clazz == String.class || clazz == char.class || clazz == Character.class || clazz == CharSequence.class) {
      return base.stringType();
    }
    if (clazz == boolean.class || clazz == Boolean.class) {
      return base.booleanType();
    }
    if (clazz == int.class || clazz == long.class || clazz == short.class || clazz == byte.class
        || clazz == Integer.class || clazz == Long.class || clazz == Short.class || clazz == Byte.class
        || clazz == BigInteger.class) {
      return base.numberType().integer();
    }
    if (clazz.isPrimitive() && clazz != void.class || Number.class.isAssignableFrom(clazz)) {
      return base.numberType();
    }
    if (clazz == void.class || clazz == Void.class) {
      return base.voidType();
    }
    if (clazz == byte[].class || clazz == Byte[].class || InputStream.class.isAssignableFrom(clazz)) {
      return base.binaryType();
    }
    if (clazz.isEnum()) {
      Object[] constants = clazz.getEnumConstants();
      String[] names = new String[constants.length];
      for (int i = 0; i < constants.length; i++) {
        names[i] = ((Enum<?>) constants[i]).name();
      }
      return base.stringType().enumOf(names).id(clazz.getName());
    }
    if (clazz == LocalDate.class) {
      return base.dateType();
    }
    if (clazz == LocalDateTime.class) {
      return base.localDateTimeType();
    }
    if (clazz == LocalTime.class) {
      return base.localTimeType();
    }
    if (Date.class.isAssignableFrom(clazz) || Calendar.class.isAssignableFrom(clazz)
        || Temporal.class.isAssignableFrom(clazz)) {
      return base.dateTimeType();
    }
    if (clazz.isArray()) {
      return base.arrayType().of(builderFor(clazz.getComponentType(), seen));
    }
    if (Iterable.class.isAssignableFrom(clazz) || Iterator.class.isAssignableFrom(clazz)) {
      return base.arrayType().of(base.anyType());
    }
    if (Map.class.isAssignableFrom(clazz)) {
      return base.objectType().open().id(clazz.getName());
    }
    if (clazz == Object.class || clazz.isInterface()) {
      return base.anyType();
    }
    ObjectTypeBuilder known = seen.get(clazz);
    if (known != null) {
      return known;
    }
    ObjectTypeBuilder object = base.objectType().id(clazz.getName());
    seen.put(clazz, object);
    for (Field field : fieldsOf(clazz)) {
      object.addField().key(field.getName()).value(builderFor(field.getGenericType(), seen));
    }
    return object;
  }

  private static List<Field> fieldsOf(Class<?> clazz) {
    List<Class<?>> hierarchy = new ArrayList<>();
    for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
      hierarchy.add(0, c);
    }
    List<Field> fields = new ArrayList<>();
    for (Class<?> c : hierarchy) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
          fields.add(field);
        }
      }
    }
    return fields;
  }
}
