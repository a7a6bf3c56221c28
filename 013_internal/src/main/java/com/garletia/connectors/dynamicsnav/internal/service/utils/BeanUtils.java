package com.garletia.connectors.dynamicsnav.internal.service.utils;

import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.XmlTypeField;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

public class BeanUtils {

    private static final Logger logger = LoggerFactory.getLogger(BeanUtils.class);

    public static final String LIST_TYPE = "List";
    private static final String STRING_TYPE = "java.lang.String";
    private static final String PRIMITIVE_TYPE = "Primitive";
    public static final String POJO_TYPE = "Pojo";

    private BeanUtils() {
    }

    /**
     * Checks if the given class is a pojo or a list.
     *
     * @param type The class type.
     * @return 'List' if the type is a list, 'Primitive' if the type is a primitive/primitive wrapper/string or 'Pojo'
     * otherwise.
     */
    public static String isListOrPojo(Class type) {
        // The List check comes first, so a List type is never reported as Primitive or Pojo.
        if (List.class.isAssignableFrom(type)) {
            return LIST_TYPE;
        } else if (ClassUtils.isPrimitiveOrWrapper(type) || STRING_TYPE.equals(type.getName())) {
            return PRIMITIVE_TYPE;
        }
        return POJO_TYPE;
    }

    /**
     * Gets XmlType class of the given request type and returns list of it's XmlTypeFields (the class' fields
     * with some minimal information about each one of them).
     *
     * @param type The request type.
     * @return List of {@link XmlTypeField}.
     */
    public static List<XmlTypeField> getXmlTypeFields(Class<?> type) {
        List<XmlTypeField> xmlTypeFields = new ArrayList<>();

        // An empty array comes back when the class has no @XmlType, so only @XmlElement fields
        // then qualify.
        String[] propOrderFields = getPropOrderFields(type);
        for (Field field : type.getDeclaredFields()) {
            // A field counts when it carries @XmlElement or is named in propOrder; fields with
            // neither are left out of the result.
            if (field.isAnnotationPresent(XmlElement.class) || Arrays.asList(propOrderFields).contains(field.getName())) {
                final String fieldName = getXmlElementAnnotationName(field);
                xmlTypeFields.add(new XmlTypeField(field.getType(), fieldName, getListFieldGenericType(field)));
            }
        }

        return xmlTypeFields;
    }

    /**
     * Extracts the name of a given field, using the value specified in the field's XmlElement annotation, if applicable.
     *
     * @param field the field
     * @return the name value specified in the XmlElement annotation (if specified), and otherwise, the name of the field
     */
    public static String getXmlElementAnnotationName(Field field) {
        String fieldName = field.getName();
        if (field.isAnnotationPresent(XmlElement.class)) {
            XmlElement xmlElement = field.getAnnotation(XmlElement.class);
            // "##default" is JAXB's marker for an unset name, so the Java field name is used in
            // that case.
            fieldName = xmlElement.name().equals("##default") ? field.getName() : xmlElement.name();
        }
        return fieldName;
    }

    private static String[] getPropOrderFields(Class<?> type) {
        try {
            // A missing @XmlType makes getAnnotation return null and this call throw; the catch
            // below turns that into an empty array.
            return type.getAnnotation(XmlType.class).propOrder();
        } catch (Exception e) {
            logger.debug(String.format("Failed to get XmlType annotation and its properties from class %s", type), e);
            return new String[0];
        }
    }

    private static Class getListFieldGenericType(Field field) {
        if (isListOrPojo(field.getType()).equals(LIST_TYPE)) {
            // This cast assumes the list field is declared with a type argument, such as
            // List<Item>; a raw List would fail the cast.
            final ParameterizedType parameterizedType = (ParameterizedType) field.getGenericType();
            // Only the first type argument is taken, which for List<Item> is Item.
            return (Class) parameterizedType.getActualTypeArguments()[0];
        }

        return null;
    }
}
