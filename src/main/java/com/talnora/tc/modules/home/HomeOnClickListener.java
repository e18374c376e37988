/*
 * A single method, so one lambda can take every button's clicks.
 */
package com.talnora.tc.modules.home;

import android.view.View;

/**
 * Click on a home login button; type names which button it was, so one listener can serve them all.
 */
public interface HomeOnClickListener {

    void onClick(View view, String type);
}
