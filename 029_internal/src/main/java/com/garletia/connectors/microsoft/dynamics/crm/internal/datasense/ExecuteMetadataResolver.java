/*
 * Resolves keys and types for generic execute operations from Java classes, without using the
 * connection. Keys are derived by reflecting over the XmlSeeAlso annotation on
 * OrganizationRequest, keeping listed classes from two contract packages and cutting each simple
 * name at "Request". For a chosen key, the input and output types are loaded with JavaTypeLoader
 * from the classes named key plus "Request" or key plus "Response", looked up first in the
 * contracts package and then in the xrm _2011 contracts package.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlSeeAlso;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class ExecuteMetadataResolver implements TypeKeysResolver, InputTypeResolver<String>, OutputTypeResolver<String>
{
    private static final String EXECUTE_METADATA_CATEGORY = "ExecuteMetadataCategory";
    public static final String UID = "serialversionuid";
    private static final String REQUEST = "Request";
    private static final String RESPONSE = "Response";

    private static final Log log = LogFactory.getLog(ExecuteMetadataResolver.class);

    @Override
    public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
            throws MetadataResolvingException
    {
        return getListColumnDescription(key, REQUEST);
    }

    @Override
    public MetadataType getOutputType(MetadataContext metadataContext, String key)
            throws MetadataResolvingException
    {
        return getListColumnDescription(key, RESPONSE);

    }

    /**
     * Each derived operation name becomes a key whose id and display name are the same; the
     * HashSet drops repeated names.
     */
    public Set<MetadataKey> getKeys(MetadataContext metadataContext)
    {
        String[] operations = getOperationNames();
        Set<MetadataKey> keys = new HashSet<>();

        for (String key : operations)
        {
            keys.add(MetadataKeyBuilder.newKey(key)
                    .withDisplayName(key)
                    .build());
        }
        return keys;
    }

    public String getResolverName()
    {
        return ExecuteMetadataResolver.class.getName();
    }

    public String getCategoryName()
    {
        return EXECUTE_METADATA_CATEGORY;
    }

    /**
     * Loads the class for the key and turns it into a MetadataType through this class's own class
     * loader; a class absent from both packages becomes a MetadataResolvingException with
     * RESOURCE_UNAVAILABLE and the loader's message.
     */
    private MetadataType getListColumnDescription(String entityKey, String classEnding)
            throws MetadataResolvingException
    {
        try
        {
            Class<?> pojoForMetadata = getRequestOrResponseClass(entityKey, classEnding);
            JavaTypeLoader typeLoader = new JavaTypeLoader(this.getClass().getClassLoader());
            return typeLoader.load(pojoForMetadata);
        }
        catch (ClassNotFoundException e)
        {
            log.error(e);
            throw new MetadataResolvingException(e.getMessage(), FailureCode.RESOURCE_UNAVAILABLE);
        }
    }


    /**
     * Builds the fully qualified name by concatenation, e.g. key Assign with ending Request gives
     * model.contracts.AssignRequest under the connector package; if that class is absent, the miss
     * is logged and the same simple name is tried under model.xrm._2011.contracts, whose
     * ClassNotFoundException is left to propagate.
     */
    private static Class<?> getRequestOrResponseClass(String entityName, String classEnding)
            throws ClassNotFoundException
    {
        String className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts." +
                entityName + classEnding;
        Class<?> result;
        try
        {
            result = Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            log.error(e);
            className = "com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts." +
                    entityName + classEnding;
            result = Class.forName(className);
        }
        return result;
    }

    /**
     * Uses the first XmlSeeAlso annotation on OrganizationRequest; for each listed class in either
     * contracts package, the simple name up to the first "Request" is kept, so AssignRequest
     * yields Assign. When no XmlSeeAlso annotation is present, a one-element array holding an
     * empty name is returned.
     */
    private static String[] getOperationNames()
    {
        Annotation[] annotations = OrganizationRequest.class.getAnnotations();
        for (Annotation annotation : annotations)
        {
            if (annotation instanceof XmlSeeAlso)
            {
                Class[] classes = ((XmlSeeAlso) annotation).value();
                String[] operationNames = new String[classes.length];
                // idx advances only for classes that pass the package check, so matched names fill
                // the array from the front.
                int idx = 0;
                for (Class clazz : classes)
                {
                    if (clazz.getPackage().getName()
                            .equals("com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts") ||
                            clazz.getPackage()
                                    .getName()
                                    .equals("com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm." +
                                            "_2011.contracts"))
                    {
                        operationNames[idx++] = clazz.getSimpleName()
                                .substring(0, clazz.getSimpleName()
                                        .indexOf(REQUEST));
                    }
                }
                return operationNames;
            }
        }
        return new String[]{""};
    }
}
