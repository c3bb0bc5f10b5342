/*
 * Copies the file picker's upload limits from a FileSourcePickerFragment's arguments into public
 * fields when the view is attached.
 */
package app.presenter2;

import android.os.BaseBundle;

import app.presenter3.InjectablePresenter;
import app.shopping.AppPreferences;
import app.ui.FileSourcePickerFragment;

public final class FileUploadArgs extends InjectablePresenter {
    public Integer maxFileSize;
    public Integer minImageResolution;
    public boolean onlyImageAllowed;
    public AppPreferences prefsRepository;
    public Integer type;

    @Override
    public final void attachView(Object obj) {
        BaseBundle arguments;
        FileSourcePickerFragment fileSourcePickerFragment = (FileSourcePickerFragment) obj;
        // With no fragment or no arguments, every field keeps its previous value, so the Integer
        // fields stay null until an attach that has arguments.
        if (fileSourcePickerFragment == null || (arguments = fileSourcePickerFragment.getArguments()) == null) {
            return;
        }
        // Missing keys read as 0, or as false for only_image_allowed, because those are the Bundle
        // getter defaults.
        this.maxFileSize = Integer.valueOf(arguments.getInt("max_file_size"));
        this.minImageResolution = Integer.valueOf(arguments.getInt("min_image_resolution"));
        this.type = Integer.valueOf(arguments.getInt("type"));
        this.onlyImageAllowed = arguments.getBoolean("only_image_allowed");
    }
}
