package com.ldf.gulli.view.presentation.ui.gdpr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ve.DidomiManager

class GDPRViewModel(
    val didomiManager: DidomiManager
) : ViewModel() {

    val consentState = MutableLiveData<Boolean>()
    val dismissedState = MutableLiveData<Boolean>()

    init {
        // consentState stays empty until the SDK reports it is ready.
        didomiManager.didomi.onReady {
            consentState.value = didomiManager.didomi.shouldConsentBeCollected()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes this model from the manager's listeners so it is not kept after clearing.
        didomiManager.listeners.remove(this)
    }
}
