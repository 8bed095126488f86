/*
 * Gives the search screen three history lists read as LiveData from DownloadDao, plus suggestion
 * lists for a typed query, which run through a DownloadViewModel built here on the same dao and
 * executor.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Data of the search screen: stored history lists from the history table, and live suggestions
 * from the suggestion service (DownloadViewModel.loadLiveSuggestions).
 */
public class SearchViewModel extends ViewModel {
    /**
     * Set to true only by loadData(); no code here sets it back.
     */
    public final MutableLiveData<Boolean> activeState = new MutableLiveData<>();
    public final DownloadDao dao;
    public final DownloadViewModel suggestions;

    public SearchViewModel(DownloadDao dao, Executor executor) {
        this.dao = dao;
        this.suggestions = new DownloadViewModel(dao, executor);
    }

    public LiveData<List<HistoryEntry>> getHistoryData() {
        return dao.observeHistoryType3();
    }

    public LiveData<List<HistoryEntry>> getSuggestionData() {
        return dao.observeHistoryType4();
    }

    public LiveData<List<HistoryEntry>> getOtherData() {
        return dao.observeHistoryType5();
    }

    public void loadData() {
        // setValue must run on the main thread, as LiveData requires.
        activeState.setValue(true);
    }

    public LiveData<List<HistoryEntry>> fetchLiveSuggestions(String query) {
        return suggestions.loadLiveSuggestions(query);
    }
}
