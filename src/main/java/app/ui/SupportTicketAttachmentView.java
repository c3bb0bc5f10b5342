/*
 * Displays one support-ticket attachment as a row with file name, formatted size, a preview image
 * and a delete button. The constructor inflates the layout and binds its four child views, failing
 * at once if any is missing. Callers assign picasso and uri and then call setAttachment to load
 * the preview from uri. bindFileDetails instead shows a generic file icon and needs attachment
 * already set. The two binding paths attach different AttachmentClickListener variants to the
 * delete button, and showPreview replaces the preview with a ready bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.databinding.LayoutBinding;
import callbacks.PairCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvalix.app.R;
import com.velvalix.app.model.SupportTicketAttachment;
import kotlin.jvm.internal.Intrinsics;

public final class SupportTicketAttachmentView extends FrameLayout {
    /**
     * Image loader used by setAttachment; it must be assigned before that call, or setAttachment
     * throws UninitializedPropertyAccessException.
     */
    public ya.x_2 picasso;
    /**
     * Set by setAttachment; bindFileDetails reads it and throws if it was never set.
     */
    public SupportTicketAttachment attachment;
    /**
     * Source of the preview in setAttachment; like picasso, it must be assigned before that call.
     */
    public Uri uri;
    public PairCallback removeListener;
    /**
     * Assigned once in the constructor, which throws instead if any child view is missing, so
     * every constructed view has it.
     */
    public final LayoutBinding binding;

    public SupportTicketAttachmentView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.support_ticket_attachment, this, false);
        addView(view);
        // missingId is updated before each lookup so that, when one fails, the exception names
        // that view's resource; the lookups stop at the first missing view.
        int missingId = 2131361950;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131361950);
        if (nameView != null) {
            missingId = 2131362233;
            ImageView deleteView = (ImageView) ViewBindings.findChildViewById(view, 2131362233);
            if (deleteView != null) {
                missingId = 2131362394;
                TextView sizeView = (TextView) ViewBindings.findChildViewById(view, 2131362394);
                if (sizeView != null) {
                    // The inflated root itself is the ConstraintLayout, so it is cast rather than
                    // looked up.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = 2131363349;
                    RoundedImageView previewView = (RoundedImageView) ViewBindings.findChildViewById(view, 2131363349);
                    if (previewView != null) {
                        binding = new LayoutBinding(rootLayout, nameView, deleteView, sizeView, previewView, 8);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bindFileDetails() {
        LayoutBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        SupportTicketAttachment supportTicketAttachment = this.attachment;
        if (supportTicketAttachment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attachment");
            throw null;
        }
        ((TextView) layoutBinding.nameView).setText(supportTicketAttachment.getFileName());
        LayoutBinding layoutBinding2 = this.binding;
        if (layoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // The size comes from the byte length of the attachment's raw data, formatted by
        // Formatter.formatFileSize for this view's context, so the units and separators follow
        // that context's locale.
        Context context = getContext();
        SupportTicketAttachment supportTicketAttachment2 = this.attachment;
        if (supportTicketAttachment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attachment");
            throw null;
        }
        ((TextView) layoutBinding2.sizeView).setText(Formatter.formatFileSize(context, supportTicketAttachment2.getRawData().length));
        LayoutBinding layoutBinding3 = this.binding;
        if (layoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // No image is loaded here; the preview always shows the default file drawable.
        Drawable drawable = l4.j0_2.a(getContext(), R.drawable.ic_default_file_image_medium);
        ((RoundedImageView) layoutBinding3.previewView).setImageDrawable(drawable);
        // The delete click uses variant 1 here, whereas setAttachment uses variant 0.
        LayoutBinding layoutBinding4 = this.binding;
        if (layoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((ImageView) layoutBinding4.deleteView).setOnClickListener(new AttachmentClickListener(this, 1));
    }

    /**
     * Fills the name and size in the same way as bindFileDetails, but the preview comes from uri
     * through a request built on picasso instead of a fixed icon.
     */
    public final void setAttachment(SupportTicketAttachment attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.attachment = attachment;
        LayoutBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) layoutBinding.nameView).setText(attachment.getFileName());
        LayoutBinding layoutBinding2 = this.binding;
        if (layoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Context context = getContext();
        SupportTicketAttachment supportTicketAttachment = this.attachment;
        if (supportTicketAttachment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attachment");
            throw null;
        }
        ((TextView) layoutBinding2.sizeView).setText(Formatter.formatFileSize(context, supportTicketAttachment.getRawData().length));
        // picasso and uri are checked only at this point, after the name and size are already
        // shown, so a missing one leaves the row partly filled when the exception is thrown.
        ya.x_2 imageLoader = this.picasso;
        if (imageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("picasso");
            throw null;
        }
        Uri uri = this.uri;
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }
        ya.D_2 imageRequest = new ya.D_2(imageLoader, uri, 0);
        imageRequest.f(R.drawable.ic_default_file_image_medium);
        imageRequest.b.a(100, 100);
        LayoutBinding layoutBinding3 = this.binding;
        if (layoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        imageRequest.d((RoundedImageView) layoutBinding3.previewView, null);
        LayoutBinding layoutBinding4 = this.binding;
        if (layoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((ImageView) layoutBinding4.deleteView).setOnClickListener(new AttachmentClickListener(this, 0));
    }

    /**
     * Sets the given bitmap directly on previewView, replacing whatever preview was shown; it does
     * not touch the name, the size or the delete button.
     */
    public final void showPreview(Bitmap bitmap) {
        LayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            ((RoundedImageView) layoutBinding.previewView).setImageBitmap(bitmap);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
