/*
 * Scrolls each of the seven pages with the arrow keys, pressed and held, and checks the text's top
 * edge y, read by reflection. It also checks that held soft keys do nothing, then opens Contact
 * and checks that centre places one call while the page stays current.
 */
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PageTest
{
  @Test
  public void arrowsScrollEachPageBetweenItsTopAndItsOwnBottom() throws Exception
  {
    int[] bottoms = { -210, -1040, -300, -210, -110, -430, -140 };
    Phone phone = Phone.onMenu();
    Fpairi fpairi = phone.fpairi;
    for (int i = 0; i < 7; i++)
    {
      phone.press(-5);
      Displayable page = phone.shows(MenuTest.PAGES[i]);
      // This is the number of 10-pixel steps from the top at 70 to the page's bottom; the first
      // page needs (70 + 210) / 10 = 28.
      int steps = (70 - bottoms[i]) / 10;
      phone.press(-2);
      // One down press lowers y by 10.
      assertEquals(60, Phone.y(page));
      // Each way, pressed and then held, tries one step more than it takes.
      for (int k = 1; k <= steps; k++) {
        phone.press(-2);
      }
      assertEquals(bottoms[i], Phone.y(page));
      for (int k = 0; k <= steps; k++) {
        phone.press(-1);
      }
      assertEquals(70, Phone.y(page));
      for (int k = 0; k <= steps; k++) {
        phone.hold(-2);
      }
      assertEquals(bottoms[i], Phone.y(page));
      for (int k = 0; k <= steps; k++) {
        phone.hold(-1);
      }
      assertEquals(70, Phone.y(page));
      // Held soft keys neither leave the page nor end the MIDlet.
      phone.hold(-7);
      phone.hold(-6);
      assertSame(page, fpairi.display.getCurrent());
      assertNotNull(MIDletBridge.getMIDletContext(fpairi));
      phone.press(-7);
      assertSame(fpairi.menu, phone.shows(Menu.class));
      // Moves the selection to the next row for the next page.
      phone.press(-2);
    }
  }
  
  @Test
  public void centreOnContactPlacesTheCall() throws Exception
  {
    final List<String> messages = new CopyOnWriteArrayList<String>();
    Message.addListener((level, title, text, throwable) -> messages.add(text));
    Phone phone = Phone.onMenu();
    // Up from row 0 wraps to the last row, Contact.
    phone.press(-1);
    phone.press(-5);
    phone.shows(Contact.class);
    phone.press(-5);
    Phone.waitFor(() -> !messages.isEmpty());
    // The host reports the call request as one message ending with the tel: URI.
    assertEquals(1, messages.size());
    assertTrue(messages.get(0), messages.get(0).endsWith("tel:02100000000"));
    assertSame(Contact.class, phone.fpairi.display.getCurrent().getClass());
  }
}
