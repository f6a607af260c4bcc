import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TextInputTest {
   private static TextInput type(TextInput input, int[] keys) {
      for (int i = 0; i < keys.length; i++) {
         input.handleKey(keys[i]);
      }
      return input;
   }

   /**
    * The pending character is committed here, so the result includes the last tapped one, while
    * type leaves it pending.
    */
   private static String typed(int mode, int maxLength, int[] keys) {
      TextInput input = type(new TextInput(0, maxLength, mode), keys);
      input.commitPending();
      return input.text;
   }

   @Test
   public void multiTapCyclesAndCommitsOnAnotherKey() {
      // '2' twice leaves b pending, and '3' commits it.
      TextInput input = type(new TextInput(0, 12, 0), new int[] {'2', '2', '3'});
      assertEquals("b", input.text);
      input.commitPending();
      assertEquals("bd", input.text);
      // a fifth press wraps round to the first character
      assertEquals("a", typed(0, 12, new int[] {'2', '2', '2', '2', '2'}));
      // an empty row ('*') drops the pending character
      assertEquals("", typed(0, 12, new int[] {'2', '*'}));
      // mode 2 takes digits only
      assertEquals("52", typed(2, 12, new int[] {'5', '2', '*', '#', Canvas.RIGHT}));
      // mode 1 steps over '.'
      assertEquals(".", typed(0, 12, new int[] {'1', '1'}));
      // On row ",.?!1", two presses reach '.' in mode 0 but '?' in mode 1.
      assertEquals("?", typed(1, 12, new int[] {'1', '1'}));
   }

   @Test
   public void deleteAndCommitKeys() {
      // LEFT and UP drop a pending character, or else delete the last one
      assertEquals("a", typed(0, 12, new int[] {'2', '3', Canvas.LEFT}));
      // The first UP drops the pending d and the second deletes a.
      assertEquals("", typed(0, 12, new int[] {'2', '3', Canvas.UP, Canvas.UP}));
      // RIGHT and DOWN commit a pending character, or else add a space
      TextInput input = type(new TextInput(0, 12, 0), new int[] {'2', '2', Canvas.DOWN, Canvas.RIGHT, '3'});
      // DOWN commits b, RIGHT then adds a space, and '3' leaves d pending.
      assertEquals("b ", input.text);
      input.commitPending();
      assertEquals("b d", input.text);
      // commitPending trims the edge spaces
      assertEquals("b", typed(0, 12, new int[] {'2', '2', Canvas.RIGHT, Canvas.RIGHT, Canvas.DOWN}));
   }

   @Test
   public void startingTextAndMaxLength() {
      TextInput input = new TextInput(0, 3, 0);
      input.text = "old";
      // The first typed character replaces text set from outside, so "old" becomes "a".
      assertEquals("a", type(input, new int[] {'2', Canvas.RIGHT}).text);
      input.text = "abc";
      // With "abc" set, the field is full at 3 and '3' adds nothing.
      assertEquals("abc", type(input, new int[] {'3', Canvas.RIGHT}).text);
      // switching keys on the last free place keeps the pending character
      assertEquals("ad", typed(0, 2, new int[] {'2', '3', '4'}));
   }
}
