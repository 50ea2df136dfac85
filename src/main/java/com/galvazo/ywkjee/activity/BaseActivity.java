package com.galvazo.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvazo.ywkjee.R;

/**
 * Title bar shared by the app's inner screens: setContentView puts the screen's layout below the
 * bar, and the screen drives the bar through the setters and overrides the click hooks.
 */
public class BaseActivity extends AppCompatActivity {
    private View baseBackLayout;
    private TextView textViewTitle;
    private TextView textViewTitleRight;
    private TextView textViewTitleRight2;
    private ViewGroup baseContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be super. This class's own setContentView inflates into baseContent, which is still
        // null at this point.
        super.setContentView(R.layout.activity_base);
        baseBackLayout = findViewById(R.id.base_backLayout);
        textViewTitle = (TextView) findViewById(R.id.textView_Title);
        textViewTitleRight = (TextView) findViewById(R.id.textView_titleRight);
        textViewTitleRight2 = (TextView) findViewById(R.id.textView_titleRight2);
        baseContent = (ViewGroup) findViewById(R.id.base_content);
        // The right-hand click listeners are set once here, so setTitleR and setTitleR2 only
        // change text and visibility.
        textViewTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRBtnClick();
            }
        });
        textViewTitleRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onR2BtnClick();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Replaces any earlier content, so a second call swaps the layout instead of stacking it.
        baseContent.removeAllViews();
        // With attachToRoot set to true, the inflated views are added to baseContent.
        getLayoutInflater().inflate(layoutResID, baseContent, true);
    }

    /**
     * This overloads Activity.setTitle(CharSequence). Only a String argument reaches the bar; a
     * CharSequence or a resource id sets the Activity's own title instead.
     */
    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    /** Shows the right button with this text; a click calls onRBtnClick(). */
    public void setTitleR(String text) {
        textViewTitleRight.setText(text);
        textViewTitleRight.setVisibility(View.VISIBLE);
    }

    /** Shows the second right button with this text; a click calls onR2BtnClick(). */
    public void setTitleR2(String text) {
        textViewTitleRight2.setText(text);
        textViewTitleRight2.setVisibility(View.VISIBLE);
    }

    /** Shows the back button; a click closes the screen. */
    public void setBackBtn() {
        baseBackLayout.setVisibility(View.VISIBLE);
        // Each back setter replaces the listener set by the one before, so the last call wins.
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Shows the back button; a click calls onBackClick(), which decides what happens. */
    public void setBackIcon() {
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    /** Shows the back button with the screen's own click handling. */
    protected void setBackClickListener(View.OnClickListener l) {
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(l);
    }

    /** Hooks for the subclasses, which call super first; the base does nothing (no finish). */
    public void onRBtnClick() {
    }

    public void onR2BtnClick() {
    }

    /**
     * With setBackIcon and no override, the back button does nothing.
     */
    public void onBackClick() {
    }
}
