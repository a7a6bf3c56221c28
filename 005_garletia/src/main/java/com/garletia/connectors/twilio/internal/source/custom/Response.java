/*
 * Flat copy of a listed Twilio message in the shape the new-message trigger emits. It has the same
 * nineteen public fields as Message, and fromMessage fills them one by one, with no getters,
 * parsing or Jackson annotations.
 */
package com.garletia.connectors.twilio.internal.source.custom;

/** What the new-message trigger gives for a message (schemas/on-trigger-schema.json). */
public class Response {

  public String sid;
  public String accountSid;
  public String to;
  public String from;
  public String body;
  public String status;
  public String direction;
  public String numMedia;
  public String numSegments;
  public String dateCreated;
  public String dateUpdated;
  public String dateSent;
  public String price;
  public String priceUnit;
  public Integer errorCode;
  public String errorMessage;
  public String messagingServiceSid;
  public String apiVersion;
  public String uri;

  /**
   * Copies each field by reference, so dates stay the raw strings from the listing. A null m
   * throws NullPointerException on the first read. A field added to Message is dropped unless it
   * is also declared and copied here.
   */
  public static Response fromMessage(Message m) {
    Response r = new Response();
    r.sid = m.sid;
    r.accountSid = m.accountSid;
    r.to = m.to;
    r.from = m.from;
    r.body = m.body;
    r.status = m.status;
    r.direction = m.direction;
    r.numMedia = m.numMedia;
    r.numSegments = m.numSegments;
    r.dateCreated = m.dateCreated;
    r.dateUpdated = m.dateUpdated;
    r.dateSent = m.dateSent;
    r.price = m.price;
    r.priceUnit = m.priceUnit;
    r.errorCode = m.errorCode;
    r.errorMessage = m.errorMessage;
    r.messagingServiceSid = m.messagingServiceSid;
    r.apiVersion = m.apiVersion;
    r.uri = m.uri;
    return r;
  }
}
