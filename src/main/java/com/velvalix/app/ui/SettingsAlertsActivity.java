/*
 * Sets up a screen whose content is inflated from one layout and checked for twelve required child
 * views, then wrapped in a CashbackInfoBinding kept in binding. onCreate fixes the requested
 * orientation on non-tablet widths. Once every lookup in createContentView succeeds, it sets the
 * toolbar title and two texts from string resources and attaches one AlertsCheckedChangeListener,
 * tagged 0, 1 or 2, to each of three switches, reaching the views through binding. If any lookup
 * fails, it throws a NullPointerException naming that view's resource.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.SettingsAlertsPresenter;

import app.ui.AlertsCheckedChangeListener;
import app.ui.ContentMarker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import analytics.CashbackInfoBinding;

import presentation.StatefulActivity;

import app.support.ToolbarSupport;

import views.ViewFinder;

/**
 * The annotation names SettingsAlertsPresenter as the presenter class bound to this activity.
 */
@ViewModelBinding(SettingsAlertsPresenter.class)
public final class SettingsAlertsActivity extends StatefulActivity implements ContentMarker {
   /**
    * Stays null until createContentView has found every required view; the text, listener and
    * return steps all read it afterwards.
    */
   public CashbackInfoBinding binding;
   public boolean pendingRefresh;
   public static final int DEFAULT_ID = 0;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Orientation is only requested when isTabletWidth is false; tablet widths keep their
      // default requested orientation.
      if (!this.isTabletWidth()) {
         this.setRequestedOrientation(1);
      }
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      // Inflated without attaching so that inflate returns the layout's own top view for the
      // lookups; it is then added to container by hand.
      View view = inflater.inflate(2131558482, container, false);
      container.addView(view);
      // id of the view looked up last, reported when it is missing
      int missingId = 2131363361;
      // Each level sets missingId before its lookup, so leaving the chain at any level keeps the
      // id that was not found; views that are only tested here are required but not passed to the
      // binding.
      if ((TextView) ViewFinder.findChildViewById(view, 2131363361) != null) {
         missingId = 2131363362;
         if ((TextView) ViewFinder.findChildViewById(view, 2131363362) != null) {
            missingId = 2131363363;
            if ((TextView) ViewFinder.findChildViewById(view, 2131363363) != null) {
               missingId = 2131363364;
               SwitchCompat notifyNewsToggle = (SwitchCompat) ViewFinder.findChildViewById(view, 2131363364);
               if (notifyNewsToggle != null) {
                  missingId = 2131363365;
                  if ((TextView) ViewFinder.findChildViewById(view, 2131363365) != null) {
                     missingId = 2131363366;
                     if ((TextView) ViewFinder.findChildViewById(view, 2131363366) != null) {
                        missingId = 2131363367;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131363367) != null) {
                           missingId = 2131363368;
                           SwitchCompat pushServiceToggle = (SwitchCompat) ViewFinder.findChildViewById(view, 2131363368);
                           if (pushServiceToggle != null) {
                              missingId = 2131363369;
                              if ((TextView) ViewFinder.findChildViewById(view, 2131363369) != null) {
                                 missingId = 2131363370;
                                 TextView pushServiceStatus = (TextView) ViewFinder.findChildViewById(view, 2131363370);
                                 if (pushServiceStatus != null) {
                                    missingId = 2131363371;
                                    TextView pushServiceHint = (TextView) ViewFinder.findChildViewById(view, 2131363371);
                                    if (pushServiceHint != null) {
                                       missingId = 2131363372;
                                       SwitchCompat notifyOnNews = (SwitchCompat) ViewFinder.findChildViewById(view, 2131363372);
                                       if (notifyOnNews != null) {
                                          // The root is cast to ScrollView, so the layout's top
                                          // view must be one or this line throws
                                          // ClassCastException.
                                          this.binding = new CashbackInfoBinding((ScrollView) view, notifyNewsToggle, pushServiceToggle, pushServiceStatus, pushServiceHint, notifyOnNews, 11);
                                          ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018082);
                                          // Text and listeners go through binding fields rather
                                          // than the locals found above, so these lines depend on
                                          // how CashbackInfoBinding maps its constructor arguments
                                          // onto firstView through fifthView.
                                          String pushServiceNotActive = this.getString(2132017879);
                                          ((TextView) this.binding.fourthView).setText(pushServiceNotActive);
                                          pushServiceNotActive = this.getString(2132018078);
                                          ((TextView) this.binding.thirdView).setText(pushServiceNotActive);
                                          ((SwitchCompat) this.binding.fifthView).setOnCheckedChangeListener(new AlertsCheckedChangeListener(this, 0));
                                          ((SwitchCompat) this.binding.firstView).setOnCheckedChangeListener(new AlertsCheckedChangeListener(this, 1));
                                          ((SwitchCompat) this.binding.secondView).setOnCheckedChangeListener(new AlertsCheckedChangeListener(this, 2));
                                          // The returned root is the same view that was inflated
                                          // and added to container.
                                          return (ScrollView) this.binding.root;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns missingId into a
      // readable name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
