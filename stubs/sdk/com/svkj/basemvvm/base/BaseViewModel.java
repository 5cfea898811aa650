/*
 * Stand-in for the private svkj base MVVM library (not served by any registry): the view models'
 * common base, an AndroidViewModel so the default factory can create them from the Application.
 */
package com.svkj.basemvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
