/*
 * Holds the consent manager and two LiveData flags. consentState is filled only once the manager
 * reports ready, with whether consent still has to be collected.
 */
package com.ldf.gulli.view.presentation.ui.gdpr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.ConsentManager

class GDPRViewModel(
    val didomiManager: ConsentManager
) : ViewModel() {

    val consentState = MutableLiveData<Boolean>()
    val dismissedState = MutableLiveData<Boolean>()

    init {
        didomiManager.onReady {
            consentState.value = didomiManager.shouldConsentBeCollected()
        }
    }
}
