/*
 * Inflates activity_debug, writes the error text into text_error and gives the restart and support
 * buttons listeners that hold this activity. findViewById reads the activity's content, so the
 * inflated layout must already be that content when setupViews runs.
 */
package com.zenridex.trablido.ui.activity;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenridex.trablido.R;

/**
 * Shown after a crash: the error, a restart from the splash and a message to support.
 */
public class DebugActivity extends HiltDebugActivityBase<ViewBinding> {

    @Override
    public ViewBinding inflateBinding() {
        android.view.View view = getLayoutInflater().inflate(R.layout.activity_debug, null, false);
        return () -> view;
    }

    @Override
    public void setupViews() {
        ((TextView) findViewById(R.id.text_error)).setText(getErrorText());
        findViewById(R.id.btn_restart).setOnClickListener(new DebugRestartListener(this));
        findViewById(R.id.btn_support).setOnClickListener(new SupportEmailClickListener(this));
    }

    /**
     * The stack trace the crash handler passed under "error".
     */
    public String getErrorText() {
        // Null when the intent has no "error" extra; setText then shows an empty field.
        return getIntent().getStringExtra("error");
    }
}
