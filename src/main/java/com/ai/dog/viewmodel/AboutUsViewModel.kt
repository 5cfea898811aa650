/*
 * Adds nothing to BaseViewModel except keeping the Application as a property.
 */
package com.ai.dog.viewmodel

import android.app.Application

import com.svkj.basemvvm.base.BaseViewModel

class AboutUsViewModel(private val application: Application) : BaseViewModel(application) {

}
