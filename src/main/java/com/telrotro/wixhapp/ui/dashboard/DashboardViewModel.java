/*
 * Holds one fixed string in a MutableLiveData, set once when the ViewModel is built.
 */
package com.telrotro.wixhapp.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        // setValue requires the main thread, so this ViewModel must be constructed there.
        mText.setValue("This is dashboard fragment");
    }

    /**
     * Returned as read-only LiveData, so observers cannot change the text.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
