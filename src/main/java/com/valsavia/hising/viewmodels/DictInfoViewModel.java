/*
 * Holds a dictionary repository and a single-shot list of ShareDictionary entries. Only a
 * constructor is defined, so this class never fills the list itself.
 */
package com.valsavia.hising.viewmodels;

import androidx.lifecycle.ViewModel;

import com.valsavia.hising.model.entity.ShareDictionary;
import com.valsavia.hising.utils.SingleLiveEvent;

import java.util.List;

import unnamed.DictionaryRepository;

public class DictInfoViewModel extends ViewModel {
    public DictionaryRepository dictionaryRepository;
    public SingleLiveEvent<List<ShareDictionary>> dictionaryList = new SingleLiveEvent<>();

    public DictInfoViewModel(DictionaryRepository dictionaryRepository) {
        this.dictionaryRepository = dictionaryRepository;
    }
}
