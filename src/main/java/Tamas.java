import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrollable text page; y is the text image's top edge, moved in steps of 10.
 */
public class Tamas
  extends Canvas
{
  Fpairi mbs;
  Image top;
  Image exit;
  Image back;
  Image text;
  Image undbk;
  int y;
  
  public Tamas(Fpairi midlet)
  {
    try
    {
      this.top = Image.createImage("/menu-top.png");
      this.text = Image.createImage("/tamasbasazeman_.png");
      this.exit = Image.createImage("/ext.png");
      this.back = Image.createImage("/back.png");
      this.undbk = Image.createImage("/underbk.png");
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
    // Clipping from 70 down keeps scrolled text off the header.
    g.setClip(0, 70, width, height);
    g.drawImage(this.text, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
    // Footer and soft-key images come after the text so they cover it.
    g.drawImage(this.undbk, width / 2, height, Graphics.BOTTOM | Graphics.HCENTER);
    g.drawImage(this.exit, 0, height, Graphics.BOTTOM | Graphics.LEFT);
    g.drawImage(this.back, width, height, Graphics.BOTTOM | Graphics.RIGHT);
  }
  
  // -7: back to menu, -6: exit, -1/-2: scroll the text up/down
  protected void keyPressed(int keyCode)
  {
    if (keyCode == -7) {
      this.mbs.showMenu();
    } else if (keyCode == -6) {
      this.mbs.notifyDestroyed();
    } else if (keyCode == -1)
    {
      if (this.y < 70) {
        this.y += 10;
      }
    }
    else if ((keyCode == -2) && 
      (this.y > -105)) {
      // From 70 in steps of 10, y bottoms out at -110, the first value not above -105.
      this.y -= 10;
    }
    repaint();
    serviceRepaints();
  }
  
  /**
   * Held keys only scroll; the soft keys do not repeat.
   */
  protected void keyRepeated(int keyCode)
  {
    if (keyCode == -1)
    {
      if (this.y < 70) {
        this.y += 10;
      }
    }
    else if ((keyCode == -2) && 
      (this.y > -105)) {
      this.y -= 10;
    }
    repaint();
    serviceRepaints();
  }
}
