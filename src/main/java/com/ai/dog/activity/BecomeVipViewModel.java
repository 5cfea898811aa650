/*
 * Holds the chosen payment type as LiveData starting at 0, where 0 is WeChat and 1 is Alipay. The
 * clickWx and clickAli binding commands set it, and BecomeVipActivity observes it.
 */
package com.ai.dog.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

import com.svkj.basemvvm.binding.command.BindingCommand;

public class BecomeVipViewModel extends BaseViewModel {

    private MutableLiveData<Integer> payTypeData = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getPayTypeData() {
        return payTypeData;
    }

    /**
     * Replacing the LiveData object leaves earlier observers watching the old instance.
     */
    public void setPayTypeData(MutableLiveData<Integer> payTypeData) {
        this.payTypeData = payTypeData;
    }

    public BecomeVipViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clickWx = new BindingCommand(() -> payTypeData.setValue(0));
    public BindingCommand clickAli = new BindingCommand(() -> payTypeData.setValue(1));

}
