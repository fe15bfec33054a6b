/*
 * Base activity that makes the window full screen without a title, records the default display's
 * width and height in pixels, and opens the "MYMINIGAME" preferences with an editor for
 * subclasses. StandardSettings is an empty hook run on every onResume, for subclasses to override.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.zenrarel.utils.ZenrarelNewBaseActivity;

public class ZenrarelActivity extends ZenrarelNewBaseActivity {

    protected SharedPreferences settings;
    protected android.content.SharedPreferences.Editor editor;
    protected int mainHeight, mainWidth;
    protected Context mContext;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        mainWidth = display.getWidth();
        mainHeight = display.getHeight();

        mContext = this;
        // Changes made through editor persist only after commit or apply.
        settings = getSharedPreferences("MYMINIGAME", Context.MODE_PRIVATE);

        editor = settings.edit();
    }

    protected void StandardSettings() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StandardSettings();
    }

}
