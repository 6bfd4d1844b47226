/*
 * Holds one observable Int, starting at 0, inside a ViewModel.
 */
package zennemex.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SuccessViewModel : ViewModel() {
  var successLiveData : MutableLiveData<Int> = MutableLiveData(0)
}
