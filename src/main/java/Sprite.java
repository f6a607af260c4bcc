/*
 * Holds the data for one configurable entry: a title, a hint and a description looked up in
 * Game.texts, plus parallel per-value arrays of labels, values and settings. Every constructor
 * except the no-argument one goes through initialize. initialize sizes indices, offsets, scales,
 * steps and enabled to match the values array and fills them with -1, 0, 1, 1 and true. The
 * constructors differ in the entry they build: a label list with a caller-given type, an image
 * with type 1 and one value per frame, or one label and one value with a caller-given type.
 */
import javax.microedition.lcdui.Image;

public class Sprite {
   public long lastTime;
   public Image image;
   public int frameCount;
   public int x;
   public int[] frames;
   public int type;
   public int y;
   public int base;
   public int focus;
   public String[] labels;
   public int[] labelWidths;
   public int[] values;
   public int[] indices;
   public int[] steps;
   public int[] offsets;
   public int[] scales;
   public int[] minimums;
   public int[] maximums;
   public int[] defaults;
   public boolean[] enabled;
   public int width;
   public int height;
   public int spacing;
   public int current;
   public int scroll;
   public int count;
   public String title;
   public String text;
   public String hint;
   public String description;

   /**
    * Builds one-slot setting arrays with the same defaults that initialize uses, but leaves
    * labels, values, enabled and the strings other than text null.
    */
   public Sprite() {
      this.labelWidths = new int[1];
      this.indices = new int[1];
      this.offsets = new int[1];
      this.scales = new int[1];
      this.steps = new int[1];
      int i = 0;
      while (i < this.indices.length) {
         this.indices[i] = -1;
         this.steps[i] = 1;
         this.offsets[i] = 0;
         this.scales[i] = 1;
         i++;
      }
      this.text = "";
   }

   /**
    * Resolves each label id through Game.texts; all values start at zero, and current and base
    * start at 0.
    */
   public Sprite(int titleId, short[] labelIds, int hintId, int descriptionId, int type) {
      String[] labels = new String[labelIds.length];
      int[] values = new int[labelIds.length];
      for (int index = 0; index < labelIds.length; index++) {
         labels[index] = Game.texts[labelIds[index]];
      }
      initialize(this, titleId, type, labels, values, 0, 0, hintId, descriptionId);
   }

   public Sprite(int titleId, Image image, int frameCount, int hintId, int descriptionId) {
      // Labels are null here, so initialize creates no labelWidths array for image entries.
      initialize(this, titleId, 1, null, new int[frameCount], 0, 0, hintId, descriptionId);
      this.image = image;
      this.frameCount = frameCount;
   }

   public Sprite(int titleId, int labelId, int base, int hintId, int descriptionId, int value, int current, int type) {
      initialize(this, titleId, type, new String[]{Game.texts[labelId]}, new int[]{value}, current, base, hintId, descriptionId);
   }

   /**
    * Clears text on this object but sets every other field on item; all constructors pass this, so
    * both refer to the same object.
    */
   public final void initialize(Sprite item, int titleId, int type, String[] labels, int[] values, int current, int base, int hintId, int descriptionId) {
      this.text = "";
      item.title = Game.texts[titleId];
      item.type = type;
      item.labels = labels;
      item.values = values;
      item.current = current;
      item.indices = new int[item.values.length];
      item.offsets = new int[item.values.length];
      item.scales = new int[item.values.length];
      item.steps = new int[item.values.length];
      item.enabled = new boolean[item.values.length];
      for (int i = 0; i < item.indices.length; i++) {
         item.indices[i] = -1;
         item.steps[i] = 1;
         item.offsets[i] = 0;
         item.scales[i] = 1;
      }
      for (int i = 0; i < item.enabled.length; i++) {
         item.enabled[i] = true;
      }
      item.base = base;
      // A focus of -1 means no value is focused yet.
      item.focus = -1;
      item.hint = Game.texts[hintId];
      item.description = Game.texts[descriptionId];
      // labelWidths gets one slot per label and is created only when labels exist.
      if (labels != null) {
         item.labelWidths = new int[labels.length];
      }
   }
}
