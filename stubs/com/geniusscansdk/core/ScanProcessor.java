// Stand-in for the Genius Scan SDK (com.geniusscansdk.core.ScanProcessor; the SDK is not served): the configuration is built as the SDK builds it, but
// without a licence processing is refused.
package com.geniusscansdk.core;

import android.content.Context;

import java.io.File;

public class ScanProcessor {
    public static final class PerspectiveCorrection {
        public final Quadrangle quadrangle;

        private PerspectiveCorrection(Quadrangle quadrangle) {
            this.quadrangle = quadrangle;
        }

        public static PerspectiveCorrection automatic() {
            return new PerspectiveCorrection(null);
        }

        public static PerspectiveCorrection withQuadrangle(Quadrangle quadrangle) {
            return new PerspectiveCorrection(quadrangle);
        }
    }

    public static final class CurvatureCorrection {
        public final boolean enabled;

        private CurvatureCorrection(boolean enabled) {
            this.enabled = enabled;
        }

        public static CurvatureCorrection automatic() {
            return new CurvatureCorrection(true);
        }
    }

    public static final class Enhancement {
        public final FilterType filter;

        private Enhancement(FilterType filter) {
            this.filter = filter;
        }

        public static Enhancement none() {
            return new Enhancement(null);
        }

        public static Enhancement withFilter(FilterType filter) {
            return new Enhancement(filter);
        }
    }

    public static final class Rotation {
        public final boolean automatic;

        private Rotation(boolean automatic) {
            this.automatic = automatic;
        }

        public static Rotation none() {
            return new Rotation(false);
        }

        public static Rotation automatic() {
            return new Rotation(true);
        }
    }

    public static final class OutputConfiguration<T> {
        public final File directory;

        private OutputConfiguration(File directory) {
            this.directory = directory;
        }

        public static OutputConfiguration<File> file(File directory) {
            return new OutputConfiguration<>(directory);
        }
    }

    public static final class Configuration<T> {
        public final PerspectiveCorrection perspectiveCorrection;
        public final CurvatureCorrection curvatureCorrection;
        public final Enhancement enhancement;
        public final Rotation rotation;
        public final OutputConfiguration<T> outputConfiguration;

        public Configuration(PerspectiveCorrection perspectiveCorrection, CurvatureCorrection curvatureCorrection,
                             Enhancement enhancement, Rotation rotation, OutputConfiguration<T> outputConfiguration) {
            this.perspectiveCorrection = perspectiveCorrection;
            this.curvatureCorrection = curvatureCorrection;
            this.enhancement = enhancement;
            this.rotation = rotation;
            this.outputConfiguration = outputConfiguration;
        }
    }

    public static final class Result<T> {
        public final T output;
        public final Quadrangle appliedQuadrangle;
        public final FilterType appliedFilter;

        public Result(T output, Quadrangle appliedQuadrangle, FilterType appliedFilter) {
            this.output = output;
            this.appliedQuadrangle = appliedQuadrangle;
            this.appliedFilter = appliedFilter;
        }
    }

    private final Context context;

    public ScanProcessor(Context context) {
        this.context = context;
    }

    /**
     * Throws LicenseException for every input before reading the file or the configuration, where
     * the SDK would process the image and return it with the applied quadrangle and filter.
     */
    public <T> Result<T> process(File input, Configuration<T> configuration) {
        throw new LicenseException("The Genius Scan SDK is not licensed");
    }
}
