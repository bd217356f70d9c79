package fennetia;

/**
 *
 * Enumeration type which abstract the data types which
 * are possible to be transfered to SAP.
 *
 */

enum type {
  INT,
  CHAR,
  FLOAT,
  STRING,
  UNDEFINED // not in use
  }
