/*
 * Holds the edited text as LiveData, which TextLengthActivity observes for recounting.
 */
package com.bravaro.lengthtext.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TextLengthViewModel : ViewModel() {
    var text: MutableLiveData<String> = MutableLiveData()
}
