/*
 * Draws a seven-row menu under the shared header and lays a highlight image over the row chosen by
 * selected. Key presses move selected with wrap-around. Key -5 builds a new screen object for the
 * chosen row and passes it to showCanvas, so each screen opens at its starting scroll offset.
 * Every image is loaded inside paint instead of being kept in fields.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
  extends Canvas
{
  /**
   * This is the index of the highlighted row, kept in the range 0 to 6 by the wrapping in
   * keyPressed. It also decides which screen key -5 opens: 0 Moghadame, 1 Ahdaf, 2 Aham, 3
   * Khadamat, 4 Tamas, 5 Khsosi, 6 Contact.
   */
  int selected = 0;
  int x;
  /**
   * The top edge of the highlight image, worked out again on each paint.
   */
  int y;
  Fpairi mbs;
  
  public Menu(Fpairi midlet)
  {
    this.mbs = midlet;
    setFullScreenMode(true);
  }
  
  Menu()
  {
    setFullScreenMode(true);
  }
  
  protected void paint(Graphics g)
  {
    int width = getWidth();
    int height = getHeight();
    // All eight base images are created on every paint. If one load fails, the rest of this block
    // is skipped, including the background fill and every row.
    try
    {
      Image top = Image.createImage("/menu-top.png");
      Image bmoghadame = Image.createImage("/moghadame.png");
      Image bahdaf = Image.createImage("/ahdaf.png");
      Image baham = Image.createImage("/aham.png");
      Image bkhadamat = Image.createImage("/khadamat.png");
      Image btamas = Image.createImage("/tamasbasazeman.png");
      Image bkhososi = Image.createImage("/khososi.png");
      Image bcontact = Image.createImage("/contact.png");
      g.setColor(11734815);
      g.fillRect(0, 0, width, height);
      g.drawImage(top, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
      // The rows are 20 pixels apart, from 70 to 190, in the same order as the selected indices.
      g.drawImage(bmoghadame, width / 2, 70, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(bahdaf, width / 2, 90, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(baham, width / 2, 110, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(bkhadamat, width / 2, 130, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(btamas, width / 2, 150, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(bkhososi, width / 2, 170, Graphics.TOP | Graphics.HCENTER);
      g.drawImage(bcontact, width / 2, 190, Graphics.TOP | Graphics.HCENTER);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    this.x = 10;
    // highlighted entry sits over the matching 20px-high menu row starting at 70
    this.y = (50 + 20 * (this.selected + 1));
    // With selected = 3, y = 50 + 20 × 4 = 130, the top of the fourth row. All seven highlight
    // images load on each paint, though only one is drawn, so one failed load hides the highlight
    // whatever row is selected.
    try
    {
      Image overmoghadame = Image.createImage("/moghadame-top.png");
      Image overahdaf = Image.createImage("/ahdaf-top.png");
      Image overaham = Image.createImage("/aham-top.png");
      Image overkhadamat = Image.createImage("/khadamat-top.png");
      Image overtamas = Image.createImage("/tamasbasazeman-top.png");
      Image overkhososi = Image.createImage("/khososi-top.png");
      Image overcontact = Image.createImage("/contact-top.png");
      if (this.selected == 0)
      {
        g.drawImage(overmoghadame, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
      else if (this.selected == 1)
      {
        g.drawImage(overahdaf, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
      else if (this.selected == 2)
      {
        g.drawImage(overaham, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
      else if (this.selected == 3)
      {
        g.drawImage(overkhadamat, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
      else if (this.selected == 4)
      {
        g.drawImage(overtamas, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
      else if (this.selected == 5)
      {
        g.drawImage(overkhososi, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
      else if (this.selected == 6) {
        g.drawImage(overcontact, width / 2, this.y, Graphics.TOP | Graphics.HCENTER);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    g.setColor(16777215);
    try
    {
      // Exit and back are loaded in separate try blocks, so a failure with one still draws the
      // other.
      Image exit = Image.createImage("/ext.png");
      g.drawImage(exit, 0, height, Graphics.BOTTOM | Graphics.LEFT);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    try
    {
      Image back = Image.createImage("/back.png");
      g.drawImage(back, width, height, Graphics.BOTTOM | Graphics.RIGHT);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  // -1/-2: move selection up/down (wrapping), -5: open, -7: splash, -6: exit
  protected void keyPressed(int keyCode)
  {
    if (keyCode == -2)
    {
      // Pressing -2 on the last row (6) wraps to 0.
      if (this.selected == 6) {
        this.selected = 0;
      } else {
        this.selected += 1;
      }
    }
    if (keyCode == -1)
    {
      // Pressing -1 on the first row (0) wraps to 6.
      if (this.selected == 0) {
        this.selected = 6;
      } else {
        this.selected -= 1;
      }
    }
    if ((this.selected == 0) && 
      (keyCode == -5))
    {
      // A new instance is built on every press, so its y starts again at 70 rather than at the
      // last scroll position.
      this.mbs.showCanvas(new Moghadame(this.mbs));
    }
    if ((this.selected == 1) && 
      (keyCode == -5))
    {
      this.mbs.showCanvas(new Ahdaf(this.mbs));
    }
    if ((this.selected == 2) && 
      (keyCode == -5))
    {
      this.mbs.showCanvas(new Aham(this.mbs));
    }
    if ((this.selected == 3) && 
      (keyCode == -5))
    {
      this.mbs.showCanvas(new Khadamat(this.mbs));
    }
    if ((this.selected == 4) && 
      (keyCode == -5))
    {
      this.mbs.showCanvas(new Tamas(this.mbs));
    }
    if ((this.selected == 5) && 
      (keyCode == -5))
    {
      this.mbs.showCanvas(new Khsosi(this.mbs));
    }
    if ((this.selected == 6) && 
      (keyCode == -5))
    {
      this.mbs.showCanvas(new Contact(this.mbs));
    }
    if (keyCode == -7) {
      // This makes the existing Splash current again. Its own keyPressed calls showMenu, so the
      // next key returns here. Its music was started only in its constructor and is not restarted
      // here.
      this.mbs.showSplash();
    }
    if (keyCode == -6) {
      this.mbs.notifyDestroyed();
    }
    // serviceRepaints makes the moved highlight appear before the handler returns.
    repaint();
    serviceRepaints();
  }
}
