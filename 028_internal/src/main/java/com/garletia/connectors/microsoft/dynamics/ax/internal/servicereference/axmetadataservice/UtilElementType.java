/*
 * Maps each element-type string of the AX metadata service's data contract enumeration to a Java
 * constant so JAXB can convert it to and from XML. Every constant holds its wire string twice:
 * once in @XmlEnumValue, which JAXB reads when marshalling and unmarshalling, and once as the
 * constructor argument stored in value. value() returns that string and fromValue searches the
 * constants for it, so the two copies must stay identical for callers of fromValue to agree with
 * JAXB. A string that matches no constant makes fromValue throw rather than return null.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UtilElementType.
 */
@XmlType(name = "UtilElementType", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums")
@XmlEnum
public enum UtilElementType {

    /**
     * Constants are matched by their wire string, not by name or ordinal, so reordering them does
     * not change how XML maps to constants. It does change ordinal() and the order in which
     * fromValue scans.
     */
    @XmlEnumValue("Unspecified")
    UNSPECIFIED("Unspecified"),
    @XmlEnumValue("DisplayTool")
    DISPLAY_TOOL("DisplayTool"),
    @XmlEnumValue("OutputTool")
    OUTPUT_TOOL("OutputTool"),
    @XmlEnumValue("ActionTool")
    ACTION_TOOL("ActionTool"),
    @XmlEnumValue("Macro")
    MACRO("Macro"),
    @XmlEnumValue("Job")
    JOB("Job"),
    @XmlEnumValue("AdminUserSetup")
    ADMIN_USER_SETUP("AdminUserSetup"),
    @XmlEnumValue("UserSetupQuery")
    USER_SETUP_QUERY("UserSetupQuery"),
    @XmlEnumValue("Form")
    FORM("Form"),
    @XmlEnumValue("TableInstanceMethod")
    TABLE_INSTANCE_METHOD("TableInstanceMethod"),
    @XmlEnumValue("ClassStaticMethod")
    CLASS_STATIC_METHOD("ClassStaticMethod"),
    @XmlEnumValue("ClassInstanceMethod")
    CLASS_INSTANCE_METHOD("ClassInstanceMethod"),
    @XmlEnumValue("LicenseCode")
    LICENSE_CODE("LicenseCode"),
    @XmlEnumValue("Menu")
    MENU("Menu"),
    @XmlEnumValue("UserMenu")
    USER_MENU("UserMenu"),
    @XmlEnumValue("Report")
    REPORT("Report"),
    @XmlEnumValue("ReportTemplate")
    REPORT_TEMPLATE("ReportTemplate"),
    @XmlEnumValue("Query")
    QUERY("Query"),
    @XmlEnumValue("Resource")
    RESOURCE("Resource"),
    @XmlEnumValue("TableStaticMethod")
    TABLE_STATIC_METHOD("TableStaticMethod"),
    @XmlEnumValue("ClassInternalHeader")
    CLASS_INTERNAL_HEADER("ClassInternalHeader"),
    @XmlEnumValue("TableInternalHeader")
    TABLE_INTERNAL_HEADER("TableInternalHeader"),
    @XmlEnumValue("TableRelation")
    TABLE_RELATION("TableRelation"),
    @XmlEnumValue("TableMap")
    TABLE_MAP("TableMap"),
    @XmlEnumValue("ReportSectionTemplate")
    REPORT_SECTION_TEMPLATE("ReportSectionTemplate"),
    @XmlEnumValue("ViewQuery")
    VIEW_QUERY("ViewQuery"),
    /**
     * The wire string here is "Usersetup" with a lowercase s. Because fromValue compares with
     * case-sensitive equals, an input of "UserSetup" matches no constant and throws.
     */
    @XmlEnumValue("Usersetup")
    USERSETUP("Usersetup"),
    @XmlEnumValue("WebMenu")
    WEB_MENU("WebMenu"),
    @XmlEnumValue("WebForm")
    WEB_FORM("WebForm"),
    @XmlEnumValue("ConfigurationKey")
    CONFIGURATION_KEY("ConfigurationKey"),
    @XmlEnumValue("SecurityKey")
    SECURITY_KEY("SecurityKey"),
    @XmlEnumValue("SharedProject")
    SHARED_PROJECT("SharedProject"),
    @XmlEnumValue("PrivateProject")
    PRIVATE_PROJECT("PrivateProject"),
    @XmlEnumValue("Enum")
    ENUM("Enum"),
    @XmlEnumValue("ExtendedType")
    EXTENDED_TYPE("ExtendedType"),
    @XmlEnumValue("TableField")
    TABLE_FIELD("TableField"),
    @XmlEnumValue("TableIndex")
    TABLE_INDEX("TableIndex"),
    @XmlEnumValue("Table")
    TABLE("Table"),
    @XmlEnumValue("Class")
    CLASS("Class"),
    @XmlEnumValue("TableFieldGroup")
    TABLE_FIELD_GROUP("TableFieldGroup"),
    @XmlEnumValue("ReportUser")
    REPORT_USER("ReportUser"),
    @XmlEnumValue("TableCollection")
    TABLE_COLLECTION("TableCollection"),
    @XmlEnumValue("Reference")
    REFERENCE("Reference"),
    @XmlEnumValue("WebUrlItem")
    WEB_URL_ITEM("WebUrlItem"),
    @XmlEnumValue("WebActionItem")
    WEB_ACTION_ITEM("WebActionItem"),
    @XmlEnumValue("WebDisplayContentItem")
    WEB_DISPLAY_CONTENT_ITEM("WebDisplayContentItem"),
    @XmlEnumValue("WebOutputContentItem")
    WEB_OUTPUT_CONTENT_ITEM("WebOutputContentItem"),
    @XmlEnumValue("WebletItem")
    WEBLET_ITEM("WebletItem"),
    @XmlEnumValue("WebWebPart")
    WEB_WEB_PART("WebWebPart"),
    @XmlEnumValue("WebSiteDef")
    WEB_SITE_DEF("WebSiteDef"),
    @XmlEnumValue("WebSiteTemp")
    WEB_SITE_TEMP("WebSiteTemp"),
    @XmlEnumValue("WebPageDef")
    WEB_PAGE_DEF("WebPageDef"),
    @XmlEnumValue("WebStaticFile")
    WEB_STATIC_FILE("WebStaticFile"),
    @XmlEnumValue("HelpFile")
    HELP_FILE("HelpFile"),
    @XmlEnumValue("Perspective")
    PERSPECTIVE("Perspective"),
    @XmlEnumValue("WebModule")
    WEB_MODULE("WebModule"),
    @XmlEnumValue("WorkflowType")
    WORKFLOW_TYPE("WorkflowType"),
    @XmlEnumValue("WorkflowTask")
    WORKFLOW_TASK("WorkflowTask"),
    @XmlEnumValue("WorkflowApproval")
    WORKFLOW_APPROVAL("WorkflowApproval"),
    @XmlEnumValue("WorkflowCategory")
    WORKFLOW_CATEGORY("WorkflowCategory"),
    @XmlEnumValue("DataSet")
    DATA_SET("DataSet"),
    @XmlEnumValue("WebControl")
    WEB_CONTROL("WebControl"),
    @XmlEnumValue("WebSourceFile")
    WEB_SOURCE_FILE("WebSourceFile"),
    @XmlEnumValue("WebManagedContentItem")
    WEB_MANAGED_CONTENT_ITEM("WebManagedContentItem"),
    @XmlEnumValue("Service")
    SERVICE("Service"),
    @XmlEnumValue("WebListDef")
    WEB_LIST_DEF("WebListDef"),
    @XmlEnumValue("ReportLibrary")
    REPORT_LIBRARY("ReportLibrary"),
    @XmlEnumValue("SecCodePermission")
    SEC_CODE_PERMISSION("SecCodePermission"),
    @XmlEnumValue("SecDuty")
    SEC_DUTY("SecDuty"),
    @XmlEnumValue("SecPolicy")
    SEC_POLICY("SecPolicy"),
    @XmlEnumValue("SecPrivilege")
    SEC_PRIVILEGE("SecPrivilege"),
    @XmlEnumValue("SecProcessCycle")
    SEC_PROCESS_CYCLE("SecProcessCycle"),
    @XmlEnumValue("SecRole")
    SEC_ROLE("SecRole"),
    /**
     * The constant name differs from the wire value: valueOf("SSRSReport") throws because no
     * constant has that name, while fromValue("SSRSReport") returns SSRS_REPORT.
     */
    @XmlEnumValue("SSRSReport")
    SSRS_REPORT("SSRSReport"),
    @XmlEnumValue("SSRSReportLayoutTemplate")
    SSRS_REPORT_LAYOUT_TEMPLATE("SSRSReportLayoutTemplate"),
    @XmlEnumValue("SSRSReportListStyleTemplate")
    SSRS_REPORT_LIST_STYLE_TEMPLATE("SSRSReportListStyleTemplate"),
    @XmlEnumValue("SSRSReportMatrixStyleTemplate")
    SSRS_REPORT_MATRIX_STYLE_TEMPLATE("SSRSReportMatrixStyleTemplate"),
    @XmlEnumValue("SSRSReportPieChartStyleTemplate")
    SSRS_REPORT_PIE_CHART_STYLE_TEMPLATE("SSRSReportPieChartStyleTemplate"),
    @XmlEnumValue("SSRSReportTableStyleTemplate")
    SSRS_REPORT_TABLE_STYLE_TEMPLATE("SSRSReportTableStyleTemplate"),
    @XmlEnumValue("SSRSReportXYChartStyleTemplate")
    SSRS_REPORT_XY_CHART_STYLE_TEMPLATE("SSRSReportXYChartStyleTemplate"),
    @XmlEnumValue("SSRSReportDataSource")
    SSRS_REPORT_DATA_SOURCE("SSRSReportDataSource"),
    @XmlEnumValue("SSRSReportImage")
    SSRS_REPORT_IMAGE("SSRSReportImage"),
    @XmlEnumValue("InfoPart")
    INFO_PART("InfoPart"),
    @XmlEnumValue("FormPart")
    FORM_PART("FormPart"),
    @XmlEnumValue("Cue")
    CUE("Cue"),
    @XmlEnumValue("CueGroup")
    CUE_GROUP("CueGroup"),
    @XmlEnumValue("DocSet")
    DOC_SET("DocSet"),
    /**
     * The wire string keeps its underscore as "VSProject_AXModel", while the constant name splits
     * the words differently. Look it up with fromValue and the exact string, not with valueOf.
     */
    @XmlEnumValue("VSProject_AXModel")
    VS_PROJECT_AX_MODEL("VSProject_AXModel"),
    @XmlEnumValue("VSProject_CSharp")
    VS_PROJECT_C_SHARP("VSProject_CSharp"),
    @XmlEnumValue("VSProject_VB")
    VS_PROJECT_VB("VSProject_VB"),
    @XmlEnumValue("VSProject_Web")
    VS_PROJECT_WEB("VSProject_Web"),
    @XmlEnumValue("VSProject_Analysis")
    VS_PROJECT_ANALYSIS("VSProject_Analysis"),
    @XmlEnumValue("VSProjectFile")
    VS_PROJECT_FILE("VSProjectFile"),
    @XmlEnumValue("ServiceGroup")
    SERVICE_GROUP("ServiceGroup"),
    @XmlEnumValue("ServiceNodeReference")
    SERVICE_NODE_REFERENCE("ServiceNodeReference"),
    @XmlEnumValue("WorkflowAutomatedTask")
    WORKFLOW_AUTOMATED_TASK("WorkflowAutomatedTask"),
    @XmlEnumValue("LabelFile")
    LABEL_FILE("LabelFile"),
    @XmlEnumValue("LabelFileLanguage")
    LABEL_FILE_LANGUAGE("LabelFileLanguage"),
    @XmlEnumValue("WorkflowHierarchyProvider")
    WORKFLOW_HIERARCHY_PROVIDER("WorkflowHierarchyProvider"),
    @XmlEnumValue("WorkflowParticipantProvider")
    WORKFLOW_PARTICIPANT_PROVIDER("WorkflowParticipantProvider"),
    @XmlEnumValue("WorkflowQueueProvider")
    WORKFLOW_QUEUE_PROVIDER("WorkflowQueueProvider"),
    @XmlEnumValue("WorkflowDueDateProvider")
    WORKFLOW_DUE_DATE_PROVIDER("WorkflowDueDateProvider");

    /**
     * Holds the wire string of the constant, fixed at construction. It is non-null for every
     * declared constant, which lets fromValue call equals on it without a null check.
     */
    private final String value;

    UtilElementType(String v) {
        value = v;
    }

    /**
     * Returns the XML string rather than the Java name. For example, DISPLAY_TOOL.value() gives
     * "DisplayTool" while DISPLAY_TOOL.name() gives "DISPLAY_TOOL".
     */
    public String value() {
        return value;
    }

    /**
     * Finds the constant whose wire string equals v by walking values() in declaration order. This
     * is a linear scan over a fresh array on every call. For example, "Job" fails against the
     * first five strings and matches JOB on the sixth comparison.
     */
    public static UtilElementType fromValue(String v) {
        for (UtilElementType c : values()) {
            // The constant's string is the receiver, so a null v fails every comparison instead of
            // raising NullPointerException and falls through to the throw below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unmatched input, including null, ends here. The rejected input becomes the exception
        // message, so the message is null when v was null.
        throw new IllegalArgumentException(v);
    }

}
