/*
 * Shows a bottom-sheet picker that offers two file sources in a two-column grid and delivers a
 * chosen Uri to whichever host implements UriListener. onAttach finds the host listeners, onCreate
 * registers two activity-result launchers answered by ResultCallback, and onCreateView and
 * onViewCreated build the grid, whose clicks go through MultiCallback. onUriPicked forwards a Uri
 * and closes the sheet, while onDestroyView and onDetach drop the binding and the listeners.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvalix.app.model.FileSourcePickerItem;

import java.util.List;

import app.databinding.FileSourcePickerBinding;
import app.presenter.AppUtilsKt;
import app.presenter2.FileUploadArgs;
import app.ui.adapter.MixedListAdapter;
import annotations.ViewModelBinding;
import presentation.BaseStateFragment;

@ViewModelBinding(FileUploadArgs.class)
public final class FileSourcePickerFragment extends BaseStateFragment<FileUploadArgs> implements ConfirmCallback {
    public f.b_2 pickFileLauncher;
    public f.b_2 pickMediaLauncher;
    public Uri pendingUri;
    public FileSourcePickerBinding binding;
    public UriListener pickerListener;
    public ActivityRef dismissListener;

    /**
     * The action is posted with zero delay to a main-looper handler, so it runs on the main thread
     * after the current message finishes, even when the call comes from the main thread.
     */
    public static void postToMainLooper(kotlin.jvm.functions.Function0 action) {
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableAction(action, 1), 0L);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Context context = dialog.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Only when AppUtilsKt reports orientation 2 is the sheet's peek height set to 360 pixels;
        // otherwise the peek height is left untouched.
        if (AppUtilsKt.getScreenOrientation(context) == 2) {
            BottomSheetBehavior behavior = ((H4.j) dialog).g();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
            behavior.setPeekHeight(360);
        }
        return dialog;
    }

    /**
     * The sheet is dismissed whether or not a listener is attached, so a Uri picked without a host
     * is dropped.
     */
    public final void onUriPicked(Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        UriListener listener = this.pickerListener;
        if (listener != null) {
            listener.deliverUri(uri);
        }
        dismiss();
    }

    public final void showMessageDialog(String title, String message) {
        O4.b_2 builder = new O4.b_2(2132083001, requireContext());
        i.d_2 params = (i.d_2) builder.c;
        params.d = title;
        params.f = message;
        builder.h((android.content.DialogInterface.OnDismissListener) null);
        builder.f();
    }

    @Override
    public final void onConfirm() {
        // The action is posted rather than run directly, so it starts only after this confirm
        // callback has returned.
        postToMainLooper(new PhotoCaptureAction(this, 1));
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A parent fragment, when present, is the only candidate: if it does not implement
        // UriListener the listener stays null, and the context is not consulted.
        Fragment parentFragment = getParentFragment();
        ActivityRef activityRef = null;
        UriListener listener;
        if (parentFragment != null) {
            Fragment parentFragment1 = getParentFragment();
            if (parentFragment1 instanceof UriListener) {
                listener = (UriListener) parentFragment1;
            } else {
                listener = null;
            }
        } else if (context instanceof UriListener) {
            listener = (UriListener) context;
        } else {
            listener = null;
        }
        pickerListener = listener;
        // ActivityRef is resolved the same way, from the parent fragment first and from the
        // context only when there is no parent.
        if (getParentFragment() != null) {
            Fragment parentFragment1 = getParentFragment();
            if (parentFragment1 instanceof ActivityRef) {
                activityRef = (ActivityRef) parentFragment1;
            }
        } else if (context instanceof ActivityRef) {
            activityRef = (ActivityRef) context;
        }
        dismissListener = activityRef;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launchers are registered in onCreate because activity-result launchers must be
        // registered before the fragment is started; the file launcher uses ResultCallback type 0
        // and the media launcher uses type 1.
        f.b_2 fileLauncher = f.b_2.of(registerForActivityResult(new androidx.fragment.app.Z_2(1), new ResultCallback(this, 0)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileLauncher, "registerForActivityResult(...)");
        pickFileLauncher = fileLauncher;
        f.b_2 mediaLauncher = f.b_2.of(registerForActivityResult(new androidx.fragment.app.Z_2(6), new ResultCallback(this, 1)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaLauncher, "registerForActivityResult(...)");
        pickMediaLauncher = mediaLauncher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558564, group, false);
        // missingId follows the lookup being attempted, so the exception names the first required
        // child that was absent.
        int missingId = 2131362390;
        RecyclerView optionsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362390);
        if (optionsList != null) {
            missingId = 2131362393;
            // This second child is only checked for presence and is not stored in the binding.
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362393) != null) {
                ConstraintLayout layout;
                binding = new FileSourcePickerBinding(layout = (ConstraintLayout) view, optionsList);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment does not keep the destroyed view tree;
        // onViewCreated needs onCreateView to set it again.
        binding = null;
    }

    @Override
    public final void onDetach() {
        // Both listeners are cleared before super.onDetach, so onUriPicked delivers nothing to a
        // detached host.
        pickerListener = null;
        dismissListener = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FileSourcePickerBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.optionsList;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        // Two entries in a grid with a span of 2 make a single row.
        List items = mf.k.e(new FileSourcePickerItem[]{new FileSourcePickerItem(2131231193, 2132017522, 0),
                new FileSourcePickerItem(2131231199, 2132017521, 1)});
        MultiCallback clickHandler = new MultiCallback(0, this);
        recyclerView.setAdapter(new MixedListAdapter(items, clickHandler));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }
}
