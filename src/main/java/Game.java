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

   public static void pause(long ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException ex) {
      }
   }
}
