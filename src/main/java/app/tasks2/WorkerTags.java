/*
 * Holds a logging tag computed once, at class load, by WorkManager's Logger from a fixed name.
 */
package app.tasks2;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerTags {
   public static final String tag;

   static {
      String tagWithPrefix = Logger.tagWithPrefix("ConstraintTrkngWrkr");
      Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
      tag = tagWithPrefix;
   }
}
