/*
 * Builds the sign-in screen by inflating a layout, checking each required child view and storing
 * the kept ones in an ActivityBinding. It then wires three DrawableAlignedButtons, one
 * AppCompatButton and a link TextView to listener objects that call back into this activity.
 * Results of flows it starts come back through two keyed result registrations made at
 * construction, or through onActivityResult, which forwards them to the UserSignInPresenter taken
 * from presenters.i(). setLoadingVisible, showConfirmDialog and showErrorDialog are public entry
 * points that read binding or build their own views, and the first needs createContentView to have
 * finished.
 */
package com.velvalix.app.ui;

import app.map.ActionDelegate;

import B1.u_2;

import events.NavigateBackEvent;
import app.navigation.RefreshConfig;

import errors.AdvertiserFlightCollectionTypeToken;
import errors.ShoppingListItemTypeToken;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.UserSignInPresenter;

import R1.g_2;
import R1.k;

import app.ui.SignInClickListener;
import app.ui.UserSignInResultHandler;
import app.ui.Finishable;
import app.ui.UrlClickHandler;
import app.ui.MultiCallback;
import app.ui.ListenerDispatcher;
import app.ui.CallbackAdapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.velvalix.app.ui.widget.ProgressWheel;

import camera.processing.ActivityBinding;

import presentation.ContentActivity;

import errors.ApiException;

import androidx.core.content.ContextCompat;

import app.support.ToolbarSupport;
import app.support.LinkTextSetter;

import app.holder.AppTrackingEvents;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sign-in screen bound to UserSignInPresenter. Results of launched flows come back through two
 * registered handlers and through onActivityResult. Back and up navigation emit a
 * NavigateBackEvent event before leaving.
 */
@ViewModelBinding(UserSignInPresenter.class)
public final class UserSignInActivity extends ContentActivity implements Finishable {
    /**
     * Holds the views found in createContentView under generic slot names: eighth is the root,
     * fourth, sixth and tenth the three DrawableAlignedButtons, third the AppCompatButton, first
     * and ninth the two LinearLayouts, seventh the ConstraintLayout and fifth and second the two
     * TextViews. It stays null until createContentView succeeds, and every read checks it and
     * throws an uninitialized-property exception under the name "vb".
     */
    public ActivityBinding binding;
    /**
     * ActionDelegate bound to the progress view; setLoadingVisible casts its target to
     * ProgressWheel, and a read before createContentView throws under the name "vbi".
     */
    public ActionDelegate progressBinding;
    /**
     * Registered under the key "1001" with handler mode 2. Field initializers run before the
     * constructor body, so this registration always happens before the "64206" one.
     */
    public final f.d_2 signInLauncher = new f.d_2(AppUtilsKt.registerActivityResult(this, "1001", new UserSignInResultHandler(this, 2)));
    public static final int NO_FLAG = 0;

    /**
     * Registers handler mode 3 under the key "64206" when the object is constructed, before any
     * lifecycle callback of the activity runs.
     */
    public UserSignInActivity() {
        AppUtilsKt.registerActivityResult(this, "64206", new UserSignInResultHandler(this, 3));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The layout is inflated detached (attachToRoot false) and then added to container by
        // hand; the same view is what the method returns at the end.
        View inflate = inflater.inflate(2131558492, container, false);
        container.addView(inflate);

        // id always holds the id of the lookup in progress, so when a required view is missing
        // control falls out of the nested ifs and the exception at the end names exactly that
        // view. For example, if the lookup for 2131362481 returns null, id still holds 2131362481
        // and the message ends with its resource name.
        int id = 2131362360;
        DrawableAlignedButton drawableAlignedButton = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, 2131362360);
        if (drawableAlignedButton != null) {
            id = 2131362481;
            DrawableAlignedButton drawableAlignedButton2 = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, 2131362481);
            if (drawableAlignedButton2 != null) {
                // The guidelines are optional, so they are looked up without a check
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362521);
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362522);
                id = 2131362653;
                // The progress view is required; it is wrapped by ActionDelegate.bind here but
                // only stored once every later lookup has also succeeded.
                View progressView = ViewBindings.findChildViewById(inflate, 2131362653);
                if (progressView != null) {
                    ActionDelegate bind = ActionDelegate.bind(progressView);
                    id = 2131362731;
                    // The views at this id and the next two, and the one at 2131363401 further
                    // down, are required but not kept: each is checked for null and then dropped.
                    if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362731) != null) {
                        id = 2131362771;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362771) != null) {
                            id = 2131362820;
                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362820) != null) {
                                id = 2131363088;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363088);
                                if (constraintLayout != null) {
                                    id = 2131363089;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363089);
                                    if (linearLayout != null) {
                                        id = 2131363092;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363092);
                                        if (linearLayout2 != null) {
                                            id = 2131363376;
                                            DrawableAlignedButton drawableAlignedButton3 = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, 2131363376);
                                            if (drawableAlignedButton3 != null) {
                                                id = 2131363401;
                                                if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131363401) != null) {
                                                    id = 2131363402;
                                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, 2131363402);
                                                    if (appCompatButton != null) {
                                                        id = 2131363599;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363599);
                                                        if (textView != null) {
                                                            id = 2131363784;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363784);
                                                            if (textView2 != null) {
                                                                // The binding is built only after every required
                                                                // view was found, so a failed lookup leaves both
                                                                // binding and progressBinding null.
                                                                ActivityBinding activityBinding = new ActivityBinding();
                                                                activityBinding.eighth = inflate;
                                                                activityBinding.fourth = drawableAlignedButton;
                                                                activityBinding.sixth = drawableAlignedButton2;
                                                                activityBinding.seventh = constraintLayout;
                                                                activityBinding.first = linearLayout;
                                                                activityBinding.ninth = linearLayout2;
                                                                activityBinding.tenth = drawableAlignedButton3;
                                                                activityBinding.third = appCompatButton;
                                                                activityBinding.second = textView;
                                                                activityBinding.fifth = textView2;
                                                                this.binding = activityBinding;
                                                                this.progressBinding = bind;
                                                                // Orientation 1 is portrait, and the toolbar is set
                                                                // up with an empty title.
                                                                setRequestedOrientation(1);
                                                                ToolbarSupport.setUpToolbar(this, "", false);
                                                                ActivityBinding activityBinding2 = this.binding;
                                                                if (activityBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                TextView textView3 = (TextView) activityBinding2.fifth;
                                                                // The string resource is handed to LinkTextSetter
                                                                // for the TextView in slot fifth, with a
                                                                // MultiCallback of mode 17 bound to this activity.
                                                                String string = getResources().getString(2132018516);
                                                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                LinkTextSetter.setLinkText(textView3, string, new MultiCallback(17, this));
                                                                // The button in slot sixth is hidden (8 is
                                                                // View.GONE) unless RefreshConfig.signInMode equals
                                                                // 1; the listener below is attached to it either
                                                                // way.
                                                                if (RefreshConfig.signInMode != 1) {
                                                                    ActivityBinding activityBinding3 = this.binding;
                                                                    if (activityBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    ((DrawableAlignedButton) activityBinding3.sixth).setVisibility(8);
                                                                }
                                                                // Each button gets a SignInClickListener with its
                                                                // own mode: slot fourth gets 0, sixth 1, tenth 2 and
                                                                // third 3. Re-reading binding before each use only
                                                                // repeats the null check.
                                                                ActivityBinding activityBinding4 = this.binding;
                                                                if (activityBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }

                                                                ((DrawableAlignedButton) activityBinding4.fourth).setOnClickListener(new SignInClickListener(this, 0));
                                                                ActivityBinding activityBinding5 = this.binding;
                                                                if (activityBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }

                                                                ((DrawableAlignedButton) activityBinding5.sixth).setOnClickListener(new SignInClickListener(this, 1));
                                                                ActivityBinding activityBinding6 = this.binding;
                                                                if (activityBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }

                                                                ((DrawableAlignedButton) activityBinding6.tenth).setOnClickListener(new SignInClickListener(this, 2));
                                                                ActivityBinding activityBinding7 = this.binding;
                                                                if (activityBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }

                                                                ((AppCompatButton) activityBinding7.third).setOnClickListener(new SignInClickListener(this, 3));
                                                                ActivityBinding activityBinding8 = this.binding;
                                                                if (activityBinding8 != null) {
                                                                    View root = (View) activityBinding8.eighth;
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                throw null;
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
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns the id saved in
        // id into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Whatever isVisible is, the LinearLayout in slot first is made visible (0 is View.VISIBLE)
     * and those in ninth and seventh are hidden (8 is View.GONE). Only the progress wheel follows
     * the flag: true shows it, false hides it. It throws if createContentView has not yet run.
     */
    public final void setLoadingVisible(boolean isVisible) {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        ((LinearLayout) activityBinding.first).setVisibility(0);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        ((LinearLayout) activityBinding2.ninth).setVisibility(8);
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((ConstraintLayout) activityBinding3.seventh).setVisibility(8);
        ActionDelegate actionDelegate = this.progressBinding;
        if (actionDelegate != null) {
            ((ProgressWheel) actionDelegate.target).setVisibility(isVisible ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
    }

    /**
     * Builds a confirm box whose body is a new TextView with link text; sendPolicy picks one of
     * two string resources for it. Three UserSignInResultHandler modes are made: mode 4 handles
     * link clicks through a UrlClickHandler of kind 1, while modes 5 and 0 go together into a
     * CallbackAdapter of kind 3 that is set as builder.y.
     */
    public final void showConfirmDialog(boolean sendPolicy) {
        UserSignInResultHandler userSignInAndroidActivity = new UserSignInResultHandler(this, 4);
        UserSignInResultHandler userSignInAndroidActivity2 = new UserSignInResultHandler(this, 5);
        UserSignInResultHandler userSignInAndroidActivity3 = new UserSignInResultHandler(this, 0);
        View textView = new TextView(this);
        String string2 = getResources().getString(sendPolicy ? 2132018359 : 2132018357);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        LinkTextSetter.setLinkText((TextView) textView, string2, new UrlClickHandler(userSignInAndroidActivity, 1));
        // The builder receives the TextView and four string resource ids, then is passed to the k
        // constructor.
        g_2 builder = new g_2(this);
        builder.k(2132018358);
        builder.d(textView, true);
        builder.h(2132018355);
        builder.g(2132018356);
        builder.A = false;
        builder.B = false;
        builder.y = new CallbackAdapter(userSignInAndroidActivity2, 3, userSignInAndroidActivity3);
        k build = new k(builder);
        Object pair = build.a;
        // build.a gets the background drawable only when it is non-null, and the window theme is
        // applied only when getWindow() returns non-null; both steps come before show().
        if (pair != null) {
            build.a.setBackground(ContextCompat.getDrawable(this, 2131230895));
        }
        Window window = build.getWindow();
        if (window != null) {
            AppTrackingEvents.applyWindowTheme(0, window);
        }
        build.show();
    }


    /**
     * Picks the content by the exception's runtime type, testing in this order:
     * ShoppingListItemTypeToken, AdvertiserFlightCollectionTypeToken, ActivityNotFoundException,
     * ApiException, then any other Throwable. A null argument throws at the check before any
     * branch runs.
     */
    public final void showErrorDialog(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (exception instanceof ShoppingListItemTypeToken) {
            int kind = ((ShoppingListItemTypeToken) exception).kind;

            // The CallbackAdapter of kind 4 carries both the exception and this activity; it is
            // set as builder.y wrapped in a ListenerDispatcher of kind 27.
            CallbackAdapter callbackAdapter = new CallbackAdapter(exception, 4, this);
            String string2 = getString(2132018495);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The message depends on the kind carried by the exception
            switch (kind) {
                // Kinds 1, 2 and 3 each replace the default message with their own string; any
                // other kind, such as 0 or 4, keeps the string read above.
                case 1:
                    string2 = getString(2132018496);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    break;
                case 2:
                    string2 = getString(2132018497);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    break;
                case 3:
                    string2 = getString(2132018498);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    break;
            }
            g_2 builder = new g_2(this);
            builder.b = getString(2132018499);
            builder.b(string2);
            builder.m = getString(2132017421);
            builder.A = false;
            builder.B = false;
            builder.y = new ListenerDispatcher(27, callbackAdapter);
            // This branch calls show() directly and neither sets a background on build.a nor
            // applies the window theme.
            new k(builder).show();
        } else if (exception instanceof AdvertiserFlightCollectionTypeToken) {
            g_2 builder = new g_2(this);
            // Title and message are fixed string resources; no field of the exception is read.
            builder.b = getString(2132018491);
            builder.b(getString(2132018490));
            builder.m = getString(2132017421);
            k build = builder.j();
            Object pair2 = build.a;
            if (pair2 != null) {
                build.a.setBackground(ContextCompat.getDrawable(this, 2131230895));
            }
            Window window2 = build.getWindow();
            if (window2 != null) {
                AppTrackingEvents.applyWindowTheme(0, window2);
            }
        } else if (exception instanceof ActivityNotFoundException) {
            g_2 builder = new g_2(this);
            builder.k(2132018522);
            builder.a(2132018521);
            builder.h(2132017421);
            // getText returns a CharSequence, so any styling in that resource is kept, unlike the
            // getString calls used elsewhere.
            builder.n = getText(2132018520);
            // UserSignInResultHandler mode 1 is set as builder.x.
            builder.x = new UserSignInResultHandler(this, 1);
            // Built as the app's AlertDialog, which the store button's listener (DialogButtonListener) takes.
            k build2 = new app.ui.list.AlertDialog(builder);
            // Unlike showConfirmDialog, this branch calls show() first and styles build2.a and its
            // window afterwards.
            build2.show();
            Object pair3 = build2.a;
            if (pair3 != null) {
                build2.a.setBackground(ContextCompat.getDrawable(this, 2131230895));
            }
            Window window3 = build2.getWindow();
            if (window3 != null) {
                AppTrackingEvents.applyWindowTheme(0, window3);
            }
        } else if (exception instanceof ApiException) {
            String string3 = getString(2132018506);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String errorCode = ((ApiException) exception).code;
            // TextUtils.isEmpty is true for both null and "", so either keeps the base message
            // alone. A code such as "E42" is passed with the base message and the "\n\nCode: "
            // label to u_2.l.
            String message = !TextUtils.isEmpty(errorCode) ? u_2.l(string3, "\n\nCode: ", errorCode) : string3;

            g_2 builder = new g_2(this);
            builder.b(message);
            // The button text here is the literal "Ok", not the string resource used by the first
            // branches.
            builder.m = "Ok";
            k build = builder.j();
            Object pair = build.a;
            if (pair != null) {
                build.a.setBackground(ContextCompat.getDrawable(this, 2131230895));
            }
            Window window = build.getWindow();
            if (window != null) {
                AppTrackingEvents.applyWindowTheme(0, window);
            }
        } else {
            // Any other throwable gets the same base message as the ApiException branch, but never
            // a code.
            g_2 builder = new g_2(this);
            builder.b(getString(2132018506));
            builder.m = "Ok";
            k build = builder.j();
            Object pair = build.a;
            if (pair != null) {
                build.a.setBackground(ContextCompat.getDrawable(this, 2131230895));
            }
            Window window = build.getWindow();
            if (window != null) {
                AppTrackingEvents.applyWindowTheme(0, window);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. The presenter then gets resultCode, the request code as its decimal
        // string (1001 becomes "1001") and the intent, which may be null.
        super.onActivityResult(requestCode, resultCode, data);
        Object i = presenters.i();
        ((UserSignInPresenter) i).handleResult(resultCode, String.valueOf(requestCode), data);
    }

    /**
     * The NavigateBackEvent event is emitted before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        // The cast throws ClassCastException if presenters.i() returns another type, and
        // getClass() throws NullPointerException if it returns null, so the event is posted only
        // when a UserSignInPresenter is present.
        Object i = presenters.i();
        ((UserSignInPresenter)i).getClass();
        Tg.d_2.b().e(new NavigateBackEvent());
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // 16908332 is android.R.id.home, the toolbar's up button. The event is posted for that
        // item only, and every item, up included, still goes on to super.
        if (menuItem.getItemId() == 16908332) {
            Object i = presenters.i();
            ((UserSignInPresenter)i).getClass();
            Tg.d_2.b().e(new NavigateBackEvent());
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
