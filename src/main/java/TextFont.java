/*
 * Draws strings in one fixed colour with the default font, caching the line height that Game uses
 * to space its rows.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextFont {
   public int height;
   public int color;
   public Font font;

   /**
    * Draws text in one colour with the device's default font.
    */
   public TextFont(int color) {
      this.color = color;
      this.font = Font.getDefaultFont();
      this.height = this.font.getHeight();
   }

   public int width(String text) {
      return this.font.stringWidth(text);
   }

   public void draw(Graphics g, String text, int x, int y, int anchor) {
      // The colour and font are set on every draw because the Graphics object is shared with other
      // drawing calls.
      g.setColor(this.color);
      g.setFont(this.font);
      g.drawString(text, x, y, anchor);
   }
}
