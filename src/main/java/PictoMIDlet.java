/*
 * Starts the program by storing the display and the MIDlet in statics, and on the first start it
 * shows a new Game canvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class PictoMIDlet extends MIDlet {
   public static Display display;
   public Game game;

   public void startApp() {
      display = Display.getDisplay(this);
      Game.midlet = this;
      // the canvas is created once; a resumed MIDlet keeps it
      if (this.game == null) {
         this.game = new Game();
         display.setCurrent(this.game);
         // Game.run loops forever, so it needs its own thread, leaving startApp free to return.
         new Thread(this.game).start();
      }
   }

   public void pauseApp() {
   }

   public void destroyApp(boolean unconditional) {
   }
}
