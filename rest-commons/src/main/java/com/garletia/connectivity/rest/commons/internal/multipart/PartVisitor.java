/*
 * Gives plain parts and file parts their own visit overloads, so a visitor can treat each kind
 * differently.
 */
package com.garletia.connectivity.rest.commons.internal.multipart;

public interface PartVisitor {

  void visit(Part part);

  void visit(FilePart part);
}
