/*
 * Checks how Sprite constructors fill their fields, looking up title, label, hint and description
 * text ids in Game.texts.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SpriteTest {
   @Test
   public void itemsTakeTheirTextsById() {
      // Worked case: title id 0 gives texts[0], label ids {1, 0} give {texts[1], texts[0]}, hint 1
      // and description 0 follow the same way, and type is 3. Each of the two labels starts with
      // index -1, step 1, enabled true and a width slot, and focus starts at -1.
      Sprite item = new Sprite(0, new short[] {1, 0}, 1, 0, 3);
      assertEquals(Game.texts[0], item.title);
      assertArrayEquals(new String[] {Game.texts[1], Game.texts[0]}, item.labels);
      assertEquals(Game.texts[1], item.hint);
      assertEquals(Game.texts[0], item.description);
      assertEquals(3, item.type);
      assertEquals(-1, item.focus);
      assertArrayEquals(new int[] {-1, -1}, item.indices);
      assertArrayEquals(new int[] {1, 1}, item.steps);
      assertTrue(item.enabled[1]);
      assertEquals(2, item.labelWidths.length);
      // one label with its value, current entry and base
      item = new Sprite(1, 0, 4, 0, 1, 7, 2, 5);
      assertArrayEquals(new String[] {Game.texts[0]}, item.labels);
      assertArrayEquals(new int[] {7}, item.values);
      assertEquals(2, item.current);
      assertEquals(4, item.base);
      // an image item has a value per frame and no labels
      item = new Sprite(0, (Image) null, 3, 1, 1);
      assertEquals(3, item.values.length);
      assertNull(item.labelWidths);
   }
}
