/*
 * Click handler for the search screen, where kind picks the action: 0 turns the read-only query
 * text back into the editable search input, 1 clears the input, and any other kind closes the
 * search. Every use of the activity's view binding vb reads the field again and throws with the
 * name vb if it is still null. These clicks therefore require the views to be bound first.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velvalix.app.ui.SearchActivity;

import mvp.PresenterHolder;
import app.presenter2.SearchPresenter2;
import kotlin.jvm.internal.Intrinsics;
import screens.SearchBinding;

public final class SearchClickListener2 implements View.OnClickListener {
   public final int kind;
   public final SearchActivity activity;

   public SearchClickListener2(SearchActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // 8 is View.GONE; 0, used below, is View.VISIBLE.
      int gone = 8;
      SearchActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            SearchBinding binding = activity.vb;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vb");
               throw null;
            }
            // Nothing happens when the shown query text is empty.
            if (!TextUtils.isEmpty(binding.queryText.getText())) {
               PresenterHolder presenterHolder = activity.presenterHolder;
               // A non-empty target description from the presenter keeps the query fixed, so the
               // switch below runs only when the description is null or empty.
               String fixedQuery = ((SearchPresenter2) presenterHolder.getPresenter()).getTargetSearchDescription();
               // Switch from the shown query to the editable input
               if (fixedQuery == null || fixedQuery.length() == 0) {
                  binding = activity.vb;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("vb");
                     throw null;
                  }
                  binding.searchInput.setVisibility(0);
                  binding = activity.vb;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("vb");
                     throw null;
                  }
                  binding.searchBar.setVisibility(0);
                  binding = activity.vb;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("vb");
                     throw null;
                  }
                  binding.queryText.setVisibility(8);
                  binding = activity.vb;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("vb");
                     throw null;
                  }
                  // The query text is copied into the input before it is cleared at the end, so
                  // the user goes on editing the same words.
                  CharSequence text = binding.queryText.getText();
                  binding.searchInput.setText(text);
                  binding = activity.vb;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("vb");
                     throw null;
                  }
                  EditText searchInput = binding.searchInput;
                  // Places the cursor after the last character of the copied text.
                  searchInput.setSelection(searchInput.getText().length());
                  binding = activity.vb;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("vb");
                     throw null;
                  }
                  binding.queryText.setText("");
                  // Schedules an activity update, and then the presenter's running search is
                  // cancelled, leaving the restored input ready for new edits.
                  SearchActivity.scheduleUpdate(activity, 100, null, 6);
                  ((SearchPresenter2) presenterHolder.getPresenter()).cancelSearch();
               }
            }
            return;
         }
         case 1: {
            SearchBinding binding = activity.vb;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vb");
               throw null;
            }
            // The text is cleared first, so the length read below is 0 and the clear button ends
            // up gone.
            binding.searchInput.setText("");
            binding = activity.vb;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vb");
               throw null;
            }
            View clear = binding.clear;
            Intrinsics.checkNotNullExpressionValue(clear, "clear");
            binding = activity.vb;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vb");
               throw null;
            }
            CharSequence text = binding.searchInput.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            clear.setVisibility(text.length() > 0 ? 0 : gone);
            binding = activity.vb;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vb");
               throw null;
            }
            // Focus returns to the emptied input so a new query can be typed right away.
            binding.searchInput.requestFocus();
            return;
         }
         default: {
            activity.closeSearch();
            return;
         }
      }
   }
}
