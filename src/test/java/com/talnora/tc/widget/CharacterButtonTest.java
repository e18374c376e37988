/*
 * Checks how CharacterButton looks for each type. This covers the label text, the label colour per
 * state, the background colour for the pressed and normal states, and the icon resource. It also
 * checks the fallback for an unknown type, and that clicks reach the listener only once one is
 * set. The helpers reach into the button's view tree: child 0 is a ViewGroup holding the icon at 0
 * and the label at 1. They also rely on the background being a StateListDrawable of
 * GradientDrawables.
 */
package com.talnora.tc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.tc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterButtonTest {

	private static final int[] PRESSED = {android.R.attr.state_pressed};
	/**
	 * An empty state set selects the item with no state requirement, which is the normal look.
	 */
	private static final int[] NORMAL = {};

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	/**
	 * The button is added to the activity's content view, so it is attached as it would be on
	 * screen.
	 */
	private CharacterButton show(String type, boolean isLong) {
		CharacterButton button = new CharacterButton(activity, type, isLong);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
		return button;
	}

	/**
	 * This relies on the layout. If the label moves in the button's view tree, this helper and the
	 * icon lookup must change with it.
	 */
	private static TextView label(CharacterButton button) {
		return (TextView) ((ViewGroup) button.getChildAt(0)).getChildAt(1);
	}

	/**
	 * setState makes getCurrent return the drawable for that state. Its solid colour is read
	 * through GradientDrawable.getColor, which returns a ColorStateList.
	 */
	private static int background(CharacterButton button, int[] state) {
		StateListDrawable background = (StateListDrawable) button.getBackground();
		background.setState(state);
		return ((GradientDrawable) background.getCurrent()).getColor().getDefaultColor();
	}

	@Test
	public void eachTypeShowsItsLabelColoursAndIcon() {
		CharacterButton google = show("google", false);
		assertEquals("Google", label(google).getText().toString());
		// The "google" label has a text-colour state list: grey when normal and white when
		// pressed, the reverse of its background.
		assertEquals(Color.parseColor("#757575"), label(google).getTextColors().getColorForState(NORMAL, 0));
		assertEquals(Color.WHITE, label(google).getTextColors().getColorForState(PRESSED, 0));
		assertEquals(Color.WHITE, background(google, NORMAL));
		assertEquals(Color.parseColor("#4285f4"), background(google, PRESSED));

		CharacterButton fb = show("fb", true);
		assertEquals("Sign in with Facebook", label(fb).getText().toString());
		assertEquals(Color.WHITE, label(fb).getCurrentTextColor());
		assertEquals(Color.parseColor("#4482de"), background(fb, NORMAL));
		assertEquals(Color.parseColor("#2063c5"), background(fb, PRESSED));
		ImageView icon = (ImageView) ((ViewGroup) fb.getChildAt(0)).getChildAt(0);
		// Robolectric's shadow remembers which resource id the icon drawable was created from.
		assertEquals(R.drawable.e_twui4_home_fb_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

		CharacterButton register = show("efun_register", false);
		assertEquals("Register", label(register).getText().toString());
		assertEquals(Color.parseColor("#ffbf13"), label(register).getCurrentTextColor());
		assertEquals(Color.parseColor("#fff1cb"), background(register, PRESSED));
	}

	@Test
	public void unknownTypeGetsTheEfunLook() {
		// "line" is not a known type, so the button falls back to the generic account label and
		// colours.
		CharacterButton button = show("line", true);
		assertEquals("Sign in with an account", label(button).getText().toString());
		assertEquals(Color.parseColor("#32b4ff"), background(button, NORMAL));
		assertEquals(Color.parseColor("#0d9aed"), background(button, PRESSED));
	}

	@Test
	public void clickReportsTheTypeOnlyOnceAListenerIsSet() {
		final String[] clicked = new String[1];
		CharacterButton button = show("baha", false);
		// A click with no listener set must do nothing and must not throw, so clicked stays null.
		button.performClick();
		button.setHomeOnClickListener((view, type) -> clicked[0] = type);
		assertNull(clicked[0]);
		button.performClick();
		assertEquals("baha", clicked[0]);
	}
}
