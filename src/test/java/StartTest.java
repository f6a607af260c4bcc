/*
 * Boots the MIDlet in a headless emulator, waits until the Game canvas is shown and the title
 * music plays, types a name by multi-tap, then waits for the track to end.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.app.Headless;

public class StartTest {
   /**
    * The timeout stops the polling loops below from hanging the build.
    */
   @Test(timeout = 60000)
   public void gameStartsPlaysAndTypes() throws Exception {
      new Thread() {
         public void run() {
            Headless.main(new String[] {"--usesystemclassloader", "PictoMIDlet"});
         }
      }.start();
      while (PictoMIDlet.display == null || !(PictoMIDlet.display.getCurrent() instanceof Game)) {
         Thread.sleep(50);
      }
      while (!MusicCanvas.playing) {
         Thread.sleep(20);
      }
      assertEquals("title", MusicCanvas.currentTrack);
      Game game = (Game) PictoMIDlet.display.getCurrent();
      // Two presses of '2' leave "b" committed when '3' starts a pending 'd', and -5, taken here
      // as FIRE, commits it to give "bd".
      game.keyPressed('2');
      game.keyPressed('2');
      game.keyPressed('3');
      game.keyPressed(-5);
      assertEquals("bd", game.input.text);
      MusicCanvas.vibrate(100);
      // the loop takes the end of the track
      while (MusicCanvas.playing) {
         Thread.sleep(50);
      }
   }
}
