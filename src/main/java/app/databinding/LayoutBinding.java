package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of an attachment row: root, file name, delete icon, file size and preview image.
 * kind tells which layout the views came from.
 */
public final class LayoutBinding implements ViewBinding {
    public final View root;
    public final View nameView;
    public final View deleteView;
    public final View sizeView;
    public final View previewView;
    public final int kind;

    public LayoutBinding(View root, View nameView, View deleteView, View sizeView, View previewView, int kind) {
        this.root = root;
        this.nameView = nameView;
        this.deleteView = deleteView;
        this.sizeView = sizeView;
        this.previewView = previewView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
