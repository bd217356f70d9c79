/*
 * A stand-in for SAP's Java Connector 2 and the SAP system behind it,
 * held in this JVM; not SAP's code. Written from what fennetia's
 * SAPConnector calls, with only those members.
 */
package com.sap.mw.jco;

/**
 * The template of a function module that the stand-in system holds.
 */
public interface IFunctionTemplate {

  /**
   * Returns a new call of the function module.
   *
   * @return a new <code>JCO.Function</code>
   */
  JCO.Function getFunction();
}
