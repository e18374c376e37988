package com.talnora.tc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnora.tc.R;
import com.talnora.tc.modules.home.HomeOnClickListener;
import com.talnora.tc.util.ResourceUtil;

/**
 * A rounded login-style button that builds its own icon and label children from the type string
 * and reports clicks together with that type. Any type not matched falls back to the "efun" icon,
 * text and background, and to white text; a null type throws NullPointerException once it reaches
 * a string switch.
 */
public class CharacterButton extends RelativeLayout {

    /**
     * Read only when a click happens, so it can be set or replaced at any time after construction;
     * while it is null, clicks do nothing.
     */
    private HomeOnClickListener listener;

    private String type;

    private Context context;

    /**
     * Selects the "_l" string set, a 15dip instead of 12dip text size and, for "google", a wider
     * gap before the label.
     */
    private boolean isLong;


    public CharacterButton(Context context, String type) {
        this(context, type, false);
    }

    /**
     * All fields must be assigned before init() runs, because init() and getText() read type,
     * isLong and context while building the children.
     */
    public CharacterButton(Context context,String type,boolean isLong) {
        super(context);
        this.context = context;
        this.type = type;
        this.isLong = isLong;
        init();
    }

    private void init(){
        // "google" gets its own layout: the content fills the whole button and sits at the left,
        // with a scaled icon and a label whose colour changes when pressed. Every other type is
        // centred and uses a fixed colour.
        if ("google".equals(type)){

            this.setBackground(getBgDrawable(type));

            LinearLayout contentLayout = new LinearLayout(getContext());
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);
            contentLayout.setBackgroundColor(Color.TRANSPARENT);

            LayoutParams rootLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            CharacterButton.this.addView(contentLayout, rootLayoutParams);


            // Every icon and margin size in this branch is a multiple of this one dimension; for
            // example, a padding of 3px gives a 33px square icon with a 4px left margin (4.5
            // truncated).
            int padding = (int) getContext().getResources().getDimension(R.dimen.e_twui4_home_google_padding);
            ImageView icon = new ImageView(getContext());
            // The icon is loaded through Glide, so it may appear slightly after the view is shown
            // instead of being set straight away.
            Glide.with(getContext()).load(R.drawable.e_twui4_home_google_icon).into(icon);
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                    11 * padding, 11 * padding);
            iconLayoutParams.leftMargin = (int) (padding * 1.5);
            contentLayout.addView(icon, iconLayoutParams);

            TextView textView = new TextView(getContext());
            textView.setText(getText(type));
            textView.setAllCaps(false);
            textView.setPadding(0, 0, 0, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // A ColorStateList picks the first entry that matches, so the pressed entry must come
            // before the empty entry, which matches every state. Reversing them would leave the
            // text grey even when pressed.
            textView.setTextColor(new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{}
                    },
                    new int[]{
                            Color.WHITE,
                            Color.parseColor("#757575")
                    }
            ));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLong?15:12);
            LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // With a padding of 3px, the label sits 12px after the icon when isLong is set and 3px
            // after it otherwise.
            paramsText.leftMargin = isLong?padding*4:padding;
            contentLayout.addView(textView, paramsText);
        }else {
            this.setBackground(getBgDrawable(type));

            LinearLayout contentLayout = new LinearLayout(context);
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.setBackgroundColor(Color.TRANSPARENT);

            ImageView icon = new ImageView(context);
            icon.setImageResource(getIconId(type));

            // The icon is a square half the button-height dimension on each side; for example, a
            // 40px height gives a 20px icon.
            LinearLayout.LayoutParams loginLogoParams = new LinearLayout.LayoutParams(
                    (int) (getResources().getDimension(R.dimen.e_twui4_home_btn_height) * 0.5),
                    (int) (getResources().getDimension(R.dimen.e_twui4_home_btn_height) * 0.5));
            loginLogoParams.gravity = Gravity.CENTER_VERTICAL;
            // These margins are raw pixels, not dip, so the gap around the icon looks smaller on
            // denser screens.
            loginLogoParams.setMargins(6,0,6,0);
            contentLayout.addView(icon, loginLogoParams);


            TextView textView = new TextView(context);
            textView.setAllCaps(false);
            textView.setText(getText(type));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getTextColor(type));
            textView.setPadding(0, 0, 0, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLong?15:12);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(textView, textParams);


            // Wrapping the width and centring the row in the parent keeps the icon and text
            // together in the middle of the button, whatever the button's width.
            LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            linearParams.addRule(CENTER_IN_PARENT);
            addView(contentLayout, linearParams);

        }


        // The view's own click listener forwards to the external listener and adds the type, so
        // one listener can serve several buttons and tell them apart.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onClick(view, type);
                }
            }
        });
    }

    public void setHomeOnClickListener(HomeOnClickListener l){
        listener = l;
    }

    /**
     * "efun" and unknown types share the default icon.
     */
    private int getIconId(String type){
        int resId;
        switch (type){
            case "google":
                resId = R.drawable.e_twui4_home_google_icon;
                break;
            case "fb":
                resId = R.drawable.e_twui4_home_fb_icon;
                break;
            case "baha":
                resId = R.drawable.e_twui4_home_baha_icon;
                break;
            case "mac":
                resId = R.drawable.e_twui4_home_mac_icon;
                break;
            case "efun_register":
                resId = R.drawable.e_twui4_home_register_icon;
                break;
            case "efun":
            default:
                resId = R.drawable.e_twui4_home_efun_icon;
                break;
        }
        return resId;
    }

    private String getText(String type){
        String text;
        // Each type has a long and a short string resource whose names differ only by the "_l"
        // suffix, and both sets are looked up by name through ResourceUtil.
        if (isLong){

            switch (type){
                case "google":
                    text = ResourceUtil.getString(context, "e_twui4_home_google_l");
                    break;
                case "fb":
                    text = ResourceUtil.getString(context, "e_twui4_home_fb_l");
                    break;
                case "baha":
                    text = ResourceUtil.getString(context, "e_twui4_home_baha_l");
                    break;
                case "mac":
                    text = ResourceUtil.getString(context, "e_twui4_home_mac_l");
                    break;
                case "efun_register":
                    text = ResourceUtil.getString(context, "e_twui4_home_register_l");
                    break;
                case "efun":
                default:
                    text = ResourceUtil.getString(context, "e_twui4_home_efun_l");
                    break;
            }
        }else {

            switch (type){
                case "google":
                    text = ResourceUtil.getString(context, "e_twui4_home_google");
                    break;
                case "fb":
                    text = ResourceUtil.getString(context, "e_twui4_home_fb");
                    break;
                case "baha":
                    text = ResourceUtil.getString(context, "e_twui4_home_baha");
                    break;
                case "mac":
                    text = ResourceUtil.getString(context, "e_twui4_home_mac");
                    break;
                case "efun_register":
                    text = ResourceUtil.getString(context, "e_twui4_home_register");
                    break;
                case "efun":
                default:
                    text = ResourceUtil.getString(context, "e_twui4_home_efun");
                    break;
            }
        }

        return text;
    }

    /**
     * Only the non-google branch calls this. The google label uses the pressed and unpressed list
     * instead, whose unpressed colour is the same grey as here.
     */
    private int getTextColor(String type){
        int color;
        switch (type){
            case "google":
                color = Color.parseColor("#757575");
                break;
            case "mac":
                color = Color.parseColor("#57a7ee");
                break;
            case "efun_register":
                color = Color.parseColor("#ffbf13");
                break;
            case "fb":
            case "baha":
            default:
                color = Color.WHITE;
                break;
        }
        return color;
    }

    private StateListDrawable getBgDrawable(String type){

        // The corners use 0.4 of this radius. The strokes use 0.4 of it for "google" and 0.2 of it
        // for "mac" and "efun_register"; for example, a 10px radius gives 4px corners, a 4px
        // google stroke and a 2px stroke for the others.
        float radius = getResources().getDimension(R.dimen.e_twui4_radius_m);

        GradientDrawable drawable = new GradientDrawable();
        GradientDrawable drawableDown = new GradientDrawable();
        drawable.setCornerRadius(radius * 0.4f);
        drawableDown.setCornerRadius(radius * 0.4f);

        // Each case sets both the normal and the pressed drawable. Types without a stroke rely on
        // a pressed fill that is darker than the normal one to show the press.
        switch (type){
            case "fb":
                drawable.setColor(Color.parseColor("#4482de"));
                drawableDown.setColor(Color.parseColor("#2063c5"));
                break;
            case "google":
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) (radius * 0.4), Color.parseColor("#c6dafb"));
                drawableDown.setColor(Color.parseColor("#4285f4"));
                drawableDown.setStroke((int) (radius * 0.4), Color.WHITE);
                break;
            case "baha":
                drawable.setColor(Color.parseColor("#00c8b8"));
                drawableDown.setColor(Color.parseColor("#01b6a8"));
                break;
            case "mac":
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) (radius * 0.2), Color.parseColor("#57a7ee"));
                drawableDown.setColor(Color.parseColor("#d2eaff"));
                drawableDown.setStroke((int) (radius * 0.2), Color.parseColor("#57a7ee"));
                break;
            case "efun_register":
                drawable.setColor(Color.WHITE);
                drawable.setStroke((int) (radius * 0.2), Color.parseColor("#ffbf13"));
                drawableDown.setColor(Color.parseColor("#fff1cb"));
                drawableDown.setStroke((int) (radius * 0.2), Color.parseColor("#ffbf13"));
                break;
            case "efun":
            default:
                drawable.setColor(Color.parseColor("#32b4ff"));
                drawableDown.setColor(Color.parseColor("#0d9aed"));
                break;
        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable also returns the first matching entry, so the pressed state has to be
        // added before the catch-all empty state set, or the pressed look would never appear.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed }, drawableDown);
        stateListDrawable.addState(new int[]{}, drawable);

        return stateListDrawable;
    }

    /**
     * init() calls this during construction. Below API 16 it falls back to setBackgroundDrawable,
     * because setBackground does not exist there.
     */
    @Override
    public void setBackground(Drawable background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }
}
