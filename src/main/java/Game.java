/*
 * Runs a name-entry screen. The constructor builds an item holding the title and hint texts, a
 * 12-character text input and two text colours. The run loop repaints everything each frame, lets
 * the music code advance, replays a finished looping track and sleeps 50 ms, and it never returns.
 * Key presses reach the same text input from the UI thread, while the static fields hold settings
 * and links that the music code and the MIDlet share.
 */
import javax.microedition.lcdui.Graphics;

public class Game extends MusicCanvas {
   public static String[] texts = {"ENTER YOUR NAME", "FIRE to finish"};
   /**
    * Multi-tap rows: 0-8 for keys '1'-'9', 9 for '*', 10 for '0' and 11 for '#'.
    */
   public static char[][] keyTable = {",.?!1".toCharArray(), "abc2".toCharArray(), "def3".toCharArray(), "ghi4".toCharArray(), "jkl5".toCharArray(), "mno6".toCharArray(), "pqrs7".toCharArray(), "tuv8".toCharArray(), "wxyz9".toCharArray(), new char[0], " 0".toCharArray(), new char[0]};
   public static int screenWidth;
   public static boolean soundEnabled = true;
   public static boolean soundBlocked;
   public static PictoMIDlet midlet;
   public static int pendingIdle;
   public Sprite item;
   public TextInput input;
   public TextFont font;
   public TextFont bg;

   public Game() {
      // Text ids index Game.texts, so title id 0 gives "ENTER YOUR NAME" and hint id 1 gives "FIRE
      // to finish", as in SpriteTest.
      this.item = new Sprite(0, new short[] {0}, 1, 1, 0);
      // The text holds at most 12 characters, and mode 1 steps over '.' on the '1' key.
      this.input = new TextInput(0, 12, 1);
      this.font = new TextFont(colors[7]);
      this.bg = new TextFont(colors[2]);
   }

   public static void pause(long ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException ex) {
      }
   }

   public void run() {
      Game.screenWidth = getWidth();
      playMusic("title", true);
      Graphics g = getGraphics();
      // Vertical centre of the screen: the title is drawn two font heights above it and the hint
      // two below, with the input between them.
      int y = getHeight() >> 1;
      int center = Game.screenWidth >> 1;
      while (true) {
         g.setColor(colors[0]);
         g.fillRect(0, 0, Game.screenWidth, getHeight());
         this.font.draw(g, this.item.title, center, y - 2 * this.font.height, Graphics.TOP | Graphics.HCENTER);
         this.input.paint(g, this.font, this.bg, y);
         this.font.draw(g, this.item.hint, center, y + 2 * this.font.height, Graphics.TOP | Graphics.HCENTER);
         flushGraphics();
         updateMusic();
         // a finished looping track plays again; a one-off is let go
         if (playing && listener.finished) {
            restartMusic();
            retryMusic();
         }
         // About 20 frames a second, plus drawing time.
         pause(50L);
      }
   }

   /**
    * Keypad keys type with their own code; other keys go as their game action, and FIRE commits.
    */
   protected void keyPressed(int keyCode) {
      // Keypad codes are the characters '0'-'9', '*' and '#', which handleKey maps to keyTable
      // rows.
      if ((keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) || keyCode == KEY_STAR || keyCode == KEY_POUND) {
         this.input.handleKey(keyCode);
      } else if (getGameAction(keyCode) == FIRE) {
         this.input.commitPending();
      } else {
         // Arrow actions: LEFT and UP delete, while RIGHT and DOWN commit or add a space.
         this.input.handleKey(getGameAction(keyCode));
      }
   }
}
