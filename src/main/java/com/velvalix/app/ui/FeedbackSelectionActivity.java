/*
 * Shows five feedback choices as buttons below a header. createContentView inflates the layout and
 * requires the five buttons and the header, throwing with the first absent one's resource name;
 * the four guidelines are looked up but neither required nor used. onCreate locks phones to
 * portrait, sets the toolbar title and fills the header's colour, title and subtitle. It then
 * gives each button a FeedbackSelectionClickListener carrying an index from 0 to 4. If binding or
 * headerBinding is still null after super.onCreate, onCreate throws an uninitialized-property
 * exception named vbi or vb.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.FeedbackSelectionPresenter;

import app.binding.ConstraintBinding;

import inflation.ViewInflater;

import app.ui.IntentSource;
import app.ui.FeedbackSelectionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.EventSink;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import resources.ColorResources;

import presentation.ContentActivity;

@ViewModelBinding(FeedbackSelectionPresenter.class)
public final class FeedbackSelectionActivity extends ContentActivity implements IntentSource {
  public static final int INITIAL_VALUE = 0;

  /**
   * Holds the root view, the five option buttons and the header binding; set only once every
   * required view is found.
   */
  public EventSink binding;

  /**
   * The header binding is kept separately as well as being passed into binding; onCreate reads it
   * through this field.
   */
  public ConstraintBinding headerBinding;

  /**
   * missingId is updated just before each required lookup, so the exception names the first absent
   * view.
   */
  @Override
  public final View createContentView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle bundle) {
    final View view = ViewInflater.inflate(inflater, "inflater", 2131558449, container, false);
    int missingId = 2131362093;
    final AppCompatButton button = (AppCompatButton) ViewFinder.find(view, 2131362093);
    if (button != null) {
      missingId = 2131362473;
      final AppCompatButton button1 = (AppCompatButton) ViewFinder.find(view, 2131362473);
      if (button1 != null) {
        missingId = 2131362502;
        final AppCompatButton button2 = (AppCompatButton) ViewFinder.find(view, 2131362502);
        if (button2 != null) {
          // Guideline lookups leave missingId alone and are not null-checked, so an absent
          // guideline never fails the screen.
          final Guideline guideline = (Guideline) ViewFinder.find(view, 2131362521);
          final Guideline guideline1 = (Guideline) ViewFinder.find(view, 2131362522);
          missingId = 2131362554;
          final View headerView = ViewFinder.find(view, 2131362554);
          if (headerView != null) {
            final ConstraintBinding header = ConstraintBinding.bind(headerView);
            missingId = 2131362856;
            final AppCompatButton button3 = (AppCompatButton) ViewFinder.find(view, 2131362856);
            if (button3 != null) {
              missingId = 2131363562;
              final AppCompatButton button4 = (AppCompatButton) ViewFinder.find(view, 2131363562);
              if (button4 != null) {
                final Guideline guideline2 = (Guideline) ViewFinder.find(view, 2131363795);
                final Guideline guideline3 = (Guideline) ViewFinder.find(view, 2131363796);
                // The four guidelines are not passed into the binding, so they are dropped once
                // this method returns.
                this.binding = new EventSink(view, button, button1, button2, header, button3, button4);
                this.headerBinding = header;
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                return view;
              }
            }
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // Phones are locked to portrait
    if (!this.isTabletWidth()) {
      this.setRequestedOrientation(1);
    }
    ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017514);
    // Each field is re-read and null-checked before every use; the matching else branches at the
    // end throw for whichever field was null, so setup stops at the first missing one.
    final ConstraintBinding headerBinding = this.headerBinding;
    if (headerBinding != null) {
      final int color = ColorResources.getColor(this, 2131100561);
      ((ConstraintLayout) headerBinding.container).setBackgroundColor(color);
      final ConstraintBinding headerBinding2 = this.headerBinding;
      if (headerBinding2 != null) {
        final String title = this.getString(2132017504);
        ((TextView) headerBinding2.title).setText(title);
        final ConstraintBinding headerBinding3 = this.headerBinding;
        if (headerBinding3 != null) {
          final String subtitle = this.getString(2132017503);
          ((TextView) headerBinding3.subtitle).setText(subtitle);
          final EventSink binding = this.binding;
          if (binding != null) {
            // The five listeners differ only in the index argument, 0 for the first option button
            // through 4 for the fifth.
            final FeedbackSelectionClickListener listener = new FeedbackSelectionClickListener(this, 0);
            ((AppCompatButton) binding.firstOptionButton).setOnClickListener(listener);
            final EventSink binding2 = this.binding;
            if (binding2 != null) {
              final FeedbackSelectionClickListener listener2 = new FeedbackSelectionClickListener(this, 1);
              ((AppCompatButton) binding2.secondOptionButton).setOnClickListener(listener2);
              final EventSink binding3 = this.binding;
              if (binding3 != null) {
                final FeedbackSelectionClickListener listener3 = new FeedbackSelectionClickListener(this, 2);
                ((AppCompatButton) binding3.thirdOptionButton).setOnClickListener(listener3);
                final EventSink binding4 = this.binding;
                if (binding4 != null) {
                  final FeedbackSelectionClickListener listener4 = new FeedbackSelectionClickListener(this, 3);
                  ((AppCompatButton) binding4.fourthOptionButton).setOnClickListener(listener4);
                  final EventSink binding5 = this.binding;
                  if (binding5 != null) {
                    final FeedbackSelectionClickListener listener5 = new FeedbackSelectionClickListener(this, 4);
                    ((AppCompatButton) binding5.fifthOptionButton).setOnClickListener(listener5);
                    // Normal exit once all five buttons have listeners; every path below throws
                    // instead.
                    return;
                  }
                  else {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                  }
                }
                else {
                  Intrinsics.throwUninitializedPropertyAccessException("vb");
                  throw null;
                }
              }
              else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
              }
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("vb");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
          }
        }
        else {
          // vbi names the header binding field, while vb above names the main binding.
          Intrinsics.throwUninitializedPropertyAccessException("vbi");
          throw null;
        }
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("vbi");
        throw null;
      }
    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("vbi");
      throw null;
    }
  }
}
