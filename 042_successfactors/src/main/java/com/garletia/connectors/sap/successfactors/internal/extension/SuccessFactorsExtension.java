/*
 * Declares the connector to the Mule extension model: its name, category, licence requirement,
 * single configuration, error types and XML prefix. The subtype mappings let Mule accept either
 * proxy implementation wherever HttpProxyConfig is declared, and any listed query operator
 * wherever Operator is declared. That lets nested filter expressions be built in configuration
 * from arithmetic, logical, string, grouping and custom operators. The imported TCP socket
 * properties type becomes usable in this connector's parameters. The class body is empty, so all
 * of its effect comes from the annotations.
 */
package com.garletia.connectors.sap.successfactors.internal.extension;

import com.garletia.connectors.sap.successfactors.api.proxy.DefaultHttpProxyConfig;
import com.garletia.connectors.sap.successfactors.api.proxy.HttpProxyConfig;
import com.garletia.connectors.sap.successfactors.api.proxy.NtlmProxyConfig;
import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Addition;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Division;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Modulo;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Multiplication;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Subtraction;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.In;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.Like;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.QueryValue;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.And;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.EqualTo;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.GreaterThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.LesserThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Not;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Or;
import com.garletia.connectors.sap.successfactors.api.query.operator.precedence.Grouping;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.EndsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.StartsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToLowercase;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToUppercase;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.Trim;
import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Import;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.SubTypesMapping;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;
import org.mule.runtime.http.api.tcp.TcpClientSocketProperties;

/**
 * This class is the connector extension entry point.
 */
@Extension(name = "SAP SuccessFactors", category = Category.SELECT)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Configurations(SuccessFactorsConfiguration.class)
@ErrorTypes(SuccessFactorsErrorType.class)
@Xml(prefix = "successfactors")
@SubTypesMapping({
    // Only the classes named in these lists are offered as concrete choices for each base type. A
    // new operator or proxy class must be added here before configurations can select it. Removing
    // an entry stops existing configurations that use that class from resolving. The blank lines
    // group the operators by package: arithmetic, custom, logical, grouping and string.
    @SubTypeMapping(baseType = HttpProxyConfig.class, subTypes = {
        DefaultHttpProxyConfig.class,
        NtlmProxyConfig.class
    }),
    @SubTypeMapping(baseType = Operator.class, subTypes = {
        Addition.class,
        Division.class,
        Modulo.class,
        Multiplication.class,
        Subtraction.class,

        In.class,
        Like.class,
        QueryValue.class,

        And.class,
        EqualTo.class,
        GreaterThan.class,
        LesserThan.class,
        Not.class,
        Or.class,

        Grouping.class,

        EndsWith.class,
        StartsWith.class,
        ToLowercase.class,
        ToUppercase.class,
        Trim.class
    })
})
@Import(type = TcpClientSocketProperties.class)
public class SuccessFactorsExtension {

}
