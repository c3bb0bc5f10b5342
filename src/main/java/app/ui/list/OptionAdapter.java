/*
 * Feeds a RecyclerView in one of two modes chosen by the constructor. With a FilterController as
 * source (kind 0), it inflates the row layout whose id was passed in and binds the controller's
 * text items. Each row gets a tinted radio button when the mode maps to ordinal 1, and is placed
 * on the side set by the stored ItemGravity. With a list of Industry entries (kind 1), it binds a
 * title and a vector image for each entry. The entry whose id equals selectedId is drawn in a
 * highlighted style, and a resource icon is used when the image fails to parse. For kind 1,
 * onCreateViewHolder captures the Context that onBindViewHolder needs before it sets any image or
 * colour.
 */
package app.ui.list;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.leaflet.LabelViewHolder2;

import checks.NullChecks;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.R;
import com.velvalix.app.model.Industry;

import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;

import res.ColorResources;
import resources.DrawableResources;

import binding.ButtonRowBinding;

import app.ui.helpers.ClickHandler;

import theme.ThemeUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.support.FilterIconMapper;

import text.TextFormatter;

public final class OptionAdapter extends BaseListAdapter {
    /**
     * Either a FilterController (kind 0) or an ArrayList of Industry (kind 1). getItemCount and
     * both view methods cast it according to kind.
     */
    public final Object source;
    /**
     * Untyped. For kind 1, onCreateViewHolder fills it with the parent's Context.
     * SelectableItemHolder casts it to a FilterController when a row is tapped.
     */
    public Object context;
    /**
     * For kind 0, this is the ItemGravity reference copied from the controller's state at
     * construction. If the state field is reassigned later, this adapter keeps the old value.
     */
    public Object alignment;
    public final int kind;
    /**
     * Serves two roles. For kind 0 it is the layout resource inflated for each row. For kind 1 it
     * is the id of the highlighted Industry.
     */
    public int selectedId;

    /**
     * Kind 1 constructor: despite its name, the int becomes the selected id that binding compares
     * with Industry.getId().
     */
    public OptionAdapter(int layoutResourceId, ArrayList source) {
        super();
        this.kind = 1;
        this.source = source;
        this.selectedId = layoutResourceId;
    }

    /**
     * Kind 0 constructor: the int is the row layout resource, and the row alignment is taken from
     * the controller's state.
     */
    public OptionAdapter(FilterController source, int layoutResourceId) {
        super();
        this.kind = 0;
        this.source = source;
        this.selectedId = layoutResourceId;
        this.alignment = source.state.alignment;
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                ArrayList items = ((FilterController) this.source).state.items;
                // A null item list counts as empty instead of throwing.
                if (items == null) {
                    return 0;
                }
                return items.size();
            default:
                return ((ArrayList) this.source).size();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                SelectableItemHolder selectableItemHolder = (SelectableItemHolder) viewHolder;
                FilterController filterController = (FilterController) this.source;
                ListState state = filterController.state;
                int itemColor = state.itemColor;
                View itemView = selectableItemHolder.itemView;
                itemView.setEnabled(true);
                // The controller's mode is mapped to an ordinal. An ordinal of 1 binds a radio
                // button, 2 enters the checkbox branch, and any other value leaves the compound
                // button untouched.
                int ordinal = TextFormatter.ordinal(filterController.mode);
                CompoundButton compoundButton = selectableItemHolder.compoundButton;
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        CheckBox checkBox = (CheckBox) compoundButton;
                        throw null;
                    }
                } else {
                    RadioButton radioButton = (RadioButton) compoundButton;
                    // Only the row at selectedIndex is checked, so a negative index leaves every
                    // radio button unchecked.
                    boolean checked = state.selectedIndex == position;
                    int widgetColor = state.widgetColor;
                    // Both disabled states use one of two colours, chosen by whether the theme's
                    // primary text colour is dark, at 30% alpha.
                    int disabledColor = ThemeUtils.adjustAlpha(0.3F,
                            ThemeUtils.isColorDark(ThemeUtils.resolveColor(radioButton.getContext(), android.R.attr.textColorPrimary, 0)) ? -16777216 : -1);
                    int[] colors = new int[4];
                    // The state sets pair with colors by index. Enabled and unchecked takes a
                    // colour from a theme attribute, enabled and checked takes widgetColor, and
                    // both disabled states share disabledColor.
                    int[][] states = {{android.R.attr.state_enabled, -android.R.attr.state_checked},
                            {android.R.attr.state_enabled, android.R.attr.state_checked},
                            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
                            {-android.R.attr.state_enabled, android.R.attr.state_checked}};
                    colors[0] = ThemeUtils.resolveColor(radioButton.getContext(), 2130968849, 0);
                    colors[1] = widgetColor;
                    colors[2] = disabledColor;
                    colors[3] = disabledColor;
                    radioButton.setButtonTintList(new ColorStateList(states, colors));
                    radioButton.setChecked(checked);
                    radioButton.setEnabled(true);
                }
                // Reached only when the list is non-null, because getItemCount reports 0 for a
                // null list and no row is bound then.
                CharSequence text = (CharSequence) state.items.get(position);
                TextView label = selectableItemHolder.label;
                label.setText(text);
                label.setTextColor(itemColor);
                FilterController.setTypeface(label, state.itemTypeface);
                ViewGroup group = (ViewGroup) itemView;
                LinearLayout layout = (LinearLayout) group;
                ItemGravity itemGravity = (ItemGravity) this.alignment;
                // 0x10 is Gravity.CENTER_VERTICAL, so each row is centred vertically while its
                // horizontal side follows the stored gravity.
                layout.setGravity(itemGravity.toGravity() | 0x10);
                // move the button to the side given by the gravity and the layout direction
                if (group.getChildCount() == 2) {
                    // Rows are recycled, so the check looks at where the button is now. END in a
                    // left-to-right layout (direction 1 is right-to-left) moves a leading button
                    // after the text. START in a right-to-left layout moves a trailing button
                    // before it. After a move the instanceof test fails, so rebinding keeps the
                    // new order.
                    if (itemGravity == ItemGravity.END && filterController.state.context.getResources().getConfiguration().getLayoutDirection() != 1
                            && group.getChildAt(0) instanceof CompoundButton) {
                        CompoundButton button = (CompoundButton) group.getChildAt(0);
                        group.removeView(button);
                        TextView textView = (TextView) group.getChildAt(0);
                        group.removeView(textView);
                        // Left and right padding swap along with the order, which keeps the gap on
                        // the side next to the button. For example, 16 left and 0 right becomes 0
                        // left and 16 right.
                        textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(),
                                textView.getPaddingLeft(), textView.getPaddingBottom());
                        group.addView(textView);
                        group.addView(button);
                    } else if (itemGravity == ItemGravity.START && filterController.state.context.getResources().getConfiguration().getLayoutDirection() == 1
                            && group.getChildAt(1) instanceof CompoundButton) {
                        CompoundButton button = (CompoundButton) group.getChildAt(1);
                        group.removeView(button);
                        TextView textView = (TextView) group.getChildAt(0);
                        group.removeView(textView);
                        textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(),
                                textView.getPaddingLeft(), textView.getPaddingBottom());
                        group.addView(button);
                        group.addView(textView);
                    }
                }
                // Whichever child is the button loses its own background, leaving the row's
                // selectable background from onCreateViewHolder.
                if (group.getChildCount() == 2) {
                    if (group.getChildAt(0) instanceof CompoundButton) {
                        group.getChildAt(0).setBackground(null);
                    } else if (group.getChildAt(1) instanceof CompoundButton) {
                        group.getChildAt(1).setBackground(null);
                    }
                }
                return;
            default:
                LabelViewHolder2 labelViewHolder = (LabelViewHolder2) viewHolder;
                Industry industry = (Industry) ((ArrayList) this.source).get(position);
                String empty = "";
                // This is the fallback icon. Only an entry with id -1 looks its icon up by unique
                // name, and that name must then be non-null or checkNotNull throws.
                int iconRes = FilterIconMapper.iconResForMode("");
                if (industry.getId() == -1) {
                    String uniqueName = industry.getUniqueName();
                    NullChecks.checkNotNull(uniqueName);
                    iconRes = FilterIconMapper.iconResForMode(uniqueName);
                }
                String name = industry.getName();
                // A missing name shows as an empty title.
                String title = name != null ? name : empty;
                TextView titleView = labelViewHolder.title;
                titleView.setText(title);
                int selected = this.selectedId;
                int id = industry.getId();
                ImageView imageView = labelViewHolder.image;
                View container = labelViewHolder.container;
                // The selected entry gets the highlighted container background and title colour,
                // and every other entry gets the plain pair.
                if (selected == id) {
                    String vectorImage = industry.getVectorImage();
                    container.setBackgroundResource(2131230881);
                    // With no captured Context, neither the image nor the title colour is set, so
                    // a recycled row keeps what it showed before.
                    if ((Context) this.context != null) {
                        try {
                            String whiteImage;
                            if (vectorImage != null) {
                                // paint every colour of the vector image white
                                Pattern pattern = Pattern.compile("\\#\\w+");
                                // For example, fill="#336699" becomes fill="#FFF". The pattern
                                // matches # followed by any word characters, not only hex digits.
                                whiteImage = pattern.matcher(vectorImage).replaceAll("#FFF");
                            } else {
                                whiteImage = null;
                            }
                            // Any Exception from parsing or drawing the image switches to the
                            // resource icon, tinted with -1.
                            Picture picture = ButtonRowBinding.parse(whiteImage).toPicture();
                            imageView.setImageDrawable(new PictureDrawable(picture));
                        } catch (Exception e) {
                            Context fallbackContext = (Context) this.context;
                            NullChecks.checkNotNull(fallbackContext);
                            Drawable drawable = DrawableResources.getDrawable(fallbackContext, iconRes);
                            AppUtilsKt.tint(drawable, -1);
                            imageView.setImageDrawable(drawable);
                        }
                        Context textContext = (Context) this.context;
                        NullChecks.checkNotNull(textContext);
                        titleView.setTextColor(ColorResources.getColor(textContext, 2131100543));
                    }
                } else {
                    String vectorImage = industry.getVectorImage();
                    container.setBackgroundResource(2131230888);
                    if ((Context) this.context != null) {
                        try {
                            // An unselected entry keeps the image's own colours. Its fallback icon
                            // is used untinted, and a null drawable fails the check before it
                            // reaches the view.
                            Picture picture = ButtonRowBinding.parse(vectorImage).toPicture();
                            imageView.setImageDrawable(new PictureDrawable(picture));
                        } catch (Exception e) {
                            Context fallbackContext = (Context) this.context;
                            NullChecks.checkNotNull(fallbackContext);
                            Drawable drawable = DrawableResources.getDrawable(fallbackContext, iconRes);
                            NullChecks.checkNotNull(drawable);
                            imageView.setImageDrawable(drawable);
                        }
                        Context textContext = (Context) this.context;
                        NullChecks.checkNotNull(textContext);
                        titleView.setTextColor(ColorResources.getColor(textContext, 2131100576));
                    }
                }
                // Each bind installs a new handler that captures this entry, so a recycled row
                // never reports the entry it showed before.
                ClickHandler clickHandler = new ClickHandler(this, 26, industry);
                labelViewHolder.itemView.setOnClickListener(clickHandler);
                return;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int i, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                // Inflates the layout whose id was passed as selectedId, with attachToRoot false
                // so the RecyclerView adds the view itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.selectedId, viewGroup, false);
                FilterController filterController = (FilterController) this.source;
                ListState state = filterController.state;
                Drawable background = ThemeUtils.resolveDrawable(R.attr.selectableItemBackground, state.context);
                // The selectable background is resolved from the state's Context first, and from
                // the controller's own Context only when that gives null.
                if (background == null) {
                    background = ThemeUtils.resolveDrawable(R.attr.selectableItemBackground, filterController.getContext());
                }
                inflate.setBackground(background);
                return new SelectableItemHolder(inflate, this);
            default:
                // The first parent's Context is cached for every later bind, and later parents
                // never replace it.
                if (((Context) this.context) == null) {
                    this.context = viewGroup.getContext();
                }
                View inflate2 = o0.e(viewGroup, R.layout.adapter_item, viewGroup, false);
                NullChecks.checkNotNull(inflate2);
                LabelViewHolder2 labelViewHolder2 = new LabelViewHolder2(inflate2);
                // The title, image and container views are looked up once here, so binding needs
                // no findViewById.
                View viewFindViewById = inflate2.findViewById(R.id.title);
                labelViewHolder2.title = (TextView) viewFindViewById;
                View viewFindViewById2 = inflate2.findViewById(R.id.image);
                labelViewHolder2.image = (ImageView) viewFindViewById2;
                View viewFindViewById3 = inflate2.findViewById(R.id.container);
                labelViewHolder2.container = (RelativeLayout) viewFindViewById3;
                return labelViewHolder2;
        }
    }
}
