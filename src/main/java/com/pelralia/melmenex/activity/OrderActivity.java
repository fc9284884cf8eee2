package com.pelralia.melmenex.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares nothing of its own; only the AppCompatActivity defaults apply.
 */
public class OrderActivity extends AppCompatActivity {
}
