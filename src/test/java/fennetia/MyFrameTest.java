package fennetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.util.Vector;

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
}
