/*
 * A single LiveData is created on the first getter call and returned on every later call, so all
 * observers of this ViewModel share one stream, which stays empty until a value is set.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * Holds the number called last in a bingo game against bots; every sheet observes it.
 */
public class RealGameActivityViewModel extends ViewModel {
    private MutableLiveData<Integer> selectedValueMutableData;

    public MutableLiveData<Integer> getSelectedValueMutableData() {
        if (selectedValueMutableData == null) {
            selectedValueMutableData = new MutableLiveData<>();
        }
        return selectedValueMutableData;
    }
}
