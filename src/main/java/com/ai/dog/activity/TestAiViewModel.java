/*
 * Holds two LiveData strings for TestAiActivity: contentData carries the prompt the activity
 * presets, and resultData is exposed alongside it. The setters swap in new LiveData objects, so
 * observers of the old ones get no further values.
 */
package com.ai.dog.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

public class TestAiViewModel extends BaseViewModel {


    private MutableLiveData<String> contentData = new MutableLiveData<>();

    private MutableLiveData<String> resultData = new MutableLiveData<>();

    public MutableLiveData<String> getContentData() {
        return contentData;
    }

    public MutableLiveData<String> getResultData() {
        return resultData;
    }

    public void setContentData(MutableLiveData<String> contentData) {
        this.contentData = contentData;
    }

    public void setResultData(MutableLiveData<String> resultData) {
        this.resultData = resultData;
    }

    public TestAiViewModel(@NonNull Application application) {
        super(application);
    }
}
