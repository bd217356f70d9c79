/*
 * Builds a Swing window for logging on to an SAP system, with a table backed by a shared
 * SAPTableModel and a text area of connection attributes. Call init after constructing the frame.
 * init lays out the components, then opens a short connection using the default field values to
 * list the middleware version and attributes, and disconnects again. The Connect button passes the
 * current field values to the model and enables the table if the connect succeeds. Read Data asks
 * the model to read, and closing the window disconnects any open connection.
 */
package fennetia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MyFrame extends JFrame {
  
  /**
   * Every SAP call in the frame goes through this one model: the table, both button handlers, the
   * attribute loader and the close handler.
   */
  SAPTableModel saptm = new SAPTableModel();
  JTable tData = new JTable(saptm);
  
  /**Construct the frame*/
  public MyFrame() {
  }
  /**Initialize the frame*/
  public void init() {
    try {
      // jbInit must run first so that the fields hold their default text and the text area exists
      // before loadSAPAttributes reads and appends to them.
      jbInit();
      loadSAPAttributes();
    }
    catch (Exception e) {
      // Exceptions from layout or the attribute load are only printed, so the frame can still be
      // shown partly set up.
      e.printStackTrace();
    }
  }
  boolean isStandalone = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel2 = new JLabel();
  JTextField tfUser = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField tfClient = new JTextField();
  JTextField tfPassword = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField tfLanguage = new JTextField();
  JTextField tfHost = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField tfSystemNumber = new JTextField();
  JButton bConnect = new JButton();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton bRead = new JButton();
  JPanel jPanel12 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea taAttributes = new JTextArea();
  /**Component initialization*/
  private void jbInit() throws Exception {
    this.getContentPane().setLayout(borderLayout2);
    jPanel1.setLayout(flowLayout1);
    jLabel2.setText("User");
    tfUser.setText("BCUSER");
    jLabel3.setText("Client");
    jLabel4.setText("Pwd");
    tfClient.setText("000");
    tfPassword.setText("MINISAP");
    jLabel1.setText("Lang");
    jLabel5.setText("Host");
    tfLanguage.setText("DE");
    tfHost.setText("SAPNWSRV");
    jLabel6.setText("SysNum");
    tfSystemNumber.setText("00");
    bConnect.setText("Connect");
    bConnect.addActionListener(new SAPApplet_bConnect_actionAdapter(this));
    bRead.setText("Read Data");
    bRead.addActionListener(new SAPApplet_bRead_actionAdapter(this));
    // The later call that sets this pane to 300 by 50 is the size in effect.
    jScrollPane2.setPreferredSize(new Dimension(50, 80));
    jPanel1.setPreferredSize(new Dimension(386, 125));
    jPanel3.setPreferredSize(new Dimension(320, 30));
    jPanel2.setMinimumSize(new Dimension(160, 30));
    jPanel5.setPreferredSize(new Dimension(330, 80));
    jPanel4.add(bConnect);
    jPanel4.add(bRead);
    this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(tData);
    // Each label and field pair sits in its own small panel. jPanel3 holds Pwd, Client and User,
    // jPanel2 holds SysNum, Host and Lang, and jPanel5 stacks both next to the button panel in the
    // north.
    jPanel11.add(jLabel3);
    jPanel11.add(tfClient);
    jPanel3.add(jPanel9);
    jPanel10.add(jLabel2);
    jPanel10.add(tfUser);
    jPanel3.add(jPanel11);
    jPanel3.add(jPanel10);
    jPanel9.add(jLabel4);
    jPanel9.add(tfPassword);
    jPanel8.add(jLabel6);
    jPanel8.add(tfSystemNumber);
    jPanel5.add(jPanel3);
    jPanel5.add(jPanel2);
    jPanel1.add(jPanel5);
    jPanel1.add(jPanel4);
    jPanel7.add(jLabel5);
    jPanel7.add(tfHost);
    jPanel2.add(jPanel8);
    jPanel6.add(jLabel1);
    jPanel6.add(tfLanguage);
    jPanel2.add(jPanel7);
    jPanel2.add(jPanel6);
    this.getContentPane().add(jPanel12, BorderLayout.SOUTH);
    jPanel12.add(jScrollPane2);
    jScrollPane2.setPreferredSize(new Dimension(300, 50));
    jScrollPane2.getViewport().add(taAttributes);
    // The table stays disabled until a connect succeeds.
    tData.enable(false);
    this.getContentPane().add(jPanel1, BorderLayout.NORTH);
  }

  public void bConnect_actionPerformed(ActionEvent e) {
    // Fields are read when the button is clicked, so any edits are used. They are passed in the
    // order client, user, password, language, host, system number.
    if(saptm.connect(tfClient.getText(),
              tfUser.getText(),
              tfPassword.getText(),
              tfLanguage.getText(),
              tfHost.getText(),
              tfSystemNumber.getText())) {
      bConnect.setText("Disconnect");
      tData.enable(true);
    } else {
      // On a failed connect, the button text and the disabled table are restored.
      bConnect.setText("Connect");
      tData.enable(false);
    }
  }
  
  public void bDisconnect_actionPerformed(ActionEvent e) {
    // Disconnect runs only while connected. The window-close path calls this with a null event.
    if(saptm.isConnected()) saptm.disconnect();
  }
  
  /**Closes the connection to SAP when the window is closed*/
  protected void processWindowEvent(WindowEvent e) {
    // Disconnects before super handles the event, so the connection closes before EXIT_ON_CLOSE
    // ends the program.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) bDisconnect_actionPerformed(null);
    super.processWindowEvent(e);
  }
  
  public void bRead_actionPerformed(ActionEvent e) {
    saptm.readData();
  }
  
  public void loadSAPAttributes() {
    // Uses connectToSAP rather than connect. Because it runs straight after jbInit, it sees the
    // default field values.
    saptm.connectToSAP(tfClient.getText(),
              tfUser.getText(),
              tfPassword.getText(),
              tfLanguage.getText(),
              tfHost.getText(),
              tfSystemNumber.getText());
    taAttributes.append("Middleware Version:\t" + saptm.getMiddlewareVersion() + "\n");
    taAttributes.append(saptm.getAttributes());
    // The connection is released as soon as the attributes are read.
    saptm.disconnect();
  }
  
  public static void main(String[] args) {
    MyFrame frame = new MyFrame();
    frame.setSize(new Dimension(500,500));
    frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
    // init runs before show, so the layout and attribute text are ready when the window appears.
    frame.init();
    frame.show();
  }
}
