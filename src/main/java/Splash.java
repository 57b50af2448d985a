/*
 * Plays a looping MIDI resource at full volume and shows a centred image until the menu takes
 * over. There are two ways to reach the menu: a key press, or waitThenShowMenu after its 9-second
 * sleep. The key path clears show, and the timed path acts only while show is still set. Playback
 * begins in the constructor, as soon as the object is built.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Splash
  extends Canvas
{
  Fpairi mbs;
  int time;
  Player player;
  
  public Splash(Fpairi midlet)
  {
    this.mbs = midlet;
    setFullScreenMode(true);
    DataInputStream dis = new DataInputStream(
      getClass().getResourceAsStream("/md.mid"));
    // An IOException or MediaException here is ignored, so the splash still appears, just without
    // sound.
    try
    {
      this.player = Manager.createPlayer(dis, "audio/midi");
      // A loop count of -1 repeats the MIDI until it is stopped.
      this.player.setLoopCount(-1);
      // The player is realized before getControl is called, because a Player's controls are only
      // available once it is realized.
      this.player.realize();
      VolumeControl volumeControl = 
        (VolumeControl)this.player.getControl("VolumeControl");
      // 100 is the top of VolumeControl's 0 to 100 scale.
      volumeControl.setLevel(100);
      this.player.start();
    }
    catch (IOException e) {}
    catch (MediaException e) {}
  }
  
  protected void paint(Graphics g)
  {
    int width = getWidth();
    int height = getHeight();
    g.setColor(11734815);
    g.fillRect(0, 0, width, height);
    try
    {
      // The image is loaded again on every paint.
      Image first = Image.createImage("/first.png");
      g.drawImage(first, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  boolean show = true;
  
  protected void keyPressed(int keyCode)
  {
    super.keyPressed(keyCode);
    this.mbs.showMenu();
    try
    {
      // Stopping and then deallocating the player halts the music and releases its resources.
      this.player.stop();
      this.player.deallocate();
    }
    catch (MediaException e) {}
    // This keeps waitThenShowMenu() from showing the menu a second time.
    this.show = false;
  }
  
  // Waits out the splash, then opens the menu unless a key press already did
  public void waitThenShowMenu()
  {
    try
    {
      // This blocks the calling thread for 9000 ms. An interrupt just ends the wait early.
      Thread.sleep(9000L);
    }
    catch (InterruptedException e) {}
    if (this.show)
    {
      this.mbs.showMenu();
      try
      {
        this.player.stop();
        this.player.deallocate();
      }
      catch (MediaException e) {}
    }
  }
}
