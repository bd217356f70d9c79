/*
 * Forwards each Connect button click to bConnect_actionPerformed on the frame given at
 * construction.
 */
package fennetia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SAPApplet_bConnect_actionAdapter implements ActionListener {
  private MyFrame adaptee;

  SAPApplet_bConnect_actionAdapter(MyFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bConnect_actionPerformed(e);
  }
}
