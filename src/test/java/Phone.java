import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Test helper: starts Fpairi in MicroEmulator's headless host, as the phone starts it, and hands
 * it keys through the host's display.
 */
final class Phone
{
  Fpairi fpairi;
  /** Runs Headless.main, which returns once startApp, with its 9 s splash wait, has returned. */
  Thread host = new Thread(() -> Headless.main(new String[] { "--appclassloader", "system", "Fpairi" }));
  
  Phone() throws InterruptedException
  {
    MIDlet old = MIDletBridge.getCurrentMIDlet();
    this.host.start();
    assertTrue("Fpairi did not start", waitFor(() -> {
      MIDlet midlet = MIDletBridge.getCurrentMIDlet();
      return (midlet != old) && (midlet instanceof Fpairi) && (((Fpairi)midlet).display != null)
        && (((Fpairi)midlet).display.getCurrent() != null);
    }));
    this.fpairi = (Fpairi)MIDletBridge.getCurrentMIDlet();
  }
  
  /** Starts Fpairi and leaves the splash with a key, so the menu shows. */
  static Phone onMenu() throws InterruptedException
  {
    Phone phone = new Phone();
    phone.press(-5);
    phone.shows(Menu.class);
    return phone;
  }
  
  /** Presses a key and waits until the screen has handled it. */
  void press(int keyCode) throws InterruptedException
  {
    MIDletBridge.getMIDletAccess(this.fpairi).getDisplayAccess().keyPressed(keyCode);
    settle();
  }
  
  /** Holds a key down for one repeat and waits until the screen has handled it. */
  void hold(int keyCode) throws InterruptedException
  {
    MIDletBridge.getMIDletAccess(this.fpairi).getDisplayAccess().keyRepeated(keyCode);
    settle();
  }
  
  /** Key events and callSerially share the host's event queue, so this runs after the key. */
  void settle() throws InterruptedException
  {
    CountDownLatch done = new CountDownLatch(1);
    this.fpairi.display.callSerially(done::countDown);
    assertTrue("the screen did not handle the key", done.await(5L, TimeUnit.SECONDS));
  }
  
  /**
   * Waits for a screen of the given class and returns it; Display.setCurrent takes effect a
   * moment later on the host's event thread.
   */
  Displayable shows(Class<?> page) throws InterruptedException
  {
    waitFor(() -> page.isInstance(this.fpairi.display.getCurrent()));
    assertSame(page, this.fpairi.display.getCurrent().getClass());
    return this.fpairi.display.getCurrent();
  }
  
  /** Waits up to 5 s for what the host's threads bring about, and tells whether it came. */
  static boolean waitFor(BooleanSupplier condition) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 5000L;
    while (!condition.getAsBoolean() && (System.currentTimeMillis() < end)) {
      Thread.sleep(20L);
    }
    return condition.getAsBoolean();
  }
  
  /** The top edge of a page's text image. */
  static int y(Displayable page) throws ReflectiveOperationException
  {
    return page.getClass().getDeclaredField("y").getInt(page);
  }
}
