// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.QuadStreamAnalyzer; the SDK is not served): the result of real-time border detection.
package com.geniusscansdk.core;

public class QuadStreamAnalyzer {
    public enum Status {
        NOT_FOUND, SEARCHING, ABOUT_TO_TRIGGER, TRIGGER
    }

    public static class Result {
        public final Status status;
        public final Quadrangle resultQuadrangle;

        public Result(Status status, Quadrangle resultQuadrangle) {
            this.status = status;
            this.resultQuadrangle = resultQuadrangle;
        }
    }
}
