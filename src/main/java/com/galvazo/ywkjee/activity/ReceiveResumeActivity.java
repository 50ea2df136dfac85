/*
 * Shows the received-resume screen by adding a NewsFragment into the layout_receive_resume
 * container when the activity is created.
 */
package com.galvazo.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.fragment.NewsFragment;

/**
 * 接收简历
 */
public class ReceiveResumeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_resume);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_receive_resume,new NewsFragment()).commit();
    }
}
