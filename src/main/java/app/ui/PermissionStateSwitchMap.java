package app.ui;

/**
 * Maps each PermissionState ordinal to a case number for a switch.
 */
public abstract class PermissionStateSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[PermissionState.values().length];

      // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
      try {
         PermissionState state = PermissionState.GRANTED;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         PermissionState state = PermissionState.GRANTED;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         PermissionState state = PermissionState.GRANTED;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         PermissionState state = PermissionState.GRANTED;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
