/**
 * Shared integer tables that every implementing class inherits as constants; their meaning comes
 * from the code that reads them.
 */
public interface Constants {
   public static final int[] keyCodes = {71, 72, 73, 74, 75};
   public static final int[] colors = {16777215, 12632256, 16711680, 16776960, 65280, 8404992, 255, 0};
   public static final int[] oddValues = {1, 3, 5, 7, 9};
   public static final int[] sizes = {8, 16, 20, 24, 28, 32, 38, 42};
}
