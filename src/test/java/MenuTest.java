/*
 * Drives the menu through Phone: -1 and -2 move the selection, -5 opens the selected page, and -7
 * and -6 are soft keys. One test checks the index and the painted highlight after each move; the
 * other opens and leaves each page, then leaves the menu and ends the MIDlet.
 */
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MenuTest
{
  /**
   * These are in menu row order, so PAGES[i] is the page that centre opens on row i.
   */
  static final Class<?>[] PAGES = { Moghadame.class, Ahdaf.class, Aham.class, Khadamat.class,
    Tamas.class, Khsosi.class, Contact.class };
  
  @Test
  public void upAndDownMoveAndWrapTheHighlight() throws Exception
  {
    Phone phone = Phone.onMenu();
    Menu menu = phone.fpairi.menu;
    // Six downs from row 0 reach 6, and the seventh wraps to 0.
    int[] downs = { 1, 2, 3, 4, 5, 6, 0 };
    for (int expected : downs)
    {
      phone.press(-2);
      assertEquals(expected, menu.selected);
      assertHighlight(menu);
    }
    // Up from 0 wraps to 6.
    phone.press(-1);
    assertEquals(6, menu.selected);
    assertHighlight(menu);
    phone.press(-1);
    assertEquals(5, menu.selected);
  }
  
  /** Each row shows its own image, the selected one its highlight image instead. */
  private static void assertHighlight(Menu menu) throws java.io.IOException
  {
    String[] rows = { "moghadame", "ahdaf", "aham", "khadamat", "tamasbasazeman", "khososi",
      "contact" };
    Image screen = Image.createImage(menu.getWidth(), menu.getHeight());
    menu.paint(screen.getGraphics());
    for (int i = 0; i < 7; i++)
    {
      Image row = Image.createImage("/" + rows[i] + (i == menu.selected ? "-top" : "") + ".png");
      // Rows sit 20 pixels apart from y = 70, so row 2 is sampled at its middle, y = 120.
      assertEquals(rgb(row, 0, 0), rgb(screen, menu.getWidth() / 2, 70 + 20 * i + 10));
    }
  }
  
  private static int rgb(Image image, int x, int y)
  {
    int[] rgb = new int[1];
    image.getRGB(rgb, 0, 1, x, y, 1, 1);
    return rgb[0];
  }
  
  @Test
  public void centreOpensTheSelectedPageAndSoftKeysLeave() throws Exception
  {
    Phone phone = Phone.onMenu();
    Fpairi fpairi = phone.fpairi;
    for (int i = 0; i < 7; i++)
    {
      phone.press(-5);
      Displayable page = phone.shows(PAGES[i]);
      assertEquals(70, Phone.y(page));
      phone.press(-7);
      phone.shows(Menu.class);
      phone.press(-2);
    }
    // Seven downs have wrapped back to row 0, and -7 on the menu returns to the same splash
    // object.
    phone.press(-7);
    assertSame(fpairi.splash, phone.shows(Splash.class));
    phone.press(-5);
    phone.shows(Menu.class);
    MIDletBridge.getMIDletAccess(fpairi).getDisplayAccess().keyPressed(-6);
    // The MIDlet has ended once the bridge holds no context for it.
    assertTrue(Phone.waitFor(() -> MIDletBridge.getMIDletContext(fpairi) == null));
  }
}
