/*
 * Single View.OnClickListener whose kind field picks one of three behaviours for the object held
 * in target. Kind 0 launches the shared file chooser from a FilePickerSheet, with a MIME filter
 * taken from static accept flags, then dismisses the sheet. Kind 1 runs an ActionButton's
 * ClickAction against the main activity. Any other kind opens a TabSheet's bottom sheet dialog,
 * creating and styling it on first use, then fills it with one card per menu item of the selected
 * MenuGroup, laid out in equal-width columns. The TabSheet's innerLayout, contentLayout,
 * bottomSheetDialog and columnIds fields carry that built state from one click to the next.
 */
package app.pages;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import app.actions.ClickAction;
import app.tabsheet.DismissClearListener;
import app.tabsheet.ItemClickListener;
import app.tabsheet.TabSheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.web2native.MainActivity;
import com.wnapp.id1714608476026.R;

import java.io.InputStream;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Click listener shared by several screens; kind selects the behaviour and target is its owner
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are handled explicitly, and every other value falls
     * through to the TabSheet branch.
     */
    public final int kind;
    /**
     * onClick casts this to FilePickerSheet, ActionButton or TabSheet according to kind, so a
     * mismatched pair fails with a ClassCastException on the first click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FilePickerSheet pickerSheet = (FilePickerSheet) this.target;
                // Set before dismiss() below, so the flag is already true by the time the sheet
                // closes.
                pickerSheet.pickerLaunched = true;
                boolean acceptsImages = FilePickerSheet.acceptsImages;
                ActivityResultLauncher launcher;
                String mimeType;
                if (acceptsImages && !FilePickerSheet.acceptsVideos) {
                    launcher = MainActivity.fileChooserLauncher;
                    mimeType = "image/*";
                } else if (!acceptsImages && FilePickerSheet.acceptsVideos) {
                    launcher = MainActivity.fileChooserLauncher;
                    mimeType = "video/*";
                } else {
                    launcher = MainActivity.fileChooserLauncher;
                    mimeType = "*/*";
                }
                launcher.launch(mimeType);
                pickerSheet.dismiss();
                return;
            }
            case 1: {
                ActionButton button = (ActionButton) this.target;
                ClickAction action = button.action;
                // A button with no action makes the click a no-op.
                if (action != null) {
                    MainActivity activity = MainActivity.mActivity;
                    // Fails at once if the static activity is null, instead of passing null to the
                    // action.
                    Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                    action.perform(activity);
                }
                return;
            }
            default: {
                // Reached for every kind other than 0 and 1.
                TabSheet sheet = (TabSheet) this.target;
                // A null innerLayout means no dialog has been built yet, so it is created,
                // inflated and styled here. Otherwise the stored dialog is reused as it is.
                if (sheet.innerLayout == null) {
                    BottomSheetDialog newDialog = new BottomSheetDialog(sheet.context, 0);
                    // Reads the theme's enableEdgeToEdge attribute and uses false when the theme
                    // does not set it.
                    newDialog.edgeToEdgeEnabled = newDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge})
                            .getBoolean(0, false);
                    sheet.bottomSheetDialog = newDialog;
                    newDialog.setContentView(R.layout.bottom_sheet);
                    newDialog.show();
                    // Views are looked up after setContentView and show(). innerLayout and
                    // contentLayout stay on the sheet for later clicks.
                    sheet.innerLayout = newDialog.findViewById(R.id.bottomSheetLayout);
                    View menusView = newDialog.findViewById(R.id.menus_layout);
                    // Both the menus layout and the dash view must exist in the inflated layout; a
                    // null here throws.
                    Intrinsics.checkNotNull(menusView);
                    sheet.contentLayout = (LinearLayout) menusView;
                    View dashView = newDialog.findViewById(R.id.dash);
                    Intrinsics.checkNotNull(dashView);
                    if (sheet.innerLayout != null) {
                        MenuGroup colorGroup = sheet.selectedGroup;
                        Intrinsics.checkNotNull(colorGroup);
                        String fontColor = colorGroup.textFontColor;
                        Intrinsics.checkNotNull(fontColor);
                        // The dash colour is the group's font colour mixed 10% towards black. For
                        // an opaque colour Integer.toHexString gives eight digits AARRGGBB, and
                        // substring(2) drops the alpha pair to leave RRGGBB, so ff336699 becomes
                        // #336699.
                        String hexColor = Integer.toHexString(ColorUtils.blendARGB(Color.parseColor(fontColor), Color.BLACK, 0.1F));
                        String substring = hexColor.substring(2);
                        dashView.setBackground(sheet.createRoundedDrawable(45.0F, "#" + substring));
                        View innerView = sheet.innerLayout;
                        Intrinsics.checkNotNull(innerView);
                        MenuGroup backgroundGroup = sheet.selectedGroup;
                        Intrinsics.checkNotNull(backgroundGroup);
                        // The sheet background uses the group's backgroundColor as given, with no
                        // blending.
                        innerView.setBackgroundColor(Color.parseColor(backgroundGroup.backgroundColor));
                    }
                    // The dismiss listener is given the sheet, which owns the dialog and layout
                    // fields set above.
                    newDialog.setOnDismissListener(new DismissClearListener(sheet));
                }
                BottomSheetDialog expandDialog = sheet.bottomSheetDialog;
                Intrinsics.checkNotNull(expandDialog);
                // Runs on every click, for a new or a reused dialog, so the sheet always opens
                // fully expanded.
                expandDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                // Column and item views are built only while columnIds is empty. Otherwise the
                // dialog built earlier is shown as it is.
                if (sheet.columnIds.size() == 0) {
                    ViewGroup contentLayout = sheet.contentLayout;
                    if (contentLayout != null) {
                        // Removes views left from any earlier build so the columns below are not
                        // added twice.
                        contentLayout.removeAllViews();
                    }
                    sheet.columnIds.clear();
                    MenuGroup menuGroup = sheet.selectedGroup;
                    // With no selected group the layout stays empty, and this branch makes no
                    // further show() call.
                    if (menuGroup != null) {
                        List<MenuItem> menus = menuGroup.menus;
                        Intrinsics.checkNotNull(menus);
                        int count = menus.size();
                        int columns;
                        int altColumns;
                        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape tries 4
                        // columns with 3 as the fallback, and portrait tries 3 with 2.
                        if (MainActivity.mActivity.getResources().getConfiguration().orientation == 2) {
                            columns = 4;
                            altColumns = 3;
                        } else {
                            altColumns = 2;
                            columns = 3;
                        }
                        // Fall back to fewer columns depending on how the items divide into rows
                        int remainder = count % columns;
                        // Portrait traces: 6 items divide by 3 and keep 3. 7 items leave
                        // remainders 1 and 1, so 2 columns are used. 5 items leave 2 and 1, and as
                        // 2 > 1 the count stays 3. 13 items pass count > 12 with remainders 1 and
                        // 1 and end on 2. 14 items leave 2 and 0, pass count > 12 and keep 3. Zero
                        // items keep the full count.
                        if (remainder != 0) {
                            int altRemainder = count % altColumns;
                            // The fallback is used outright when it divides the items evenly or
                            // leaves the same remainder, as long as count is at most six fallback
                            // rows. Otherwise it is used only if the primary remainder is no
                            // larger than the fallback remainder.
                            if (altRemainder != 0 && altRemainder != remainder || count > altColumns * 6) {
                                if (remainder <= altRemainder) {
                                    if (remainder > altRemainder) {
                                        columns = 3;
                                    } else {
                                        columns = altColumns;
                                    }
                                }
                            } else {
                                columns = altColumns;
                            }
                        }
                        // Columns are built only when the menus layout exists. Each column gets a
                        // generated id so that items can find it later by id.
                        if (sheet.contentLayout != null) {
                            // One vertical column per slot, with width 0 and weight 1 so the
                            // columns share the width equally. Their ids go into columnIds in
                            // column order.
                            for (int column = 0; column < columns; column++) {
                                LinearLayout columnLayout = new LinearLayout(sheet.context);
                                columnLayout.setId(View.generateViewId());
                                sheet.columnIds.add(columnLayout.getId());
                                columnLayout.setPadding(3, 0, 3, 0);
                                // 1 is LinearLayout.VERTICAL, so items stack down each column; the
                                // -2 height below is WRAP_CONTENT.
                                columnLayout.setOrientation(1);
                                LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, -2);
                                columnParams.weight = 1.0f;
                                columnLayout.setLayoutParams(columnParams);
                                ViewGroup columnsParent = sheet.contentLayout;
                                Intrinsics.checkNotNull(columnsParent);
                                columnsParent.addView(columnLayout);
                            }
                            if (sheet.columnIds.size() != 0) {
                                MenuGroup countGroup = sheet.selectedGroup;
                                Intrinsics.checkNotNull(countGroup);
                                List<MenuItem> countMenus = countGroup.menus;
                                Intrinsics.checkNotNull(countMenus);
                                int menuCount = countMenus.size();
                                // Items are dealt to the columns in turn
                                int columnIndex = 0;
                                for (int index = 0; index < menuCount; index++) {
                                    View contentView = sheet.contentLayout;
                                    Intrinsics.checkNotNull(contentView);
                                    // Round robin with three columns: item 0 goes to column 0,
                                    // item 1 to column 1, item 2 to column 2, and item 3 wraps
                                    // back to column 0. Each column is found by its stored id
                                    // inside contentLayout.
                                    ViewGroup columnView = contentView.findViewById(sheet.columnIds.get(columnIndex));
                                    if (sheet.columnIds.size() == ++columnIndex) {
                                        columnIndex = 0;
                                    }
                                    MenuGroup itemGroup = sheet.selectedGroup;
                                    Intrinsics.checkNotNull(itemGroup);
                                    List<MenuItem> itemMenus = itemGroup.menus;
                                    Intrinsics.checkNotNull(itemMenus);
                                    MenuItem menuItem = itemMenus.get(index);
                                    // Each item becomes a CardView with radius 10 and elevation 3,
                                    // holding a horizontal row of icon and name.
                                    CardView itemCard = new CardView(sheet.context, null);
                                    itemCard.setRadius(10.0f);
                                    itemCard.setElevation(3.0f);
                                    MenuGroup cardGroup = sheet.selectedGroup;
                                    Intrinsics.checkNotNull(cardGroup);
                                    String backgroundColor = cardGroup.backgroundColor;
                                    Intrinsics.checkNotNull(backgroundColor);
                                    int cardColor;
                                    // This is an exact string match. Only "#000000" mixes the card
                                    // colour with white, and any other spelling of the same colour
                                    // takes the second branch.
                                    if (backgroundColor.equals("#000000")) {
                                        MenuGroup darkGroup = sheet.selectedGroup;
                                        Intrinsics.checkNotNull(darkGroup);
                                        String darkBackground = darkGroup.backgroundColor;
                                        Intrinsics.checkNotNull(darkBackground);
                                        // Cards on a "#000000" background are lightened 10%
                                        // towards white. Every other background gets cards
                                        // darkened 10% towards black in the branch below.
                                        cardColor = ColorUtils.blendARGB(Color.parseColor(darkBackground), Color.WHITE, 0.1f);
                                    } else {
                                        MenuGroup lightGroup = sheet.selectedGroup;
                                        Intrinsics.checkNotNull(lightGroup);
                                        String lightBackground = lightGroup.backgroundColor;
                                        Intrinsics.checkNotNull(lightBackground);
                                        cardColor = ColorUtils.blendARGB(Color.parseColor(lightBackground), Color.BLACK, 0.1f);
                                    }
                                    itemCard.setCardBackgroundColor(cardColor);
                                    // Item clicks go to ItemClickListener, which is given both the
                                    // item and the sheet.
                                    itemCard.setOnClickListener(new ItemClickListener(menuItem, sheet));
                                    // -1 is MATCH_PARENT width. The height is a fixed 150 pixels,
                                    // and the larger bottom margin separates cards within a
                                    // column.
                                    LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, 150);
                                    cardParams.setMargins(10, 10, 10, 20);
                                    itemCard.setLayoutParams(cardParams);
                                    LinearLayout cardRow = new LinearLayout(sheet.context);
                                    cardRow.setId(View.generateViewId());
                                    cardRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                                    // 0 is horizontal and gravity 16 is Gravity.CENTER_VERTICAL,
                                    // so icon and name sit side by side, centred vertically in the
                                    // card.
                                    cardRow.setOrientation(0);
                                    cardRow.setPadding(20, 10, 10, 10);
                                    cardRow.setGravity(16);
                                    CardView iconCard = new CardView(sheet.context, null);
                                    // A 78 by 78 icon holder with corner radius 45. Colour 0
                                    // leaves it transparent unless a letter view fills it.
                                    iconCard.setLayoutParams(new LinearLayout.LayoutParams(78, 78));
                                    iconCard.setRadius(45f);
                                    iconCard.setCardElevation(0.0f);
                                    iconCard.setElevation(0.0f);
                                    iconCard.setCardBackgroundColor(0);
                                    String imageName = menuItem.imageName;
                                    // A null or empty imageName goes straight to the letter view,
                                    // shown on the holder filled with the group's font colour.
                                    if (imageName == null || Intrinsics.areEqual(imageName, "")) {
                                        TextView letterView = sheet.createLetterView(menuItem);
                                        MenuGroup letterGroup = sheet.selectedGroup;
                                        Intrinsics.checkNotNull(letterGroup);
                                        String letterColor = letterGroup.textFontColor;
                                        Intrinsics.checkNotNull(letterColor);
                                        iconCard.setCardBackgroundColor(Color.parseColor(letterColor));
                                        iconCard.addView(letterView);
                                    } else {
                                        try {
                                            ImageView imageView = new ImageView(sheet.context);
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            // The image is 80 by 80 inside the 78 holder, shifted
                                            // by margins of -1 at the top and left.
                                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(80, 80);
                                            imageParams.setMargins(-1, -1, 0, 0);
                                            imageView.setLayoutParams(imageParams);
                                            iconCard.addView(imageView);
                                            // imageName is opened as an asset path, and any
                                            // exception falls back to the letter view. The
                                            // ImageView is added before the load, so after a
                                            // failure it stays in iconCard next to the letter
                                            // view.
                                            try (InputStream imageStream = sheet.context.getAssets().open(menuItem.imageName)) {
                                                // The asset stream is closed when the try block
                                                // ends, whether or not decoding succeeds.
                                                imageView.setImageDrawable(Drawable.createFromStream(imageStream, null));
                                            }
                                        } catch (Exception unused) {
                                            // Image asset could not be loaded: show the letter view instead
                                            TextView fallbackLetterView = sheet.createLetterView(menuItem);
                                            MenuGroup fallbackGroup = sheet.selectedGroup;
                                            Intrinsics.checkNotNull(fallbackGroup);
                                            String fallbackColor = fallbackGroup.textFontColor;
                                            Intrinsics.checkNotNull(fallbackColor);
                                            iconCard.setCardBackgroundColor(Color.parseColor(fallbackColor));
                                            iconCard.addView(fallbackLetterView);
                                        }
                                    }
                                    cardRow.addView(iconCard);
                                    TextView nameView = new TextView(sheet.context);
                                    // menuName is shown at size 13, on at most two lines,
                                    // vertically centred and in the group's font colour.
                                    nameView.setText(menuItem.menuName);
                                    nameView.setTextSize(13.0f);
                                    nameView.setMaxLines(2);
                                    nameView.setGravity(16);
                                    MenuGroup nameGroup = sheet.selectedGroup;
                                    Intrinsics.checkNotNull(nameGroup);
                                    nameView.setTextColor(Color.parseColor(nameGroup.textFontColor));
                                    // Width 0 with weight 1 gives the name all the row width left
                                    // after the icon. The 15 left margin spaces it from the icon.
                                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, -1);
                                    nameParams.setMargins(15, 0, 0, 0);
                                    nameParams.weight = 1.0f;
                                    nameView.setLayoutParams(nameParams);
                                    cardRow.addView(nameView);
                                    itemCard.addView(cardRow);
                                    // The card goes into the column chosen before columnIndex
                                    // advanced.
                                    columnView.addView(itemCard);
                                }
                                Dialog filledDialog = sheet.bottomSheetDialog;
                                Intrinsics.checkNotNull(filledDialog);
                                // Shown again after filling. For a dialog created on this click,
                                // this repeats the show() made during creation.
                                filledDialog.show();
                            }
                        }
                    }
                } else {
                    // columnIds already holds ids, so the built content is kept and the dialog is
                    // only shown again.
                    Dialog existingDialog = sheet.bottomSheetDialog;
                    Intrinsics.checkNotNull(existingDialog);
                    existingDialog.show();
                }
                return;
            }
        }
    }

    /**
     * Parameters come in (target, kind) order, the reverse of the field order.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
