/*
 * A view model with no fields or public methods of its own.
 */
package com.ldf.gulli.view.presentation.ui.zennemex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ZenneMexViewModel : ViewModel() {

    init {
        MutableLiveData<Any>()
    }
}
