/*
 * Shows a scrollable contact page under a fixed header, with exit, back and call images along the
 * bottom edge. Images load once in the constructor. The key handlers scroll y in steps of 10 and
 * redraw at once, while keyPressed can also go back to the menu, end the application, or start a
 * phone call through the MIDlet's platformRequest.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Contact
  extends Canvas
{
  Fpairi mbs;
  Image top;
  Image exit;
  Image back;
  Image text;
  Image undbk;
  Image call;
  int y;
  
  public Contact(Fpairi midlet)
  {
    try
    {
      this.top = Image.createImage("/menu-top.png");
      this.text = Image.createImage("/contact_.png");
      this.exit = Image.createImage("/ext.png");
      this.back = Image.createImage("/back.png");
      this.undbk = Image.createImage("/underbk.png");
      this.call = Image.createImage("/tamas.png");
    }
    catch (IOException e) {}
    this.y = 70;
    
    this.mbs = midlet;
    setFullScreenMode(true);
  }
  
  protected void paint(Graphics g)
  {
    int width = getWidth();
    int height = getHeight();
    g.setClip(0, 0, width, height);
    g.setColor(11734815);
    g.fillRect(0, 0, width, height);
    g.drawImage(this.top, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
    // The clip starts at row 70 so the scrolled page never covers the header.
    g.setClip(0, 70, width, height);
    g.drawImage(this.text, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
    g.drawImage(this.undbk, width / 2, height, Graphics.BOTTOM | Graphics.HCENTER);
    g.drawImage(this.exit, 0, height, Graphics.BOTTOM | Graphics.LEFT);
    g.drawImage(this.back, width, height, Graphics.BOTTOM | Graphics.RIGHT);
    // The call image is drawn last, centred at the bottom, so it sits over the bar image drawn at
    // the same spot.
    g.drawImage(this.call, width / 2, height, Graphics.BOTTOM | Graphics.HCENTER);
  }
  
  // -7: back to menu, -6: exit, -5: place a call, -1/-2: scroll the text up/down
  protected void keyPressed(int keyCode)
  {
    if (keyCode == -7) {
      this.mbs.showMenu();
    } else if (keyCode == -6) {
      this.mbs.notifyDestroyed();
    } else if (keyCode == -5)
    {
      // The phone vibrates for 100 ms, then the tel: URI goes to the platform to dial. If the
      // platform refuses it, the exception is only printed and this screen stays current.
      this.mbs.display.vibrate(100);
      try
      {
        this.mbs.platformRequest("tel:02100000000");
      }
      catch (ConnectionNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    else if (keyCode == -1)
    {
      if (this.y < 70) {
        this.y += 10;
      }
    }
    else if ((keyCode == -2) && 
      (this.y > -135)) {
      // From 70 in steps of 10, y = -130 still passes the bound, so the lowest y is -140.
      this.y -= 10;
    }
    repaint();
    serviceRepaints();
  }
  
  protected void keyRepeated(int keyCode)
  {
    if (keyCode == -1)
    {
      if (this.y < 70) {
        this.y += 10;
      }
    }
    else if ((keyCode == -2) && 
      (this.y > -135)) {
      this.y -= 10;
    }
    repaint();
    serviceRepaints();
  }
}
