/*
 * Holds an ordered list of signature validators and applies each one to a part. The first
 * validator that throws stops the rest.
 */
package com.garletia.connector.as2.internal.mime.validate;

import com.garletia.connector.as2.internal.mime.MimePart;

import java.util.ArrayList;
import java.util.List;

/** Runs the validators in the order they were added. */
public class MimeValidatorController {

  private final List<SignedMimeMultipartValidator> validators = new ArrayList<>();

  public MimeValidatorController withValidator(SignedMimeMultipartValidator validator) {
    validators.add(validator);
    return this;
  }

  public void validate(MimePart part) {
    validators.forEach(v -> v.validate(part));
  }
}
