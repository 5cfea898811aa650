/*
 * Stand-in for the private svkj base MVVM library (not served by any registry): a small working
 * replacement written from the app's subclasses. It inflates the data-binding layout, binds the
 * view model under getBindingVariable(), then calls initView, initData and initListener in order.
 */
package com.svkj.basemvvm.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V mViewDataBinding;
    public Context context;

    public abstract int getLayoutId();

    /** The binding variable id the view model is bound under; a layout without it ignores it. */
    public abstract int getBindingVariable();

    /** No screen of the app uses the library's toolbar. */
    public abstract boolean enableToolbar();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());
        mViewDataBinding.setLifecycleOwner(this);
        mViewDataBinding.executePendingBindings();
        initView();
        initData();
        initListener();
    }

    /** The view model named by the subclass's second type argument; one instance per screen. */
    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return provideViewModel((Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1]);
    }

    public <T extends ViewModel> T provideViewModel(Class<T> cls) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(cls);
    }
}
