package fennetia;

/**
 *
 * A class representing the parameters needed
 * by SAP functions.
 *
 */
public class Parameter {
  
  /**
   * The value of the SAP parameter.
   */
  private Object value;
  
  /**
   * The type of the parameter in SAP.
   */
  private type classType;
  
  /**
   * The key of the SAP parameter.
   */
  private String key;
  
  /**
   * Creates a new <code>Parameter</code> instance.
   *
   * @param key a <code>String</code> value
   * @param value a <code>Object</code> value
   * @param classType a <code>type</code> value
   */
  public Parameter(String key,Object value, type classType) {
    this.key = key;
    this.value = value;
    this.classType = classType;
  }

  /**
   * Getter for the parameter's value.
   *
   * @return the value of the parameter as an <code>Object</code> object
   */
  public Object getValue() {
    return value;
  }
  
  /**
   * Getter for the parameter's type.
   *
   * @return the type of the parameter as a <code>type</code> object
   */
  public type getClassType() {
    return classType;
  }
  
  /**
   * Getter for the parameter's key.
   *
   * @return the key of the parameter as a <code>String</code> object
   */
  public String getKey() {
    return key;
  }
}
