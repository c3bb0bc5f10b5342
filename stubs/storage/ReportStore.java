// Stands for Crashlytics' CrashlyticsReportPersistence (not served): its report directories.
package storage;

public class ReportStore {
    public final Record record;
    public ReportStore(java.io.File root) { this.record = new Record(root); }
    public static class Record {
        public final java.io.File sessionsDirectory, reportsDirectory, priorityDirectory;
        /**
         * Only names the directories; Crashlytics creates them on disk when built.
         */
        public Record(java.io.File root) {
            sessionsDirectory = new java.io.File(root, "sessions");
            reportsDirectory = new java.io.File(root, "reports");
            priorityDirectory = new java.io.File(root, "priority-reports");
        }
    }
    public static void deleteFiles(java.util.List<java.io.File> files) {
        for (java.io.File file : files) file.delete();
    }
}
