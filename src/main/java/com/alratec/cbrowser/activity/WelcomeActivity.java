/*
 * Empty activity that takes all of its behavior from AppCompatActivity.
 */
package com.alratec.cbrowser.activity;

import android.support.v7.app.AppCompatActivity;

public class WelcomeActivity extends AppCompatActivity {
}
