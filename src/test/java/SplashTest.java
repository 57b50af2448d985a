/*
 * Checks start-up: the splash shows with its player started, Headless.main returns only after the
 * 9 s wait, and the menu then shows with the player stopped. A key skips straight to the menu, and
 * the end of the wait does not switch screens a second time.
 */
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SplashTest
{
  @Test
  public void startShowsTheSplashThenTheMenuAfterNineSeconds() throws Exception
  {
    long start = System.currentTimeMillis();
    Phone phone = new Phone();
    Fpairi fpairi = phone.fpairi;
    assertSame(fpairi.splash, phone.shows(Splash.class));
    assertEquals(Player.STARTED, fpairi.splash.player.getState());
    phone.host.join();
    assertTrue(System.currentTimeMillis() - start >= 9000L);
    assertSame(fpairi.menu, phone.shows(Menu.class));
    assertNotEquals(Player.STARTED, fpairi.splash.player.getState());
  }
  
  @Test
  public void aKeyOnTheSplashShowsTheMenuAtOnceAndOnlyOnce() throws Exception
  {
    Phone phone = new Phone();
    Fpairi fpairi = phone.fpairi;
    phone.press(-2);
    assertSame(fpairi.menu, phone.shows(Menu.class));
    // The host is still inside the 9 s wait, so the menu came from the key.
    assertTrue(phone.host.isAlive());
    assertNotEquals(Player.STARTED, fpairi.splash.player.getState());
    assertFalse(fpairi.splash.show);
    // Back on the splash when the 9 s wait ends: the wait leaves it there.
    phone.press(-7);
    phone.shows(Splash.class);
    phone.host.join();
    // Lets any screen change queued at the end of the wait run before the check.
    phone.settle();
    assertSame(fpairi.splash, fpairi.display.getCurrent());
  }
}
