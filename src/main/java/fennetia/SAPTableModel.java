package fennetia;

import com.sap.mw.jco.JCO;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class SAPTableModel extends DefaultTableModel {

  SAPConnector connector = new SAPConnector();
  Vector<Vector<Object>> data = new Vector<Vector<Object>>();
  Vector<Object> newRow;

  String bapiName = "BAPI_GETCOSTS";	// Name of the BAPI
  String bapiStore = "BAPI_SETCOSTS";
  int cNr = 0;		// Customer Number
  String tableName = "ITAB";	// Name of the SAP Table

  public SAPTableModel() {
    newRow = createEmptyRow();
  }

  /**
   * Returns an empty <code>Object</code> holding a default
   * value which is dependent on the column's class type.
   *
   * @param column an <code>int</code> value
   * @return an <code>Object</code> value
   */
  private Object createEmptyObject(int column) {
    Class columnClass = getColumnClass(column);
    if(columnClass == Boolean.class) return new Boolean(false);
    if(columnClass == Integer.class) return new Integer(0);
    if(columnClass == Float.class) return new Float(0.0);
    return new String("Automatic");
  }

  /**
   * Returns an empty configured <code>Vector</code> which
   * represents the last row of the data model.
   *
   * @return an <code>Vector</code> value
   */
  private Vector<Object> createEmptyRow() {
    Vector<Object> row;
    int columnCount = getColumnCount();
    row = new Vector<Object>();
    for(int column = 0; column < columnCount; column++) {
      row.add(createEmptyObject(column));
    }
    return row;
  }

  /**
   * Getter for an certain value at a specified row and column.
   *
   * @param row an <code>int</code> value
   * @param column an <code>int</code> value
   * @return an <code>Object</code> value
   */
  public Object getValueAt(int row, int column) {
    if (row < getRowCount() - 1) return data.get(row).get(column);
    return newRow.get(column);
  }
	
  /**
   * Allows the user to edit the new last row
   * and store it to SAP.
   *
   * @param value an <code>Object</code> value
   * @param row an <code>int</code> value
   * @param column an <code>int</code> value
   */
  public void setValueAt(Object value, int row, int column) {
    // Only allow updates on new records
    if(row >= getRowCount()-1) {
      // Only allow updates on 'Customer#' and 'Price' column
      if (column == 0 || column == 3) {
       	newRow.set(column, value);
	if(column == getColumnCount() - 1) {
	  // update model
	  addRow();
	  fireTableRowsInserted(row, row);
	} else {
	  fireTableCellUpdated(row,column);
	}
      }
    }
  }
	
  /**
   * Adds a row to the SAP table.
   *
   */
  public void addRow() {
    if(connector.isConnected()) {
      try {
        Vector parameters = new Vector();
        parameters.add(new Parameter("ICNR", newRow.get(0), type.INT));
        parameters.add(new Parameter("IPREIS", newRow.get(getColumnCount() - 1), type.INT));
        connector.executeFunction(bapiStore, parameters);
      } catch (Exception ex) {
        System.err.println(ex.getMessage());
      }
      newRow = createEmptyRow();
      readData();
    } else System.out.println("Not connected.");
  }
  
  /**
   * Returns number of rows which are contained in the 
   * data model.
   *
   * @return an <code>int</code> value
   */
  public int getRowCount() {
    if(data != null) return data.size()+1;
    return 1;
  }

  /**
   * Returns number of columns which are contained in the 
   * data model.
   *
   * @return an <code>int</code> value
   */
  public int getColumnCount() {
    return 4; // Hardcoded column count
  }

  /**
   * Returns the data type for the applied column's data.
   *
   * @param column an <code>int</code> value
   * @return a <code>Class</code> value
   */
  public Class getColumnClass(int column) {
    switch(column) {
      case 0: return Integer.class;
      case 3: return Integer.class;
      default: return String.class;
    }
  }

  /**
   * Returns a column's name.
   *
   * @param column an <code>int</code> value
   * @return a <code>String</code> value
   */
  public String getColumnName(int column) {
    switch(column) {
      case 0: return "Customer#";
      case 1: return "Date";
      case 2: return "Time";
      default: return "Price in Cent";
    }
  }

  public boolean connect(String client,
             String userID,
             String password,
             String language,
             String hostname,
             String systemNumber) {
    if(connector.isConnected()) {
      connector.disconnect();
      return false;
    } else {
      connectToSAP(client, userID, password, language, hostname, systemNumber);
      return connector.isConnected();
    }
  }
  
  public void connectToSAP(String client,
               String userID,
               String password,
               String language,
               String hostname,
               String systemNumber) {

    if(!connector.isConnected()) {
      connector.createClient(client, userID, password, language, hostname, systemNumber);
      try {
        connector.connect();
      } catch (Exception ex) {
        System.err.println(ex.getMessage());
      }	
    } else System.out.println("Already connected.");
  }
  
  public void readData() {
    if(connector.isConnected()) {
      try {
        Vector parameters = new Vector();
        parameters.add(new Parameter("ICNR", Integer.valueOf(cNr), type.INT));
        JCO.Table tab = connector.executeFunction(bapiName, parameters, tableName);
	      newRow = createEmptyRow();
	      fillData(tab);			
	      System.out.println("Executed successfully.");
      } catch (Exception ex) {
        System.err.println(ex.getMessage());
      }
    } else System.out.println("Not connected.");
  }
  
  public void fillData(JCO.Table table) {
    if(table != null) {
      data.clear();
      for (int i = 0; i < table.getNumRows(); i++) {
        Vector row = new Vector();
        table.setRow(i);
        row.add(table.getInt("CNR"));
        row.add(table.getString("DATUM"));
        row.add(table.getString("ZEIT"));
        row.add(table.getInt("PREIS"));
  			data.add(row);
      }
    }
    fireTableDataChanged();
  }
  
  
  public String getMiddlewareVersion() {
    return connector.getMiddlewareVersion();
  }

  public String getAttributes() {
    return connector.getAttributes();
  }	

  public void disconnect() {
    connector.disconnect();
  }
	
  public boolean isConnected() {
    return connector.isConnected();
  }
  
}
