/*
 * Builds a table once, when the class loads. It is sized to the number of PermissionResult
 * constants and turns the first four ordinals into case numbers 1 to 4; any other entry stays 0.
 */
package app.ui;

/**
 * Maps each PermissionResult ordinal to a case number for a switch.
 */
public abstract class PermissionStateSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[PermissionResult.values().length];

      // Each assignment sits in its own try block, so a NoSuchFieldError is skipped and leaves
      // that slot at 0.
      try {
         PermissionResult state = PermissionResult.GRANTED;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         PermissionResult state = PermissionResult.GRANTED;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         PermissionResult state = PermissionResult.GRANTED;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         PermissionResult state = PermissionResult.GRANTED;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
