import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Fpairi
  extends MIDlet
{
  public int kc;
  Display display;
  Splash splash;
  Menu menu;
  
  protected void destroyApp(boolean unconditional)
    throws MIDletStateChangeException
  {}
  
  protected void pauseApp() {}
  
  /**
   * The menu is built before the splash waits, since both waitThenShowMenu() and a splash key
   * press call showMenu.
   */
  protected void startApp()
    throws MIDletStateChangeException
  {
    this.display = Display.getDisplay(this);
    this.splash = new Splash(this);
    this.menu = new Menu(this);
    this.display.setCurrent(this.splash);
    // Called after setCurrent; waitThenShowMenu() sleeps 9 seconds before switching to the menu.
    this.splash.waitThenShowMenu();
  }
  
  public void showCanvas(Displayable canvas)
  {
    this.display.setCurrent(canvas);
  }
  
  public void showMenu()
  {
    this.display.setCurrent(this.menu);
  }
  
  public void showSplash()
  {
    this.display.setCurrent(this.splash);
  }
}
