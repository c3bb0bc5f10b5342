package Z3;

import android.os.Bundle;
import app.ui.FileSourcePickerFragment;

/**
 * The file-source picker's factory, which R8 moved into a merged class (short name Z3.a_2).
 */
public final class a_2 {
    private a_2() {}

    /**
     * A new picker whose limits and type go in as arguments, read back by FileUploadArgs; images
     * and files are both allowed.
     */
    public static FileSourcePickerFragment l(int maxFileSize, int minImageResolution, int type) {
        FileSourcePickerFragment fragment = new FileSourcePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("max_file_size", maxFileSize);
        arguments.putInt("min_image_resolution", minImageResolution);
        arguments.putInt("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }
}
