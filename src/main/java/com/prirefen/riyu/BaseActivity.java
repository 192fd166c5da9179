package com.prirefen.riyu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older screens.
 */
public class BaseActivity extends AppCompatActivity {
}
