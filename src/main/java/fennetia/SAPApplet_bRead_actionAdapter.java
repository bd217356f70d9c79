package fennetia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SAPApplet_bRead_actionAdapter implements ActionListener {
  private MyFrame adaptee;

  SAPApplet_bRead_actionAdapter(MyFrame adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Redirects to corresponding method.
   *
   * @param e a <code>ActionEvent</code> value
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.bRead_actionPerformed(e);
  }
}
