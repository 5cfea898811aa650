package com.ai.dog.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ai.dog.R;
import com.ai.dog.fragment.AIWriteHistoryFragment;

/**
 * Saved writing results: hosts AIWriteHistoryFragment, which shows its own top bar here. Back
 * first leaves the fragment's manage mode.
 */
public class CreativeHistoryActivity extends AppCompatActivity {

    private AIWriteHistoryFragment historyFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creative_history);
        historyFragment = new AIWriteHistoryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_history, historyFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (historyFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
