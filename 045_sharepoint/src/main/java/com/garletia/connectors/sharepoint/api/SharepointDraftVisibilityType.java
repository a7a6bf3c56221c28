package com.garletia.connectors.sharepoint.api;

/**
 * Represents the draft visibility type of a list.
 */
public enum SharepointDraftVisibilityType {

  /**
   * The default view of the list will show items that are either published or items that are in draft but have no published
   * version.
   */
  READER(0),
  /**
   * The default view of the list will show items that are either published or items that are in draft, whether or not they have
   * a published version.
   */
  AUTHOR(1),
  /**
   * The default view of the list will show all items, regardless of whether they are published or in draft. This option is
   * often referred to as showing a "pending" view for a list.
   **/
  APPROVER(2);

  /**
   * The boxed Integer is never null for these constants, because each one passes a literal value.
   */
  private final Integer value;

  /**
   * Values follow declaration order from 0 to 2, so reordering the constants does not change the
   * numbers sent.
   */
  SharepointDraftVisibilityType(Integer value) {
    this.value = value;
  }

  public Integer getValue() {
    return value;
  }
}
