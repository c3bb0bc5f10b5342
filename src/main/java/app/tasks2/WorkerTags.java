package app.tasks2;

import app.logging.LogTags;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkerTags {
   public static final String tag;

   static {
      // Computed once when the class loads and kept as a constant.
      String tagWithPrefix = LogTags.tagWithPrefix("ConstraintTrkngWrkr");
      Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
      tag = tagWithPrefix;
   }
}
