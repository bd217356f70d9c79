/*
 * A stand-in for SAP's Java Connector 2 and the SAP system behind it,
 * both held in this JVM; not SAP's code. Written from what fennetia's
 * SAPConnector and SAPTableModel call, with only those members.
 */
package com.sap.mw.jco;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JCO {

  /** The stand-in system's cost table, shared by every client, empty at start. */
  private static List<Map<String, Object>> costs = new ArrayList<Map<String, Object>>();

  /**
   * Creates a client for a logon to the stand-in system.
   *
   * @return a <code>JCO.Client</code> value
   */
  public static Client createClient(String client,
                    String user,
                    String password,
                    String language,
                    String host,
                    String systemNumber) {
    return new Client(client, user, language, host, systemNumber);
  }

  /**
   * Returns the stand-in's version.
   *
   * @return the version as a <code>String</code> value
   */
  public static String getMiddlewareVersion() {
    return "stand-in 2.0";
  }

  /**
   * A connection to the stand-in system, which lives in this JVM.
   */
  public static class Client {
    private String attributes;
    private boolean alive = false;

    Client(String client, String user, String language, String host, String systemNumber) {
      attributes = "Client:\t" + client + "\nUser:\t" + user + "\nLanguage:\t" + language
        + "\nHost:\t" + host + "\nSystem number:\t" + systemNumber + "\n";
    }

    /** Opens the connection: the system is in this JVM, so it is only marked open. */
    public void connect() {
      alive = true;
    }

    /** Closes the connection. */
    public void disconnect() {
      alive = false;
    }

    /**
     * Returns whether the connection is open.
     *
     * @return a <code>boolean</code> value
     */
    public boolean isAlive() {
      return alive;
    }

    /**
     * Runs the function module on the stand-in system: BAPI_SETCOSTS
     * appends a cost row, BAPI_GETCOSTS returns the customer's rows in
     * ITAB, or every row for customer 0.
     *
     * @param function a <code>JCO.Function</code> value
     */
    public void execute(Function function) {
      Object customer = function.imports.values.get("ICNR");
      if (function.name.equals("BAPI_SETCOSTS")) {
        Date now = new Date();
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("CNR", customer);
        row.put("DATUM", new SimpleDateFormat("yyyyMMdd").format(now));
        row.put("ZEIT", new SimpleDateFormat("HHmmss").format(now));
        row.put("PREIS", function.imports.values.get("IPREIS"));
        costs.add(row);
      } else {
        Table itab = new Table();
        for (Map<String, Object> row : costs) {
          if (customer.equals(0) || customer.equals(row.get("CNR"))) itab.rows.add(row);
        }
        function.tables.setValue(itab, "ITAB");
      }
      function.exports.setValue(new Structure(), "RETURN");
    }

    /**
     * Returns this logon's attributes, the password left out.
     *
     * @return the attributes as a <code>String</code> value
     */
    public String getAttributes() {
      return attributes;
    }
  }

  /**
   * The function modules that the stand-in system holds.
   */
  public static class Repository {

    public Repository(String name, Client client) {
    }

    /**
     * Returns the template of the named function module, or
     * <code>null</code> when the system does not hold it.
     *
     * @param name a <code>String</code> value
     * @return an <code>IFunctionTemplate</code> value
     */
    public IFunctionTemplate getFunctionTemplate(final String name) {
      if (!name.equals("BAPI_GETCOSTS") && !name.equals("BAPI_SETCOSTS")) return null;
      return new IFunctionTemplate() {
        public Function getFunction() {
          return new Function(name);
        }
      };
    }
  }

  /**
   * A call of a function module with its parameters.
   */
  public static class Function {
    private String name;
    private ParameterList imports = new ParameterList();
    private ParameterList exports = new ParameterList();
    private ParameterList tables = new ParameterList();

    Function(String name) {
      this.name = name;
    }

    public ParameterList getImportParameterList() {
      return imports;
    }

    public ParameterList getExportParameterList() {
      return exports;
    }

    public ParameterList getTableParameterList() {
      return tables;
    }
  }

  /**
   * Named parameters of a function call.
   */
  public static class ParameterList {
    private Map<String, Object> values = new HashMap<String, Object>();

    public void setValue(Object value, String name) {
      values.put(name, value);
    }

    public Structure getStructure(String name) {
      return (Structure) values.get(name);
    }

    public Table getTable(String name) {
      return (Table) values.get(name);
    }
  }

  /**
   * A structure parameter; the system's RETURN structures hold no fields.
   */
  public static class Structure {
  }

  /**
   * A table parameter, read row by row.
   */
  public static class Table {
    private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    private int row = 0;

    public int getNumRows() {
      return rows.size();
    }

    public void setRow(int row) {
      this.row = row;
    }

    public int getInt(String field) {
      return ((Integer) rows.get(row).get(field)).intValue();
    }

    public String getString(String field) {
      return (String) rows.get(row).get(field);
    }
  }
}
