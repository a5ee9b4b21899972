package com.brasazo.alqoran;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The info screen that the main screen's menu opens: the app's name and what it does.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setTitle(R.string.action_info);
    }
}
