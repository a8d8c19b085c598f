/*
 * Lists the upcoming announcement schedule, or shows an empty-state message when there is none.
 * Data is read through a DAO holder opened in onCreate and closed in onDestroy. Each load runs
 * createLatestAnnounceData and then changeDisplay, and happens on view creation, on every resume
 * and on notifyAnnounceDataChange.
 */
package com.ixvano.android.voicetranslation.activity.announceTimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.adapter.AnnounceTimerLatestAdapter;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.DAOHolder;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.databinding.FragmentAnnounceTimerLatestTabContentsBinding;

import java.util.List;

public class AnnounceTimerLatestScheduleFragment extends Fragment {
  private FragmentAnnounceTimerLatestTabContentsBinding binding;

  private AnnounceTimerLatestAdapter announceTimerLatestAdapter;

  private DAOHolder holder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    holder = new DAOHolder();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = FragmentAnnounceTimerLatestTabContentsBinding.inflate(inflater, container, false);

    announceTimerLatestAdapter = new AnnounceTimerLatestAdapter(getContext());
    binding.latestAnnounceList.setAdapter(announceTimerLatestAdapter);

    // Fills the list as soon as the view exists, and onResume loads it again right after.
    changeDisplay(createLatestAnnounceData());

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();

    changeDisplay(createLatestAnnounceData());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    holder.close();
  }

  /**
   * Folds an empty result into null so changeDisplay has only one case to test. For example, zero
   * rows returns null and shows the empty text.
   */
  private List<AnnounceScheduleData> createLatestAnnounceData() {
    AnnounceScheduleDAO dao = holder.get(AnnounceScheduleDAO.class);
    List<AnnounceScheduleData> list = dao.findLatestSchedule();
    if (list == null || list.size() == 0) {
      return null;
    }

    return list;
  }

  /**
   * With no data the adapter keeps its old rows, and only the list is hidden.
   */
  private void changeDisplay(List<AnnounceScheduleData> data) {
    if (data != null) {
      binding.noLatestAnnounceText.setVisibility(View.GONE);
      binding.latestAnnounceList.setVisibility(View.VISIBLE);
      announceTimerLatestAdapter.clear();
      announceTimerLatestAdapter.notifyDataSetChanged();
      announceTimerLatestAdapter.addAll(data);
    } else {
      binding.noLatestAnnounceText.setVisibility(View.VISIBLE);
      binding.latestAnnounceList.setVisibility(View.GONE);
    }
  }

  /**
   * Needs onCreateView to have run first, since binding and the adapter are set only there and are
   * null before that.
   */
  public void notifyAnnounceDataChange() {
    changeDisplay(createLatestAnnounceData());
    announceTimerLatestAdapter.notifyDataSetChanged();
  }
}
