/*
 * Implements phone-keypad multi-tap text entry, drawn as a centred box. handleKey maps digit, star
 * and pound keys to a row of Game.keyTable through mapKey and steps through that row while the
 * same key is tapped. While timeoutAt is non-negative, the character being cycled stays pending.
 * It is appended to text when another key arrives, when RIGHT or DOWN is pressed, when
 * commitPending runs, or when paint finds that its 1250 ms timeout has passed. Input mode 2
 * accepts digits only, and mode 1 steps over '.' entries. paint also handles layout, width
 * measurement and cursor blinking, so it must run regularly for timed commits to happen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class TextInput implements Constants {
   /**
    * Pixel width of the committed text only, measured with the bg font whenever needsRepaint is
    * set.
    */
   public int textWidth;
   public int x;
   public int y;
   public int boxWidth;
   public int maxLength;
   /**
    * Row of Game.keyTable for the current key, or -1 when no key is active.
    */
   public int keyIndex;
   public int cycleIndex;
   public int inputMode;
   /**
    * Time in milliseconds at which the pending character commits; -1 means nothing is pending.
    */
   public long timeoutAt;
   public long blinkAt;
   public String text = "";
   public boolean enabled;
   /**
    * While true, the first mapped key clears any preset text.
    */
   public boolean replaceOnNextKey;
   /**
    * True when no character is pending, so the next tap starts at the first entry of its row.
    */
   public boolean newSequence;
   public boolean needsLayout;
   public boolean cursorVisible;
   public boolean needsRepaint;
   public boolean highlighted;

   public TextInput(int id, int maxLength, int inputMode) {
      this.timeoutAt = -1;
      this.newSequence = true;
      this.maxLength = maxLength;
      this.needsLayout = true;
      this.replaceOnNextKey = true;
      this.needsRepaint = true;
      this.inputMode = inputMode;
      this.enabled = true;
      this.highlighted = true;
   }

   public final void handleKey(int keyCode) {
      if (!this.enabled) {
         return;
      }
      // mapKey overwrites keyIndex, so the previous row is saved here to commit the character
      // still pending on it.
      int previousKey = this.keyIndex;
      this.cursorVisible = true;
      // Any key shows the cursor and holds it steady for 500 ms.
      this.blinkAt = System.currentTimeMillis() + 500;
      if (mapKey(keyCode)) {
         if (this.replaceOnNextKey) {
            this.replaceOnNextKey = false;
            this.text = "";
            this.needsRepaint = true;
         }
         // A different key first commits the pending character, which takes one more place.
         if (this.text.length() + (this.keyIndex != previousKey && !this.newSequence ? 1 : 0) < this.maxLength) {
            // For example, with maxLength 3 and text "ab", tapping the pending key again gives 2 <
            // 3 and cycles, while a different key gives 2 + 1 = 3 and is refused. Mode 2 appends
            // digits at once, with nothing pending; KEY_NUM0 to KEY_NUM9 are consecutive codes, so
            // subtracting KEY_NUM0 gives the digit, and star or pound are ignored.
            if (this.inputMode == 2) {
               if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
                  this.text = new StringBuffer().append(this.text).append(keyCode - Canvas.KEY_NUM0).toString();
                  this.needsRepaint = true;
                  return;
               }
               return;
            }
            if (this.keyIndex != previousKey && !this.newSequence) {
               // a different key was pressed: commit the pending character of the previous key
               this.text = new StringBuffer().append(this.text).append(Game.keyTable[previousKey][this.cycleIndex]).toString();
               this.needsRepaint = true;
               // The new key's character becomes pending from the start of its row, with a fresh
               // timeout.
               this.cycleIndex = 0;
               this.timeoutAt = System.currentTimeMillis() + 1250;
            } else {
               this.timeoutAt = System.currentTimeMillis() + 1250;
               // A first tap keeps index 0; a repeat tap advances and wraps, so with a 4-entry row
               // index 3 goes to 4 and wraps to 0.
               if (!this.newSequence) {
                  this.cycleIndex++;
                  if (this.cycleIndex >= Game.keyTable[this.keyIndex].length) {
                     this.cycleIndex = 0;
                  }
               }
               // In mode 1, a '.' entry is stepped over by one place.
               if (Game.keyTable[this.keyIndex][this.cycleIndex] == '.' && this.inputMode == 1) {
                  this.cycleIndex++;
               }
            }
            // A character is now pending until it is committed or discarded.
            this.newSequence = false;
         } else {
            // a key that finds no room leaves the pending character as it was
            this.keyIndex = previousKey;
         }
      } else if (keyCode == Canvas.LEFT || keyCode == Canvas.UP) {
         // LEFT or UP discards a pending character without adding it; with nothing pending, it
         // deletes the last committed character.
         this.replaceOnNextKey = false;
         if (this.timeoutAt >= 0) {
            this.keyIndex = -1;
            this.newSequence = true;
            this.cycleIndex = 0;
            this.timeoutAt = -1;
         } else if (this.text.length() >= 1) {
            this.text = this.text.substring(0, this.text.length() - 1);
            this.needsRepaint = true;
         }
      } else if (keyCode == Canvas.RIGHT || keyCode == Canvas.DOWN) {
         this.replaceOnNextKey = false;
         // RIGHT or DOWN commits the pending character; with nothing pending, it adds a space if
         // there is room.
         if (this.timeoutAt >= 0) {
            this.text = new StringBuffer().append(this.text).append(Game.keyTable[previousKey][this.cycleIndex]).toString();
            this.keyIndex = -1;
            this.newSequence = true;
            this.needsRepaint = true;
            this.cycleIndex = 0;
            this.timeoutAt = -1;
            return;
         }
         if (this.text.length() < this.maxLength) {
            this.text = new StringBuffer().append(this.text).append(" ").toString();
            this.needsRepaint = true;
         }
      }
   }

   /**
    * Commits any pending multi-tap character, then trims the edge spaces that RIGHT and DOWN
    * can add.
    */
   public final void commitPending() {
      if (this.timeoutAt >= 0) {
         this.text = new StringBuffer().append(this.text).append(Game.keyTable[this.keyIndex][this.cycleIndex]).toString();
         this.keyIndex = -1;
         this.newSequence = true;
         this.cycleIndex = 0;
         this.timeoutAt = -1;
      }
      this.text = this.text.trim();
   }

   private boolean mapKey(int keyCode) {
      // KEY_NUM1 to KEY_NUM9 map to rows 0 to 8, star to 9, KEY_NUM0 to 10 and pound to 11,
      // following keypad order.
      if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9) {
         this.keyIndex = keyCode - Canvas.KEY_NUM1;
      } else if (keyCode == Canvas.KEY_NUM0) {
         this.keyIndex = 10;
      } else if (keyCode == Canvas.KEY_STAR) {
         this.keyIndex = 9;
      } else if (keyCode == Canvas.KEY_POUND) {
         this.keyIndex = 11;
      } else {
          return false;
      }
      // A key with no row or an empty row is refused and also drops any pending character without
      // committing it.
      if (this.keyIndex >= Game.keyTable.length || Game.keyTable[this.keyIndex].length <= 0) {
         this.keyIndex = -1;
         this.timeoutAt = -1;
         this.cycleIndex = 0;
         this.newSequence = true;
          return false;
      }
      return true;
   }

   public final void paint(Graphics g, TextFont font, TextFont bg, int yOffset) {
      if (!this.enabled) {
         return;
      }
      int clipX = g.getClipX();
      int clipY = g.getClipY();
      int clipWidth = g.getClipWidth();
      int clipHeight = g.getClipHeight();
      // Layout runs on the first paint only, making the box 24 px narrower than the screen and
      // centring it; on a 240 px screen this gives boxWidth 216 and x 12, and y stays at the first
      // yOffset.
      if (this.needsLayout) {
         this.needsLayout = false;
         this.boxWidth = Game.screenWidth - 24;
         this.x = (Game.screenWidth >> 1) - (this.boxWidth >> 1);
         this.y = yOffset;
      }
      String drawText = this.text;
      // The pending character is shown after the committed text; once its timeout passes it is
      // committed, and this frame looks the same because drawText already holds it.
      if (this.timeoutAt >= 0) {
         drawText = new StringBuffer().append(drawText).append(Game.keyTable[this.keyIndex][this.cycleIndex]).toString();
         if (System.currentTimeMillis() > this.timeoutAt) {
            this.text = new StringBuffer().append(this.text).append(Game.keyTable[this.keyIndex][this.cycleIndex]).toString();
            this.keyIndex = -1;
            this.newSequence = true;
            this.cycleIndex = 0;
            this.timeoutAt = -1;
            this.needsRepaint = true;
         }
      }
      // Only committed text is measured, so the pending character and the cursor extend to the
      // right of the centred position.
      if (this.needsRepaint) {
         this.needsRepaint = false;
         this.textWidth = bg.width(this.text);
      }
      // When highlighted, the cursor toggles every 500 ms; handleKey pushes blinkAt forward so the
      // cursor stays on while typing.
      if (this.highlighted) {
         if (System.currentTimeMillis() > this.blinkAt) {
            this.cursorVisible = !this.cursorVisible;
            this.blinkAt = System.currentTimeMillis() + 500;
         }
      } else {
         this.cursorVisible = false;
      }
      // The underscore cursor is shown only while there is room for another character.
      if (this.cursorVisible && this.text.length() < this.maxLength) {
         drawText = new StringBuffer().append(drawText).append("_").toString();
      }
      g.setClip(clipX, clipY, clipWidth, clipHeight);
      // A highlighted box gets a frame one pixel larger on each side.
      if (this.highlighted) {
         g.clipRect(this.x - 1, this.y - 3, this.boxWidth + 2, font.height + 6);
         g.setColor(0);
         g.fillRect(this.x - 1, this.y - 3, this.boxWidth + 2, font.height + 6);
      } else {
         g.clipRect(this.x, this.y - 2, this.boxWidth, font.height + 4);
         g.setColor(0);
         g.fillRect(this.x, this.y - 2, this.boxWidth, font.height + 4);
      }
      g.setColor(10535318);
      g.fillRect(this.x + 1, (this.y + 1) - 2, this.boxWidth - 2, (font.height + 4) - 2);
      // drawText, including any pending character and cursor, is drawn with bg, then only the
      // committed text is drawn with font at the same position.
      bg.draw(g, drawText, (this.x + (this.boxWidth >> 1)) - (this.textWidth >> 1), this.y, 0);
      font.draw(g, this.text, (this.x + (this.boxWidth >> 1)) - (this.textWidth >> 1), this.y, 0);
      // Restores the caller's clip, which the box drawing narrowed.
      g.setClip(clipX, clipY, clipWidth, clipHeight);
   }
}
