/*
 * Builds an intro screen before sign-in by inflating a layout, checking each required child view
 * and storing the kept ones in an ActivityBinding. One AppCompatButton, two TextViews and three
 * DrawableAlignedButtons each get a SignInIntroClickListener whose mode tells the handler which
 * view was tapped. The ViewPager and PageIndicatorView are stored in the binding, but no adapter
 * or page handling is set up here. Back and up both post a NavigateBackEvent after checking that a
 * UserSignInIntroPresenter is present.
 */
package com.velvalix.app.ui;

import events.NavigateBackEvent;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.UserSignInIntroPresenter;

import app.ui.SignInIntroClickListener;
import app.ui.Finishable;

import camera.processing.ActivityBinding;

import presentation.ContentActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.rd.PageIndicatorView;

import app.support.ToolbarSupport;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(UserSignInIntroPresenter.class)
public final class UserSignInIntroActivity extends ContentActivity implements Finishable {
    /**
     * Views from createContentView under generic slot names: fourth is the root ConstraintLayout,
     * second and fifth TextViews, sixth, seventh and ninth DrawableAlignedButtons, third the
     * AppCompatButton, first a LinearLayout, eighth the PageIndicatorView and tenth the ViewPager.
     * It is null until createContentView succeeds.
     */
    public ActivityBinding binding;
    /**
     * Starts at -1 and is overwritten at the end of createContentView with the x value from
     * AppUtilsKt.getScreenSize.
     */
    public int currentPage = -1;
    public static final int START_PAGE = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        View inflate = inflater.inflate(2131558493, container, false);
        container.addView(inflate);
        // i always holds the id of the lookup in progress, so the exception at the end names the
        // first required view that is missing.
        int i = 2131362197;

        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362197);
        if (textView != null) {
            i = 2131362360;

            DrawableAlignedButton drawableAlignedButton = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, 2131362360);
            if (drawableAlignedButton != null) {
                i = 2131362481;

                DrawableAlignedButton drawableAlignedButton2 = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, 2131362481);
                if (drawableAlignedButton2 != null) {
                    // The guidelines are optional, so they are looked up without a check
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362521);
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362522);
                    i = 2131362726;

                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362726);
                    if (linearLayout != null) {
                        i = 2131362727;

                        // The TextView at this id is required but not kept once it passes the null
                        // check.
                        if ((TextView) ViewBindings.findChildViewById(inflate, 2131362727) != null) {
                            i = 2131362728;

                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362728);
                            if (textView3 != null) {
                                // This lookup has no null check and does not update i, so the view
                                // is optional; its result is never stored.
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362771);
                                i = 2131363079;

                                PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(inflate, 2131363079);
                                if (pageIndicatorView != null) {
                                    i = 2131363376;

                                    DrawableAlignedButton drawableAlignedButton3 = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, 2131363376);
                                    if (drawableAlignedButton3 != null) {
                                        i = 2131363400;

                                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131363400);
                                        if (appCompatButton != null) {
                                            i = 2131363639;

                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, 2131363639);
                                            if (viewPager != null) {
                                                ActivityBinding activityBinding = new ActivityBinding();
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top view must be one or this line throws
                                                // ClassCastException.
                                                activityBinding.fourth = (ConstraintLayout) inflate;
                                                activityBinding.second = textView;
                                                activityBinding.sixth = drawableAlignedButton;
                                                activityBinding.seventh = drawableAlignedButton2;
                                                activityBinding.first = linearLayout;
                                                activityBinding.fifth = textView3;
                                                activityBinding.eighth = pageIndicatorView;
                                                activityBinding.ninth = drawableAlignedButton3;
                                                activityBinding.third = appCompatButton;
                                                activityBinding.tenth = viewPager;

                                                // Portrait orientation (1) is requested and the
                                                // toolbar gets its title from a string resource.
                                                this.binding = activityBinding;
                                                setRequestedOrientation(1);
                                                ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018517);
                                                // Listener modes by slot: third 0, fifth 1, second
                                                // 2, sixth 3, seventh 4, ninth 5. Re-reading binding
                                                // before each use only repeats the null check.
                                                ActivityBinding activityBinding2 = this.binding;
                                                if (activityBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ((AppCompatButton) activityBinding2.third).setOnClickListener(new SignInIntroClickListener(this, 0));
                                                ActivityBinding activityBinding3 = this.binding;
                                                if (activityBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ((TextView) activityBinding3.fifth).setOnClickListener(new SignInIntroClickListener(this, 1));
                                                ActivityBinding activityBinding4 = this.binding;
                                                if (activityBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ((TextView) activityBinding4.second).setOnClickListener(new SignInIntroClickListener(this, 2));
                                                ActivityBinding activityBinding5 = this.binding;
                                                if (activityBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ((DrawableAlignedButton) activityBinding5.sixth).setOnClickListener(new SignInIntroClickListener(this, 3));
                                                ActivityBinding activityBinding6 = this.binding;
                                                if (activityBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ((DrawableAlignedButton) activityBinding6.seventh).setOnClickListener(new SignInIntroClickListener(this, 4));
                                                ActivityBinding activityBinding7 = this.binding;
                                                if (activityBinding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ((DrawableAlignedButton) activityBinding7.ninth).setOnClickListener(new SignInIntroClickListener(this, 5));
                                                // Runs after every listener is attached and just
                                                // before the root is returned.
                                                this.currentPage = AppUtilsKt.getScreenSize(this).x;
                                                ActivityBinding activityBinding8 = this.binding;
                                                if (activityBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }

                                                ConstraintLayout root = (ConstraintLayout) activityBinding8.fourth;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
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
        // Reached only when a required lookup returned null; the resource name of the id in i ends
        // the message.
        String s = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(s);
    }


    /**
     * The NavigateBackEvent event is emitted before the default back handling runs, as on the
     * sign-in screen.
     */
    @Override
    public void onBackPressed() {
        Object i = presenters.i();
        ((UserSignInIntroPresenter) i).getClass();
        Tg.d_2.b().e(new NavigateBackEvent());
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // 16908332 is android.R.id.home. The event is posted only for that item, and every item
        // still goes on to super.
        if (menuItem.getItemId() == 16908332) {
            Object i = presenters.i();
            ((UserSignInIntroPresenter) i).getClass();
            Tg.d_2.b().e(new NavigateBackEvent());
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
