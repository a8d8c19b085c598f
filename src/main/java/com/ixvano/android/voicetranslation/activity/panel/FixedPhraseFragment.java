/*
 * Base class for the phrase-panel list fragments. newInstance picks the concrete list from a
 * sentinel category value and stores every setting in the fragment arguments. onCreate reads those
 * arguments back and creates the history DAOs, and onViewCreated builds the RecyclerView and gets
 * its adapter from the subclass's createPhraseListAdapter. Subclasses share the canExucute tap
 * guard, the click listener and the DAOs, and onResume depends on the adapter that only exists
 * after onViewCreated.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.HistoriesDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImageHistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.History;

import java.util.Locale;

public abstract class FixedPhraseFragment extends Fragment {

    protected Context context;

    private static final String ARG_KEY_LIST_INDEX = "ARG_KEY_LIST_INDEX";
    private static final String ARG_KEY_HISTORY_UUID = "ARG_KEY_HISTORY_UUID";
    private static final String ARG_KEY_PHRASE_PANEL_TYPE = "ARG_KEY_PHRASE_PANEL_TYPE";
    private static final String ARG_KEY_FROM_LANGUAGE_ENUM = "ARG_KEY_FROM_LANGUAGE_ENUM";
    private static final String ARG_KEY_TO_LANGUAGE_ENUM = "ARG_KEY_TO_LANGUAGE_ENUM";

    protected long categoryId = 0L;
    protected String historyUUID;
    protected Constants.PhrasePanelType phrasePanelType;
    protected LanguageEnum fromLanguageEnum;
    protected LanguageEnum toLanguageEnum;
    protected RecyclerView phraseListView;

    /**
     * Set through setOnPhraseClickListener, replaced by subclasses, or taken from the host in
     * onAttach when none was set before.
     */
    protected OnPhraseClickListener onPhraseClickListener = null;

    protected PhraseListAdapter phraseListAdapter;

    protected HistoryDAO historyDAO;
    protected ImageHistoryDAO imageHistoryDAO;
    protected HistoriesDAO historiesDAO;

    /**
     * 連続タップ制御
     */
    protected boolean canExucute = true;

    /**
     * Example: category Long.MAX_VALUE gives the favorites list, MAX_VALUE - 1 the download list,
     * MAX_VALUE - 2 the image list, MAX_VALUE - 3 the link list, and an ordinary category such as
     * 5 gives TextPhraseListFragment.
     */
    public static FixedPhraseFragment newInstance(long category, String historyUUID, Constants.PhrasePanelType phrasePanelType, LanguageEnum fromLanguageEnum, LanguageEnum toLanguageEnum) {
        // カテゴリIDの特別値で表示するリストを切り替える
        FixedPhraseFragment fragment;
        if (category == Long.MAX_VALUE) {
            fragment = new FavoriteListFragment();
        } else if (category == Long.MAX_VALUE - 1) {
            fragment = new DownloadDataListFragment();
        } else if (category == Long.MAX_VALUE - 2) {
            fragment = new ImagePhraseListFragment();
        } else if (category == Long.MAX_VALUE - 3) {
            fragment = new LinkPhraseListFragment();
        } else {
            fragment = new TextPhraseListFragment();
        }

        // Settings are kept in the arguments so that a fragment recreated by the system gets them
        // back in onCreate.
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_KEY_LIST_INDEX, category);
        bundle.putString(ARG_KEY_HISTORY_UUID, historyUUID);
        bundle.putSerializable(ARG_KEY_PHRASE_PANEL_TYPE, phrasePanelType);
        bundle.putSerializable(ARG_KEY_FROM_LANGUAGE_ENUM, fromLanguageEnum);
        bundle.putSerializable(ARG_KEY_TO_LANGUAGE_ENUM, toLanguageEnum);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // A listener set before attach is not replaced by the host activity.
        if (onPhraseClickListener == null && context instanceof OnPhraseClickListener) {
            onPhraseClickListener = (OnPhraseClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A fragment created without arguments fails here, so instances have to come from
        // newInstance.
        if (args == null) {
            throw new IllegalArgumentException();
        }

        categoryId = args.getLong(ARG_KEY_LIST_INDEX);
        // A missing UUID falls back to History.EMPTY_HISTORY_UUID, and a missing source language
        // falls back to the device locale.
        historyUUID = args.getString(ARG_KEY_HISTORY_UUID, History.EMPTY_HISTORY_UUID);
        phrasePanelType = (Constants.PhrasePanelType) args.getSerializable(ARG_KEY_PHRASE_PANEL_TYPE);
        fromLanguageEnum = (LanguageEnum) args.getSerializable(ARG_KEY_FROM_LANGUAGE_ENUM);
        if (fromLanguageEnum == null) {
            fromLanguageEnum = LanguageEnum.localeToLanguageEnum(Locale.getDefault());
        }
        toLanguageEnum = (LanguageEnum) args.getSerializable(ARG_KEY_TO_LANGUAGE_ENUM);

        historyDAO = new HistoryDAO();
        imageHistoryDAO = new ImageHistoryDAO();
        // This uses the context saved in onAttach, which runs before onCreate.
        historyDAO.setContext(context);
        historiesDAO = new HistoriesDAO(historyDAO, imageHistoryDAO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.parts_fixed_phrase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phraseListView = (RecyclerView) view.findViewById(R.id.fixedPhraseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        phraseListView.setLayoutManager(linearLayoutManager);

        // Created here, after onCreate, so subclasses can load their data in onCreate before they
        // build the adapter.
        phraseListAdapter = createPhraseListAdapter();
        phraseListView.setAdapter(phraseListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume turns taps back on, even after a handler has locked them, and passes the
        // source language to the adapter.
        canExucute = true;
        phraseListAdapter.setLanguage(fromLanguageEnum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Subclass onDestroy methods call super first, so these DAOs close before the subclass
        // releases its own resources.
        historyDAO.close();
        imageHistoryDAO.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    public final void setOnPhraseClickListener(OnPhraseClickListener onPhraseClickListener) {
        this.onPhraseClickListener = onPhraseClickListener;
    }

    /**
     * Called once for each view creation; the returned adapter is kept in phraseListAdapter.
     */
    abstract PhraseListAdapter createPhraseListAdapter();

    protected int getToLanguageIndex() {

        return toLanguageEnum.Index();
    }


}
