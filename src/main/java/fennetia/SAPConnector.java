package fennetia;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import java.util.Vector;

/*
 * Class providing a bunch of needed SAP services
 */
public class SAPConnector {

  // the connection context and repository
  private JCO.Client mConnection = null;
  private JCO.Repository mRepository = null;

  // remote function return structure
  private JCO.Structure mReturn = null;

  private String SAPClient = null;
  private String userID = null;
  private String password = null;
  private String language = null;
  private String hostname = null;
  private String systemNumber = null;

  // constructor for SAPConnector
  public SAPConnector(){
  }

  // constructor for SAPConnector
  public SAPConnector(String client,
              String userID,
              String password,
              String language,
              String hostname,
              String systemNumber){
    // create the SAP client
    createClient(client, userID, password, language, hostname, systemNumber);
  }
    
  public void createClient(String client,
               String userID,
               String password,
               String language,
               String hostname,
               String systemNumber){
    SAPClient = client;
    this.userID = userID;
    this.password = password;
    this.language = language;
    this.hostname = hostname;
    this.systemNumber = systemNumber;

    mConnection = JCO.createClient(client,
                   userID,
                   password,
                   language,
                   hostname,
                   systemNumber);
  }

  public void createRepository() {
    mRepository = new JCO.Repository("SAPConnect", mConnection);
  }

  /**
   * Creates and returns an SAP function.
   *
   * @param functionName the name of the function
   * @exception Exception
   */
  public JCO.Function createFunction (String functionName) throws Exception {
    try {
      createRepository();
      IFunctionTemplate functionTemplate = mRepository.getFunctionTemplate(functionName.toUpperCase());
      if(functionTemplate == null) throw new Exception("Function not found in SAP Repository.");
      return functionTemplate.getFunction();
    } catch (Exception ex) {
      throw new Exception("Creating FunctionTemplate for " + functionName + " failed.");
    }
  }
    
  public void connect() throws Exception {
    try {
      System.out.println("Connecting to SAP...");
      mConnection.connect();			// Opens connection
      System.out.println("Connected.");
    } catch (Exception ex) {
      throw ex;
    }
  }
    
  public void disconnect() {
    System.out.println("Disconnecting from SAP...");
    mConnection.disconnect();
    mConnection = null;		// loses connection
    System.out.println("Disconnected.");
  }

  /**
   * Returns a <code>boolean</code> value, whether connection to SAP
   * exists.
   *
   * @return a <code>boolean</code> value
   */
  public boolean isConnected() {
    if(mConnection != null && mConnection.isAlive()) return true;
    return false;
  }
    
  /**
   * Executes a SAP function which does not return a table.
   * Needs parameters as input.
   *
   * @param functionName a <code>String</code> value
   * @param parameters a <code>Vector</code> containing as
   * elements <code>Parameter</code>s
   * @exception Exception if an error occurs
   */
  public void executeFunction(String functionName, Vector parameters) throws Exception {
    try {
      JCO.Function function = createFunction(functionName);
      String tableName = null;
      
      for(int i = 0; i < parameters.size(); i++) {
          Parameter parameter = (Parameter) parameters.get(i);
          switch(parameter.getClassType()) {
            case INT: function.getImportParameterList().setValue((Integer) parameter.getValue(), parameter.getKey()); break;
            case FLOAT: function.getImportParameterList().setValue((Float) parameter.getValue(), parameter.getKey()); break;
            default: break;
          }
      }
      mConnection.execute(function);
      mReturn = function.getExportParameterList().getStructure("RETURN");
    } catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Executes a SAP function and returns the named table
   * parameter. Is able to recieve the parameters for
   * the function.
   *
   * @param functionName a <code>String</code> value
   * @param parameters a <code>Vector</code> containing as
   * elements <code>Parameter</code>s
   * @param tableName a <code>String</code> value
   * @return a <code>JCO.Table</code> value
   * @exception Exception if an error occurs
   */
  public JCO.Table executeFunction(String functionName, Vector parameters, String tableName) throws Exception {
    try {
      JCO.Function function = createFunction(functionName);
      
      for(int i = 0; i < parameters.size(); i++) {
          Parameter parameter = (Parameter) parameters.get(i);
          switch(parameter.getClassType()) {
            case INT: function.getImportParameterList().setValue((Integer) parameter.getValue(), parameter.getKey()); break;
            case FLOAT: function.getImportParameterList().setValue((Float) parameter.getValue(), parameter.getKey()); break;
            default: break;
          }
      }
      mConnection.execute(function);
      mReturn = function.getExportParameterList().getStructure("RETURN");
      return function.getTableParameterList().getTable(tableName);
    } catch (Exception ex) {
      throw ex;
    }
  }

  /**
   * Prints the applied connection's attributes to the 
   * command line.
   *
   */
  public void printConnectionAttributes() {
    System.out.println(getAttributes());
  }

  /**
   * Returns the applied middleware's version.
   * 
   * @return the version as a <code>String</code> value
   */
  public String getMiddlewareVersion() {
    return JCO.getMiddlewareVersion();
  }

  /**
   * Returns the applied connection's attributes 
   * as a <code>String</code> value.
   *
   * @return the attributes as a <code>String</code> value
   */
  public String getAttributes() {
    if(isConnected()) return mConnection.getAttributes().toString();
    return "";
  }
}
