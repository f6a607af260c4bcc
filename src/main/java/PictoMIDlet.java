import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class PictoMIDlet extends MIDlet {
   public static Display display;

   public void startApp() {
   }

   public void pauseApp() {
   }

   public void destroyApp(boolean unconditional) {
   }
}
