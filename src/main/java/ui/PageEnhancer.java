/*
 * Runs one page through ScanProcessor, choosing each correction step from what the page already
 * stores. It writes the output file into the app's external files directory and saves the results
 * back onto the page. The stored quadrangle and filter feed later calls, so re-enhancing reuses
 * earlier choices.
 */
package ui;

import android.content.Context;

import com.geniusscansdk.core.FilterType;
import com.geniusscansdk.core.LicenseException;
import com.geniusscansdk.core.ScanProcessor;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class PageEnhancer {

    /*
     * Aplica correção de perspetiva e curvatura, filtro e rotação com ScanProcessor
     * e guarda a imagem resultante em page.enhancedImage
     */
    public static void enhance(Context context, Page page) {
        try {
            Intrinsics.checkNotNullParameter(page, "page");
            Image original = page.getOriginalImage();
            File inputFile;
            if (original != null) {
                // A page with an original image requires a context; with no original, null is
                // passed as the input file.
                Intrinsics.checkNotNull(context);
                inputFile = original.getFile(context);
            } else {
                inputFile = null;
            }

            ScanProcessor.OutputConfiguration outputConfiguration =
                    ScanProcessor.OutputConfiguration.file(
                            context != null
                                    ? context.getExternalFilesDir(null)
                                    : null
                    );

            // No stored quadrangle means automatic detection; the quadrangle applied is saved
            // below, so the next call reuses it.
            ScanProcessor.PerspectiveCorrection perspectiveCorrection =
                    page.getQuadrangle() == null
                            ? ScanProcessor.PerspectiveCorrection.automatic()
                            : ScanProcessor.PerspectiveCorrection.withQuadrangle(page.getQuadrangle());

            ScanProcessor.CurvatureCorrection curvatureCorrection =
                    ScanProcessor.CurvatureCorrection.automatic();

            ScanProcessor.Enhancement enhancement;
            if (page.getFilterType() == null) {
                enhancement = ScanProcessor.Enhancement.none();
            } else {
                FilterType filterType = page.getFilterType();
                Intrinsics.checkNotNull(filterType);
                enhancement = ScanProcessor.Enhancement.withFilter(filterType);
            }

            // The flag picks the reverse of its name: a page not yet oriented gets automatic
            // rotation.
            ScanProcessor.Rotation rotation =
                    page.isAutomaticallyOriented()
                            ? ScanProcessor.Rotation.none()
                            : ScanProcessor.Rotation.automatic();

            ScanProcessor.Configuration configuration =
                    new ScanProcessor.Configuration<>(
                            perspectiveCorrection,
                            curvatureCorrection,
                            enhancement,
                            rotation,
                            outputConfiguration
                    );

            ScanProcessor.Result result = new ScanProcessor(context).process(inputFile, configuration);

            // Only the output file name is stored in the Image, not its full path.
            String name = ((File) result.output).getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            page.setEnhancedImage(new Image(name));
            page.setQuadrangle(result.appliedQuadrangle);
            page.setFilterType(result.appliedFilter);

            // a rotação automática não volta a ser aplicada
            if (!page.isAutomaticallyOriented()) {
                page.setAutomaticallyOriented(true);
            }
        } catch (LicenseException refused) {
            // Without a licence the SDK refuses to process: the page stays as captured, as a refused rotation leaves it.
            page.setEnhancedImage(page.getOriginalImage());
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only ends the path for the compiler,
            // while any non-licence failure propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
