/*
 * JUnit tests that drive MyFrame through its buttons and table cells and check the results against
 * the JCO classes, which keep every stored cost row in one static list. That list is never
 * cleared, so rows stored by earlier tests stay in it for later ones. Each test gets a fresh frame
 * from setUp, and most connect before they read or store.
 */
package fennetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests the jobs of <code>MyFrame</code>, set up as its <code>main</code>
 * sets it up, against the stand-in SAP system in stubs/.
 */
public class MyFrameTest {

  MyFrame frame;

  @Before
  public void setUp() {
    frame = new MyFrame();
    frame.setSize(new Dimension(500, 500));
    frame.init();
  }

  @Test
  public void startShowsVersionAndAttributesThenDisconnects() {
    // init has already logged on, read the attributes and logged off again, so the text is filled
    // while the connection is closed.
    String attributes = frame.taAttributes.getText();
    assertTrue(attributes.startsWith("Middleware Version:\t"));
    assertTrue(attributes.contains(frame.tfUser.getText()));
    assertTrue(attributes.contains(frame.tfHost.getText()));
    assertFalse(frame.saptm.isConnected());
  }

  @Test
  public void connectButtonConnectsAndDisconnects() {
    frame.bConnect.doClick();
    assertTrue(frame.saptm.isConnected());
    assertEquals("Disconnect", frame.bConnect.getText());
    assertTrue(frame.tData.isEnabled());
    frame.bConnect.doClick();
    assertFalse(frame.saptm.isConnected());
    assertEquals("Connect", frame.bConnect.getText());
    assertFalse(frame.tData.isEnabled());
  }

  @Test
  public void closingTheWindowDisconnectsAndEndsTheProgram() {
    // main builds and shows its own frame. Each showing frame is disposed so it does not stay
    // open, and the close operation of the last one is checked.
    MyFrame.main(new String[0]);
    int closing = 0;
    for (Frame started : Frame.getFrames()) {
      if (started.isShowing()) {
        closing = ((JFrame) started).getDefaultCloseOperation();
        started.dispose();
      }
    }
    assertEquals(JFrame.EXIT_ON_CLOSE, closing);
    frame.bConnect.doClick();
    // Sends WINDOW_CLOSING straight to the connected test frame, so its listeners run without
    // anyone closing the window.
    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    assertFalse(frame.saptm.isConnected());
  }

  @Test
  public void refusedLogonLeavesConnectButton() {
    // Swaps in a connector whose logon always throws, so the failure path runs without a connected
    // client.
    frame.saptm.connector = new SAPConnector() {
      public void connect() throws Exception {
        throw new Exception("Logon refused.");
      }
    };
    frame.bConnect.doClick();
    assertFalse(frame.saptm.isConnected());
    assertEquals("Connect", frame.bConnect.getText());
    assertFalse(frame.tData.isEnabled());
  }

  @Test
  public void disconnectActionDisconnects() {
    frame.bConnect.doClick();
    frame.bDisconnect_actionPerformed(null);
    assertFalse(frame.saptm.isConnected());
  }

  @Test
  public void unknownFunctionFails() {
    frame.bConnect.doClick();
    try {
      frame.saptm.connector.executeFunction("BAPI_UNKNOWN", new Vector());
      fail("no exception");
    } catch (Exception ex) {
      assertEquals("Creating FunctionTemplate for BAPI_UNKNOWN failed.", ex.getMessage());
    }
  }

  @Test
  public void newLastRowStoresCustomerAndPrice() {
    frame.bConnect.doClick();
    frame.bRead.doClick();
    // After a read the last row is the empty entry row. With 3 stored rows there are 4 rows,
    // before is 3, and two additions give 6, which is before + 3.
    int before = frame.tData.getRowCount() - 1;
    addRow(4711, 250);
    addRow(4712, 990);
    assertEquals(before + 3, frame.tData.getRowCount());
    assertRow(before, 4711, 250);
    assertRow(before + 1, 4712, 990);
    assertEquals(Integer.valueOf(0), frame.tData.getValueAt(before + 2, 0));
    assertEquals("Automatic", frame.tData.getValueAt(before + 2, 1));
  }

  @Test
  public void readDataShowsRowsStoredBefore() {
    frame.bConnect.doClick();
    addRow(4713, 100);
    frame.bConnect.doClick();
    // A fresh frame starts with an empty table, so the row can only come back from the static cost
    // table through the read.
    setUp();
    frame.bConnect.doClick();
    frame.bRead.doClick();
    // The last row is the entry row, so the newest stored row sits just above it.
    assertRow(frame.tData.getRowCount() - 2, 4713, 100);
  }

  @Test
  public void mistakesStoreAndChangeNothing() {
    frame.bConnect.doClick();
    addRow(4714, 300);
    int count = frame.tData.getRowCount();
    // Edits to the date and time cells, and to a stored row, must all be refused. The two reads
    // below prove that nothing was stored or changed.
    frame.tData.setValueAt("20260101", count - 1, 1);
    frame.tData.setValueAt("120000", count - 1, 2);
    frame.tData.setValueAt(Integer.valueOf(1), count - 2, 0);
    frame.tData.setValueAt(Integer.valueOf(1), count - 2, 3);
    assertEquals("Automatic", frame.tData.getValueAt(count - 1, 1));
    assertEquals("Automatic", frame.tData.getValueAt(count - 1, 2));
    frame.bRead.doClick();
    assertEquals(count, frame.tData.getRowCount());
    assertRow(count - 2, 4714, 300);
    frame.bConnect.doClick();
    frame.bRead.doClick();
    assertEquals(count, frame.tData.getRowCount());
    assertRow(count - 2, 4714, 300);
  }

  /**
   * Types a customer, then a price into the new last row.
   */
  private void addRow(int customer, int price) {
    int last = frame.tData.getRowCount() - 1;
    frame.tData.setValueAt(Integer.valueOf(customer), last, 0);
    // The customer is set before the price, following this row's own order.
    frame.tData.setValueAt(Integer.valueOf(price), last, 3);
  }

  private void assertRow(int row, int customer, int price) {
    assertEquals(Integer.valueOf(customer), frame.tData.getValueAt(row, 0));
    // Date and time are written as yyyyMMdd and HHmmss, which gives 8 and 6 digits.
    assertTrue(((String) frame.tData.getValueAt(row, 1)).matches("\\d{8}"));
    assertTrue(((String) frame.tData.getValueAt(row, 2)).matches("\\d{6}"));
    assertEquals(Integer.valueOf(price), frame.tData.getValueAt(row, 3));
  }
}
