/*
 * Runs a search screen: a text field above a one-column suggestion list, whose choice is passed
 * back through a selection listener. newInstance stores the listener, the starting text and the
 * live-suggestion flag. onCreateView binds the views, wires the buttons and key handlers and opens
 * the keyboard. onActivityCreated, which the fragment lifecycle runs after onCreateView, feeds the
 * view model's history, suggestion and other data into the adapter built there. Every submit or
 * back path hides the keyboard, calls onPause to set viewModel.activeState to false and gives the
 * listener a string, which is always empty for back.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.view.AutoCompleteAdapter;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.HistoryEntry;
import unnamed.Logger;
import unnamed.SearchViewModel;
import unnamed.OvershootItemAnimator;

public class SearchFragment extends BaseFragment {

    /**
     * Tag passed to Logger.withTag for this class's debug messages.
     */
    public String TAG = SearchFragment.class.getSimpleName();

    @BindView(R.id.search_suggestions)
    public RecyclerView searchSuggestionRecycler;
    @BindView(R.id.getUrl)
    public AppCompatAutoCompleteTextView urlInput;
    @BindView(R.id.clear)
    public ImageView clear;
    @BindView(R.id.action)
    public ImageView action;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.core_ui)
    public LinearLayout searchUi;

    /**
     * Returned by ButterKnife.bind in onCreateView and used once, in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Stays null until onActivityCreated, yet onPause dereferences it.
     */
    public SearchViewModel viewModel;
    public AutoCompleteAdapter adapter;
    /**
     * May be null; every path that reports a query checks it first.
     */
    public AutoCompleteAdapter.OnItemSelectedListener listener;
    public String initialQuery;
    public boolean liveSuggestions;


    /**
     * For example, newInstance(l, "abc", true) shows "abc" in the field and lets typing of three
     * or more characters request live suggestions.
     */
    public static SearchFragment newInstance(AutoCompleteAdapter.OnItemSelectedListener listener, String query, boolean liveSuggestions) {
        SearchFragment fragment = new SearchFragment();
        fragment.listener = listener;
        fragment.initialQuery = query;
        fragment.liveSuggestions = liveSuggestions;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (viewModel == null) {
            // The owner is the activity, so any fragment of the same activity that asks for
            // SearchViewModel gets this same instance and its data.
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(SearchViewModel.class);
        }
        viewModel.getHistoryData().observe(this, histories -> {
            // adapter is built in onCreateView, so it is normally ready here; the check only
            // guards a callback that arrives without a view.
            if (adapter != null) {
                adapter.setHistory(histories);
            }
        });
        // Called after the history observer is attached.
        viewModel.loadData();

        viewModel.getSuggestionData().observe(this, suggestions -> {
            if (adapter != null) {
                adapter.setSuggestions(suggestions);
            }
        });

        viewModel.getOtherData().observe(this, otherItems -> {
            if (adapter != null) {
                adapter.setFavorites(otherItems);
            }
        });

        if (adapter != null) {
            adapter.refresh();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view field. Callbacks that can fire later, such as the delayed
        // keyboard request, check urlInput for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.activeState.setValue(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the menu it is given, so the toolbar this fragment installs shows no options
        // items.
        menu.clear();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_url_fragment, container, false);
        // Must run before any @BindView field is read; every later step in this method uses them.
        unbinder = ButterKnife.bind(this, rootView);

        ((StartActivityFBsas) getActivity()).setSupportActionBar(toolbar);
        ((StartActivityFBsas) getActivity()).onSearchOpened();

        // Handles live suggestion results: it replaces the adapter's items and sets the adapter on
        // the list again.
        Observer<List<HistoryEntry>> observer = new Observer<List<HistoryEntry>>() {
            @Override
            public void onChanged(@Nullable final List<HistoryEntry> histories) {
                if (histories != null) {
                    adapter.setItems(histories);
                    searchSuggestionRecycler.setAdapter(adapter);
                    Logger.debug("onChanged: count " + adapter.getCount());
                } else {
                    Logger.withTag(TAG).debug("onChanged: histories was null");
                }
            }
        };

        // Set before the TextWatcher below is added, so the starting text triggers no filtering
        // and no fetch.
        urlInput.setText(initialQuery);
        adapter = new AutoCompleteAdapter(getActivity(), listener, false, liveSuggestions);
        urlInput.setSelectAllOnFocus(true);
        urlInput.setOnKeyListener(new SearchFragment.SearchKeyListener());
        urlInput.setOnEditorActionListener(new SearchFragment.SearchEditorActionListener());
        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable) {

                if (editable != null) {
                    // Empty text only swaps the icon back. "ab" is filtered locally, and "abc", at
                    // three characters, also calls fetchLiveSuggestions when the adapter is live.
                    // Each such change observes the newly returned data with the same observer.
                    if (editable.toString().length() > 0) {

                        adapter.getFilter().filter(editable.toString());
                        if (adapter.isLive()) {
                            Logger.withTag(TAG).debug("afterTextChanged: getLiveSuggestions called");
                            if (editable.toString().length() > 2)
                                viewModel.fetchLiveSuggestions(editable.toString()).observe(SearchFragment.this, observer);
                        }

                        // The icon shows done while there is text and search when it is empty.
                        action.setImageResource(R.drawable.ic_done_white_24dp);
                    } else {
                        action.setImageResource(R.drawable.ic_search_black_24dp);
                    }
                } else {
                    action.setImageResource(R.drawable.ic_search_black_24dp);
                    Logger.withTag(TAG).debug("afterTextChanged: editable null");
                }

            }
        });

        // MULTIPLY tints the clear icon with the statusBarColor resource.
        clear.setColorFilter(getResources().getColor(R.color.statusBarColor), PorterDuff.Mode.MULTIPLY);
        clear.setClickable(true);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watcher then sees empty text and resets the action icon.
                urlInput.setText("");
            }
        });

        action.setClickable(true);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(urlInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Null text is sent as an empty query.
                if (urlInput.getText() != null) {
                    String query = urlInput.getText().toString();
                    if (listener != null) listener.onItemSelected(query);
                } else {
                    if (listener != null) listener.onItemSelected("");
                }

                // Runs after the listener, unlike the ENTER key path, which calls onPause first.
                onPause();

            }
        });

        back.setClickable(true);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(urlInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                onPause();
                // Back never reports the typed text, only an empty string.
                if (listener != null) listener.onItemSelected("");
            }
        });


        // Requested before the focus listener below is attached, so it does not reach that
        // listener.
        urlInput.requestFocus();
        searchSuggestionRecycler.setHasFixedSize(true);

        // A span count of 1 lays the suggestions out in a single column.
        searchSuggestionRecycler.setLayoutManager(new GridLayoutManager(getActivity(),
                1));


        Logger.debug("onCreateView: adapter set");

        searchSuggestionRecycler.setAdapter(adapter);
        // A tension of 1.0 sets how far items overshoot when they animate in.
        searchSuggestionRecycler.setItemAnimator(new OvershootItemAnimator(new OvershootInterpolator(1.0F)));
        urlInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocused) {
                // Each time the field regains focus, the keyboard is forced open again.
                if (isFocused) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getActivity()
                                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Guards against the view having been unbound.
                    if (urlInput != null) {
                        urlInput.requestFocus();
                        inputMethodManager.showSoftInput(urlInput, InputMethodManager.SHOW_FORCED);
                    }
                }
            }
        });

        final InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // First attempt right away; the delayed attempt below follows 100 ms later.
        inputMethodManager.showSoftInput(urlInput, InputMethodManager.SHOW_FORCED);

        // Ask again shortly afterwards so the keyboard opens once the view is laid out
        urlInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (urlInput != null) {
                    urlInput.requestFocus();
                    inputMethodManager.showSoftInput(urlInput, InputMethodManager.SHOW_FORCED);
                }
            }
        }, 100);

        return rootView;
    }

    /**
     * Submits the current text once, on the ENTER key-up, and consumes both of its events. All
     * other keys return false and reach the view's default handling.
     */
    public class SearchKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER: {
                    // Down events, including auto-repeats while ENTER is held, are consumed
                    // without submitting, so one press submits once.
                    if (event.getAction() != KeyEvent.ACTION_UP) return true;
                    InputMethodManager inputManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(urlInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    String query = urlInput.getText().toString();

                    // The view model is marked inactive before the listener gets the query.
                    onPause();
                    if (listener != null) listener.onItemSelected(query);
                    return true;
                }
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Treats the GO, DONE, SEARCH, SEND and NEXT actions, or any event carrying the ENTER key
     * code, as a submit and consumes it. When the fragment has no activity or no bound field, it
     * skips the listener but still calls onPause and returns true.
     */
    public class SearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                if (getActivity() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (urlInput != null) {
                        inputManager.hideSoftInputFromWindow(
                                urlInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                        // A null text is reported as an empty query, as the action button does.
                        if (urlInput.getText() != null) {
                            String query = urlInput.getText().toString();

                            if (listener != null) listener.onItemSelected(query);
                        } else {
                            if (listener != null) listener.onItemSelected("");
                        }
                    }

                }


                onPause();

                return true;
            }

            // Other actions return false and keep the view's default handling.
            return false;
        }
    }
}
