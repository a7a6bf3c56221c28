package com.garletia.connectors.sharepoint.api;

/**
 * Represents the type of a list in the Sharepoint site.
 */
public enum SharepointListBaseTemplate {

  /**
   * Represents a generic list list base template type.
   */
  GENERIC_LIST("100"),
  /**
   * Represents a document library list base template type.
   */
  DOCUMENT_LIBRARY("101"),
  /**
   * Represents a survey list base template type.
   */
  SURVEY("102"),
  /**
   * Represents a links list base template type.
   */
  LINKS("103"),
  /**
   * Represents an announcements list base template type.
   */
  ANNOUNCEMENTS("104"),
  /**
   * Represents a contacts list base template type.
   */
  CONTACTS("105"),
  /**
   * Represents an events list base template type.
   */
  EVENTS("106"),
  /**
   * Represents a Tasks list base template type.
   */
  TASKS("107"),
  /**
   * Represents a Discussion Board list base template type.
   */
  DISCUSSION_BOARD("108"),
  /**
   * Represents a Picture Library list base template type.
   */
  PICTURE_LIBRARY("109"),
  /**
   * Represents a data sources list base template type.
   */
  DATASOURCES("110"),
  /**
   * Represents a web template catalog list base template type.
   */
  WEB_TEMPLATE_CATALOG("111"),
  /**
   * Represents an User Information list base template type.
   */
  USER_INFORMATION("112"),
  /**
   * Represents a web Part catalog list base template type.
   */
  WEB_PART_CATALOG("113"),
  /**
   * Represents a list template catalog list base template type.
   */
  LIST_TEMPLATE_CATALOG("114"),
  /**
   * Represents a XML form list base template type.
   */
  XML_FORM("115"),
  /**
   * Represents a master page catalog list base template type.
   */
  MASTER_PAGE_CATALOG("116"),
  /**
   * Represents a no-code wf list base template type.
   */
  NO_CODE_WORKFLOWS("117"),
  /**
   * Represents a workflow process list base template type.
   */
  WORKFLOW_PROCESS("118"),
  /**
   * Represents a web page library list base template type.
   */
  WEB_PAGE_LIBRARY("119"),
  /**
   * Represents a custom grid for a list base template type.
   */
  CUSTOM_GRID("120"),
  /**
   * Represents a solution catalog list base template type.
   */
  SOLUTION_CATALOG("121"),
  /**
   * Represents a non-code public list base template type.
   */
  NO_CODE_PUBLIC("122"),
  /**
   * Represents a theme list base template type.
   */
  THEME_CATALOG("123"),
  /**
   * Represents a design catalog list base template type.
   */
  DESIGN_CATALOG("124"),
  /**
   * Represents App Data list base template type.
   */
  APP_DATA_CATALOG("125"),
  /**
   * Represents a data connection list base template type.
   */
  DATA_CONNECTION_LIBRARY("130"),
  /**
   * Represents a worklflow history list base template type.
   */
  WORKFLOW_HISTORY("140"),
  /**
   * Represents a GanttTasks list base template type.
   */
  GANTT_TASKS("150"),
  /**
   * Represents a help library list base template type.
   */
  HELP_LIBRARY("151"),
  /**
   * Represents an access request list base template type.
   */
  ACCESS_REQUEST("160"),
  /**
   * Represents a tasks with timeline hierarchy list base template type.
   */
  TASKS_WITH_TIMELINE_AND_HIERARCHY("171"),
  /**
   * Represents a maintenance log list base template type.
   */
  MAINTENANCE_LOGS("175"),
  /**
   * Represents a meetings list base template type.
   */
  MEETINGS("200"),
  /**
   * Represents an agenda list base template type.
   */
  AGENDA("201"),
  /**
   * Represents a meeting user list base template type.
   */
  MEETING_USER("202"),
  /**
   * Represents a decisions list base template type.
   */
  DECISION("204"),
  /**
   * Represents a meeting objective list base template type.
   */
  MEETING_OBJECTIVE("207"),
  /**
   * Represents a text box list base template type.
   */
  TEXT_BOX("210"),
  /**
   * Represents a things to bring list base template type.
   */
  THINGS_TO_BRING("211"),
  /**
   * Represents a Home page library list base template type.
   */
  HOME_PAGE_LIBRARY("212"),
  /**
   * Represents a posts list base template type.
   */
  POSTS("301"),
  /**
   * Represents a comments list base template type.
   */
  COMMENTS("302"),
  /**
   * Represents a categories list base template type.
   */
  CATEGORIES("303"),
  /**
   * Represents a facility list base template type.
   */
  FACILITY("402"),
  /**
   * Represents a whereabouts list base template type.
   */
  WHEREABOUTS("403"),
  /**
   * Represents a call track list base template type.
   */
  CALL_TRACK("404"),
  /**
   * Represents a circulation list base template type.
   */
  CIRCULATION("405"),
  /**
   * Represents a timecard list base template type.
   */
  TIMECARD("420"),
  /**
   * Represents a holidays list base template type.
   */
  HOLIDAYS("421"),
  /**
   * Represents a IME DIC list base template type.
   */
  IME_DIC("499"),
  /**
   * Represents an external list base template type.
   */
  EXTERNAL_LIST("600"),
  /**
   * Represents a my site document library list base template type.
   */
  MY_SITE_DOCUMENT_LIBRARY("700"),
  /**
   * Represents a issue tracking list base template type.
   */
  ISSUE_TRACKING("1100"),
  /**
   * Represents a admin tasks list base template type.
   */
  ADMIN_TASKS("1200"),
  /**
   * Represents a health rules list base template type.
   */
  HEALTH_RULES("1220"),
  /**
   * Represents a health reports list base template type.
   */
  HEALTH_REPORTS("1221"),
  /**
   * Represents a developer site draft apps list base template type.
   */
  DEVELOPER_SITE_DRAFT_APPS("1230");

  /**
   * Template numbers are not contiguous, for example 125 is followed by 130, so ordinal() must
   * never be used as the template value.
   */
  private final String value;

  /**
   * Values are kept as strings so they can be inserted directly into requests; for example
   * DOCUMENT_LIBRARY gives "101".
   */
  SharepointListBaseTemplate(String value) {
    this.value = value;
  }

  /**
   * Returns the numeric code as text, not the constant name.
   */
  public String getValue() {
    return value;
  }
}
